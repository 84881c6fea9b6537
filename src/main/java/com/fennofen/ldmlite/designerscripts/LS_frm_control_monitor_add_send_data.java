/*
 * Lays out a header band and a stack of form rows for a given width and height, after the
 * library's autoscale pass. A full-width title view fills the top 10%, and two 12%-wide cells are
 * placed over its left and right ends. Below that, full-width rows stack down from the header's
 * bottom edge, and one row is split between a label and a spinner. Several positions are read back
 * from views set just before them, so the statements only give the intended layout in their
 * written order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_add_send_data {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// label1 covers the whole width and the top 10% of the height; lbl_back and lbl_save overlap its
// ends instead of sitting beside it.
views.get("label1").vw.setLeft((int)((0d)*width));
views.get("label1").vw.setWidth((int)((((1d)*width)-((0d)*width)-(0d))));
views.get("label1").vw.setTop((int)((0d)*height));
views.get("label1").vw.setHeight((int)((((0.1d)*height)-((0d)*height)-(0d))));
views.get("lbl_back").vw.setLeft((int)((0d)*width));
views.get("lbl_back").vw.setWidth((int)((((0.12d)*width - ((0d)*width))-(0d))));
views.get("lbl_back").vw.setTop((int)((0d)));
views.get("lbl_back").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// lbl_save's left comes from label1's width rather than from width directly, so label1 has to be
// sized first; at width 1000 this gives left 1000 - 120 = 880 and width 1000 - 880 = 120.
views.get("lbl_save").vw.setLeft((int)((views.get("label1").vw.getWidth())-((0.12d)*width)));
views.get("lbl_save").vw.setWidth((int)((((1d)*width - ((views.get("label1").vw.getWidth())-((0.12d)*width)))-(0d))));
views.get("lbl_save").vw.setTop((int)((0d)));
views.get("lbl_save").vw.setHeight((int)((((0.1d)*height)-((0d))-(0d))));
// Unlike the rows below it, this one has no 1% side margin and spans the whole width.
views.get("lbl_country_name").vw.setLeft((int)((0d)*width));
views.get("lbl_country_name").vw.setWidth((int)(((1d)*width-((0d)*width))));
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()));
views.get("lbl_country_name").vw.setHeight((int)((((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight()+(0.08d)*height)-((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight())-(0d))));
// Each row below starts 1% of the height under the bottom edge of the view above it and is 9% of
// the height tall, since its bottom bound is 10% past that edge.
views.get("label3").vw.setLeft((int)((0.01d)*width));
views.get("label3").vw.setWidth((int)(((0.99d)*width-((0.01d)*width))));
views.get("label3").vw.setTop((int)((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.01d)*height));
views.get("label3").vw.setHeight((int)((((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.1d)*height)-((views.get("lbl_country_name").vw.getTop())+views.get("lbl_country_name").vw.getHeight()+(0.01d)*height)-(0d))));
// label2 takes the left part of a shared row, from 1% to 40% of the width: at width 1000 it is
// left 10 and width 390, ending at 400.
views.get("label2").vw.setLeft((int)((0.01d)*width));
views.get("label2").vw.setWidth((int)(((0.4d)*width-((0.01d)*width))));
views.get("label2").vw.setTop((int)((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.01d)*height));
views.get("label2").vw.setHeight((int)((((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.1d)*height)-((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.01d)*height)-(0d))));
// The spinner begins at label2's right edge and runs to 99%, so at width 1000 it spans 400 to 990,
// width 590.
views.get("spn_control_no").vw.setLeft((int)((views.get("label2").vw.getLeft())+views.get("label2").vw.getWidth()));
views.get("spn_control_no").vw.setWidth((int)((((0.99d)*width-((views.get("label2").vw.getLeft())+views.get("label2").vw.getWidth())))));
// Top and height repeat label2's formula from label3's edges, so the label and the spinner share
// one row of the same height.
views.get("spn_control_no").vw.setTop((int)((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.01d)*height));
views.get("spn_control_no").vw.setHeight((int)((((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.1d)*height)-((views.get("label3").vw.getTop())+views.get("label3").vw.getHeight()+(0.01d)*height)-(0d))));
views.get("edt_description").vw.setLeft((int)((0.01d)*width));
views.get("edt_description").vw.setWidth((int)(((0.99d)*width-((0.01d)*width))));
// The description row stacks under the spinner, so it depends on the spinner being positioned
// first.
views.get("edt_description").vw.setTop((int)((views.get("spn_control_no").vw.getTop())+views.get("spn_control_no").vw.getHeight()+(0.01d)*height));
views.get("edt_description").vw.setHeight((int)((((views.get("spn_control_no").vw.getTop())+views.get("spn_control_no").vw.getHeight()+(0.1d)*height)-((views.get("spn_control_no").vw.getTop())+views.get("spn_control_no").vw.getHeight()+(0.01d)*height)-(0d))));
}
}
