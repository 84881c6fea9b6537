/*
 * Places the two views of the main screen: a toolbar over the top tenth and the list view filling
 * the nine tenths below it.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first, and the explicit bounds set afterwards overwrite those it gave these two
// views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("actoolbardark1").vw.setTop((int)((0)*height));
views.get("actoolbardark1").vw.setLeft((int)((0)*width));
views.get("actoolbardark1").vw.setWidth((int)((1)*width));
views.get("actoolbardark1").vw.setHeight((int)((0.1)*height));
// The list starts at the toolbar's bottom edge: with height 1920 the toolbar is 192 tall, so the
// list spans 192 to 1920.
views.get("clv_main").vw.setTop((int)(views.get("actoolbardark1").vw.getTop()+views.get("actoolbardark1").vw.getHeight()));
views.get("clv_main").vw.setLeft((int)((0)*width));
views.get("clv_main").vw.setWidth((int)((1)*width));
views.get("clv_main").vw.setHeight((int)((0.9)*height));
}
}
