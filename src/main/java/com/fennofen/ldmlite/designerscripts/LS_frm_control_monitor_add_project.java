/*
 * Positions the views of one screen for a given width and height in pixels. The library's
 * autoscale pass runs first. Each named view then gets its left, top, width and height from
 * fractions of width and height, or from the edges of a view placed earlier in the method. Because
 * later views read the edges of earlier ones, the statements must run in their written order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_add_project {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll so that the autoscale pass uses it; the setters below then
// overwrite each touched view's bounds.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)((0d)*width));
views.get("lbl_back").vw.setWidth((int)((((0.12d)*width - ((0d)*width))-(0d))));
views.get("lbl_back").vw.setTop((int)((0d)));
views.get("lbl_back").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// label1 starts where lbl_back ends and runs to 88% of the width: at width 1000, lbl_back spans 0
// to 120 and label1 spans 120 to 880, width 760.
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()));
views.get("label1").vw.setWidth((int)((((0.88d)*width - ((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()))-(0d))));
views.get("label1").vw.setTop((int)((0d)*height));
views.get("label1").vw.setHeight((int)((((0.1d)*height)-((0d)*height)-(0d))));
// lbl_save takes what is left up to the right edge, here 1000 - 880 = 120, so the three header
// cells add up to the full width.
views.get("lbl_save").vw.setLeft((int)((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()));
views.get("lbl_save").vw.setWidth((int)((((1d)*width - ((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()))-(0d))));
views.get("lbl_save").vw.setTop((int)((0d)));
views.get("lbl_save").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
views.get("lbl_country_name").vw.setLeft((int)((0.01d)*width));
views.get("lbl_country_name").vw.setWidth((int)(((0.99d)*width-((0.01d)*width))));
// Sits directly under the header with no gap and is 8% of the height tall; at height 2000 it runs
// from 200 to 360.
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()));
views.get("lbl_country_name").vw.setHeight((int)((((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()+(0.08d)*height)-((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight())-(0d))));
views.get("edt_project_name").vw.setLeft((int)((0.01d)*width));
views.get("edt_project_name").vw.setWidth((int)(((0.99d)*width-((0.01d)*width))));
// A 1% gap is left below the label, and the height is the 10% bound minus the 1% start, so 9% of
// the height, 180 at height 2000.
views.get("edt_project_name").vw.setTop((int)((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.01d)*height));
views.get("edt_project_name").vw.setHeight((int)((((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.1d)*height)-((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.01d)*height)-(0d))));
}
}
