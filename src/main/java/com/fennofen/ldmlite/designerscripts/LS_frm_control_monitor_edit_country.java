/*
 * Places a four-cell header and one full-width input row for a given width and height, after the
 * library's autoscale pass. The header cells are cut at 12%, 76% and 88% of the width, each cell
 * starting at the previous one's right edge. The input row hangs 1% below the header. The
 * statements are order-dependent because each derived position reads a view set earlier.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_edit_country {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is applied before scaleAll so that the autoscale pass sees it; the explicit
// bounds that follow override its result for each named view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)((0d)*width));
views.get("lbl_back").vw.setWidth((int)((((0.12d)*width - ((0d)*width))-(0d))));
views.get("lbl_back").vw.setTop((int)((0d)));
views.get("lbl_back").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()));
views.get("label1").vw.setWidth((int)((((0.76d)*width - ((views.get("lbl_back").vw.getLeft())+views.get("lbl_back").vw.getWidth()))-(0d))));
views.get("label1").vw.setTop((int)((0d)*height));
views.get("label1").vw.setHeight((int)((((0.1d)*height)-((0d)*height)-(0d))));
// lbl_delete fills the space between label1's right edge and 88% of the width: at width 1000,
// label1 ends at 760 and lbl_delete is 120 wide.
views.get("lbl_delete").vw.setLeft((int)((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()));
views.get("lbl_delete").vw.setWidth((int)((((0.88d)*width - ((views.get("label1").vw.getLeft())+views.get("label1").vw.getWidth()))-(0d))));
views.get("lbl_delete").vw.setTop((int)((0d)));
views.get("lbl_delete").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// lbl_save runs from lbl_delete's right edge to the full width, so the four cells tile the header
// without gaps.
views.get("lbl_save").vw.setLeft((int)((views.get("lbl_delete").vw.getLeft())+views.get("lbl_delete").vw.getWidth()));
views.get("lbl_save").vw.setWidth((int)((((1d)*width - ((views.get("lbl_delete").vw.getLeft())+views.get("lbl_delete").vw.getWidth()))-(0d))));
views.get("lbl_save").vw.setTop((int)((0d)));
views.get("lbl_save").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
views.get("edt_country_name").vw.setLeft((int)((0.01d)*width));
views.get("edt_country_name").vw.setWidth((int)(((0.99d)*width-((0.01d)*width))));
// The row starts 1% of the height below label1 and is 9% tall: at height 2000 it runs from 220 to
// 400.
views.get("edt_country_name").vw.setTop((int)((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()+(0.01d)*height));
views.get("edt_country_name").vw.setHeight((int)((((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()+(0.1d)*height)-((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()+(0.01d)*height)-(0d))));
}
}
