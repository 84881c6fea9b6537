/*
 * Lays out a screen's views as fractions of the given width and height. A header bar of three
 * views runs across the top, then a row of three views sits beneath it. Below that, a list area
 * extends down to 0.84h, followed by panel1, which reaches almost to the bottom. A second group
 * forms two rows, each made of a label, a value view and a button, with a tall view to their
 * right; these tops are measured from 0 rather than from panel1's top. Many views are chained to
 * edges of views set earlier, so the statements must keep this order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_error_log {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The zero terms drop out, leaving lbl_back at 0 to 0.12w across and 0 to 0.08h down.
views.get("lbl_back").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("lbl_back").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("lbl_back").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("lbl_back").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
// lbl_tilte starts at lbl_back's right edge.
views.get("lbl_tilte").vw.setLeft((int)((views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth()) + ((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) *0));
// The width is 0.88w minus that edge, which is 0.76w. At 1000 wide it runs from 120 to 880.
views.get("lbl_tilte").vw.setWidth((int)(((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) - (((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) * 0)));
views.get("lbl_tilte").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("lbl_tilte").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
views.get("lbl_home").vw.setLeft((int)((views.get("lbl_tilte").vw.getLeft() + views.get("lbl_tilte").vw.getWidth()) + ((0.88*width) - (views.get("lbl_tilte").vw.getLeft() + views.get("lbl_tilte").vw.getWidth())) *0));
// lbl_home fills from lbl_tilte's right edge to the full width: 880 to 1000 at 1000 wide.
views.get("lbl_home").vw.setWidth((int)(((1*width) - (views.get("lbl_tilte").vw.getLeft() + views.get("lbl_tilte").vw.getWidth())) - (((1*width) - (views.get("lbl_tilte").vw.getLeft() + views.get("lbl_tilte").vw.getWidth())) * 0)));
views.get("lbl_home").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("lbl_home").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
// lbl_desc covers 0 to 0.7w.
views.get("lbl_desc").vw.setLeft((int)((0*width) + ((0.7*width) - (0*width)) *0));
views.get("lbl_desc").vw.setWidth((int)(((0.7*width) - (0*width)) - (((0.7*width) - (0*width)) * 0)));
// The top is lbl_tilte's bottom edge, which is 160 at 2000 high.
views.get("lbl_desc").vw.setTop((int)((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight()) + ((0.2*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) *0));
// The height reduces to 0.12h, so at 2000 high the row runs from 160 to 400.
views.get("lbl_desc").vw.setHeight((int)((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) - ((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) * 0)));
// lbl_share starts at lbl_desc's right edge.
views.get("lbl_share").vw.setLeft((int)((views.get("lbl_desc").vw.getLeft() + views.get("lbl_desc").vw.getWidth()) + ((0.85*width) - (views.get("lbl_desc").vw.getLeft() + views.get("lbl_desc").vw.getWidth())) *0));
// The width ends at 0.85w, so at 1000 wide it runs from 700 to 850.
views.get("lbl_share").vw.setWidth((int)(((0.85*width) - (views.get("lbl_desc").vw.getLeft() + views.get("lbl_desc").vw.getWidth())) - (((0.85*width) - (views.get("lbl_desc").vw.getLeft() + views.get("lbl_desc").vw.getWidth())) * 0)));
views.get("lbl_share").vw.setTop((int)((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight()) + ((0.2*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) *0));
views.get("lbl_share").vw.setHeight((int)((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) - ((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) * 0)));
// lbl_print fills from lbl_share's right edge to the full width. lbl_desc, lbl_share and lbl_print
// all share the same top and height.
views.get("lbl_print").vw.setLeft((int)((views.get("lbl_share").vw.getLeft() + views.get("lbl_share").vw.getWidth()) + ((1*width) - (views.get("lbl_share").vw.getLeft() + views.get("lbl_share").vw.getWidth())) *0));
views.get("lbl_print").vw.setWidth((int)(((1*width) - (views.get("lbl_share").vw.getLeft() + views.get("lbl_share").vw.getWidth())) - (((1*width) - (views.get("lbl_share").vw.getLeft() + views.get("lbl_share").vw.getWidth())) * 0)));
views.get("lbl_print").vw.setTop((int)((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight()) + ((0.2*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) *0));
views.get("lbl_print").vw.setHeight((int)((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) - ((((views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())+0.12*height) - (views.get("lbl_tilte").vw.getTop() + views.get("lbl_tilte").vw.getHeight())) * 0)));
views.get("clv_error_log").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("clv_error_log").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// clv_error_log starts at lbl_desc's bottom edge, which is 400 at 2000 high.
views.get("clv_error_log").vw.setTop((int)((views.get("lbl_desc").vw.getTop() + views.get("lbl_desc").vw.getHeight()) + ((0.325*height) - (views.get("lbl_desc").vw.getTop() + views.get("lbl_desc").vw.getHeight())) *0));
// The height is 0.84h minus its own top, so the list always ends at 0.84h however the rows above
// round. At 2000 high it runs from 400 to 1680.
views.get("clv_error_log").vw.setHeight((int)(((0.84*height) - (views.get("lbl_desc").vw.getTop() + views.get("lbl_desc").vw.getHeight())) - (((0.84*height) - (views.get("lbl_desc").vw.getTop() + views.get("lbl_desc").vw.getHeight())) * 0)));
views.get("panel1").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("panel1").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// panel1 starts at the list's bottom edge.
views.get("panel1").vw.setTop((int)((views.get("clv_error_log").vw.getTop() + views.get("clv_error_log").vw.getHeight()) + ((0.99*height) - (views.get("clv_error_log").vw.getTop() + views.get("clv_error_log").vw.getHeight())) *0));
// The height is 0.997h minus that edge. At 2000 high it runs from 1680 to 1994, a height of 314.
views.get("panel1").vw.setHeight((int)(((0.997*height) - (views.get("clv_error_log").vw.getTop() + views.get("clv_error_log").vw.getHeight())) - (((0.997*height) - (views.get("clv_error_log").vw.getTop() + views.get("clv_error_log").vw.getHeight())) * 0)));
// The 0.12h term is multiplied by zero, so the top is just 0.005h, which is 10 at 2000 high.
// label1 is 0.01w from the left, 0.17w wide and 0.07h tall.
views.get("label1").vw.setTop((int)((0.005*height) + ((0.12*height) - (0*height)) *0));
views.get("label1").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("label1").vw.setWidth((int)(((0.17*width) - (0*width)) - (((0.17*width) - (0*width)) * 0)));
views.get("label1").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
views.get("lbl_start_datetime").vw.setTop((int)((0.005*height) + ((0.12*height) - (0*height)) *0));
// lbl_start_datetime starts at label1's right edge.
views.get("lbl_start_datetime").vw.setLeft((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) + ((0.61*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) *0));
// The width is 0.43w. At 1000 wide, label1 runs from 10 to 180, so lbl_start_datetime runs from
// 180 to 610.
views.get("lbl_start_datetime").vw.setWidth((int)(((0.43*width) - (0*width)) - (((0.43*width) - (0*width)) * 0)));
views.get("lbl_start_datetime").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
views.get("btn_set_start").vw.setTop((int)((0.005*height) + ((0.12*height) - (0*height)) *0));
// The left is lbl_start_datetime's right edge plus a 0.01w gap. At 1000 wide that is 620, and with
// width 0.12w the button ends at 740.
views.get("btn_set_start").vw.setLeft((int)(((views.get("lbl_start_datetime").vw.getLeft() + views.get("lbl_start_datetime").vw.getWidth())+0.01*width) + (((1*width) - (0.01*width)) - (views.get("lbl_start_datetime").vw.getLeft() + views.get("lbl_start_datetime").vw.getWidth()+0.01*width)) *0));
views.get("btn_set_start").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("btn_set_start").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
// label2's top is label1's bottom plus 0.005h. At 2000 high that is 10 + 140 + 10 = 160.
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+0.005*height + (((0.2*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) *0)));
views.get("label2").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("label2").vw.setWidth((int)(((0.17*width) - (0*width)) - (((0.17*width) - (0*width)) * 0)));
views.get("label2").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
// lbl_end_datetime uses the same formula as label2, so the second row shares one top. It sits to
// the right of label2.
views.get("lbl_end_datetime").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+0.005*height + (((0.149*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) *0)));
views.get("lbl_end_datetime").vw.setLeft((int)((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth()) + ((0.61*width) - (views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth())) *0));
views.get("lbl_end_datetime").vw.setWidth((int)(((0.43*width) - (0*width)) - (((0.43*width) - (0*width)) * 0)));
views.get("lbl_end_datetime").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
// The top is btn_set_start's bottom plus 0.005h. This matches label2's top here because
// btn_set_start and label1 share the same top and height.
views.get("btn_set_end").vw.setTop((int)(((views.get("btn_set_start").vw.getTop() + views.get("btn_set_start").vw.getHeight())+0.005*height) + (((0.264*height) - (views.get("btn_set_start").vw.getTop() + views.get("btn_set_start").vw.getHeight())) *0)));
// The left is lbl_end_datetime's right edge plus 0.01w, matching btn_set_start's column.
views.get("btn_set_end").vw.setLeft((int)(((views.get("lbl_end_datetime").vw.getLeft() + views.get("lbl_end_datetime").vw.getWidth())+0.01*width) + (((1*width) - (0.01*width)) - (views.get("lbl_end_datetime").vw.getLeft() + views.get("lbl_end_datetime").vw.getWidth()+0.01*width)) *0));
views.get("btn_set_end").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("btn_set_end").vw.setHeight((int)(((0.07*height) - (0*height)) - (((0.07*height) - (0*height)) * 0)));
views.get("btn_search").vw.setTop((int)((0.005*height) + ((0.12*height) - (0*height)) *0));
// The left is btn_set_end's right edge plus about 0.007 times the height, not the width. At 1000
// by 2000 that is 740 + 14 = 754, and with width 0.22w the button ends at 974.
views.get("btn_search").vw.setLeft((int)(((views.get("btn_set_end").vw.getLeft() + views.get("btn_set_end").vw.getWidth())+0.006999999999999999*height) + (((0.964*height) - (views.get("btn_set_end").vw.getLeft() + views.get("btn_set_end").vw.getWidth())) *0)));
views.get("btn_search").vw.setWidth((int)(((0.22*width) - (0*width)) - (((0.22*width) - (0*width)) * 0)));
// The height 0.145h spans both rows. At 2000 high the top is 10 and the height is 290, ending at
// 300, which is label2's bottom (160 + 140).
views.get("btn_search").vw.setHeight((int)(((0.145*height) - (0*height)) - (((0.145*height) - (0*height)) * 0)));
}
}
