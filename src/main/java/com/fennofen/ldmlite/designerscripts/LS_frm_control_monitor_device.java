/*
 * Fits a four-cell header, a full-width band and a large list area into a given width and height,
 * after the library's autoscale pass. The header cells are cut at 12%, 76% and 88% of the width,
 * each cell starting where the previous one ends. The band and the list stack below the header,
 * reading its bottom edge, and their shares of the height are 10%, 10% and 80%, so together they
 * reach the bottom. The statements rely on running in their written order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_device {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The rate must be set before scaleAll for the autoscale pass to use it; every view touched below
// then has its bounds overwritten.
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)((0d)*width));
views.get("lbl_back").vw.setWidth((int)((((0.12d)*width - ((0d)*width))-(0d))));
views.get("lbl_back").vw.setTop((int)((0d)));
views.get("lbl_back").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// At width 1000, lbl_back spans 0 to 120, label1 spans 120 to 760, lbl_home spans 760 to 880 and
// lbl_add spans 880 to 1000.
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()));
views.get("label1").vw.setWidth((int)((((0.76d)*width - ((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()))-(0d))));
views.get("label1").vw.setTop((int)((0d)*height));
views.get("label1").vw.setHeight((int)((((0.1d)*height)-((0d)*height)-(0d))));
views.get("lbl_home").vw.setLeft((int)((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()));
views.get("lbl_home").vw.setWidth((int)((((0.88d)*width - ((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()))-(0d))));
views.get("lbl_home").vw.setTop((int)((0d)));
views.get("lbl_home").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
views.get("lbl_add").vw.setLeft((int)((views.get("lbl_home").vw.getLeft())+views.get("lbl_home").vw.getWidth()));
views.get("lbl_add").vw.setWidth((int)((((1d)*width - ((views.get("lbl_home").vw.getLeft())+views.get("lbl_home").vw.getWidth()))-(0d))));
views.get("lbl_add").vw.setTop((int)((0d)));
views.get("lbl_add").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// Only top is set from another view here; left, width and height are plain fractions, so this
// view's place depends only on label1 being sized first.
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()));
views.get("lbl_country_name").vw.setLeft((int)((0d)*width));
views.get("lbl_country_name").vw.setWidth((int)((1d)*width));
views.get("lbl_country_name").vw.setHeight((int)((0.1d)*height));
// At height 2000 the list starts at 200 + 200 = 400 and is 1600 tall, ending at 2000. A missing
// "clv_main" key makes get return null and this line throw a NullPointerException.
views.get("clv_main").vw.setTop((int)((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()));
views.get("clv_main").vw.setLeft((int)((0d)*width));
views.get("clv_main").vw.setWidth((int)((1d)*width));
views.get("clv_main").vw.setHeight((int)((0.8d)*height));
}
}
