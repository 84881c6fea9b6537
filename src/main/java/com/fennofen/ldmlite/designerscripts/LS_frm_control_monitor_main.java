/*
 * Lays out a screen with a three-view row across the top 10% of the height and clv_main filling
 * the area beneath it. LS_general scales all views, then sets each named view's position and size,
 * reading label1's edges once they are set.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_monitor_main{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)(0d*width));
views.get("lbl_back").vw.setWidth((int)((12d*width)/100-0d*width));
views.get("lbl_back").vw.setTop((int)(0d));
views.get("lbl_back").vw.setHeight((int)((10d*height)/100-0d));
views.get("label1").vw.setLeft((int)(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()));
// label1 runs from lbl_back's right edge to 88% of the width; at width 1000 that is 120 to 880.
views.get("label1").vw.setWidth((int)((88d*width)/100-(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setTop((int)(0d*height));
views.get("label1").vw.setHeight((int)((10d*height)/100-0d*height));
views.get("lbl_add").vw.setLeft((int)(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
// lbl_add takes whatever remains to the right of label1, so the top row ends exactly at the full
// width.
views.get("lbl_add").vw.setWidth((int)(100d*width/100-(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_add").vw.setTop((int)(0d));
views.get("lbl_add").vw.setHeight((int)((10d*height)/100-0d));
// clv_main starts at label1's bottom and is 90% tall, so at height 2000 it covers 200 to 2000.
views.get("clv_main").vw.setTop((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("clv_main").vw.setLeft((int)((0d*width)/100));
views.get("clv_main").vw.setWidth((int)(100d*width/100));
views.get("clv_main").vw.setHeight((int)(90d*height/100));

}
}
