/*
 * Lays out a screen's views for a given width and height. A uniform scale pass runs first, then
 * each named view gets an absolute left, top, width and height computed as fractions of the screen
 * size. A top bar of four views runs left to right, with each view starting at the right edge of
 * the view set before it. Three full-width rows then stack below, each starting at the bottom edge
 * of the row above. Later statements read back getLeft, getWidth, getTop and getHeight of views
 * set earlier, so the statements must run in this order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_type_setting_edit_error_code {
/**
 * Every name looked up must be a key in views. Otherwise get returns null and the .vw access
 * throws a NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate must be set before scaleAll runs, because scaleAll applies it. The explicit bounds set
// below then replace the scaled position and size of each view they touch.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each position has the form a + (b - a) * 0 and each size has the form (b - a) - (b - a) * 0. The
// zero terms add nothing, so the position is a and the size is b - a. Here left is 0 and width is
// 0.12 * width. At 1080 wide that is 129.6, and the int cast truncates it to 129.
views.get("lbl_back").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("lbl_back").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("lbl_back").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("lbl_back").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
// label1 starts at lbl_back's right edge, left plus width, which is 129 at 1080 wide.
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth()) + ((0.64*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) *0));
// The width reduces to (edge + 0.64w) - edge, which is 0.64 * width. At 1080 wide that is 691.2,
// truncated to 691, so label1's right edge is 820.
views.get("label1").vw.setWidth((int)((((views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())+0.64*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) - ((((views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())+0.64*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) * 0)));
views.get("label1").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("label1").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
// lbl_delete starts at label1's right edge and is 0.12 * width wide. At 1080 wide that is 129,
// ending at 949.
views.get("lbl_delete").vw.setLeft((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) + ((0.88*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) *0));
views.get("lbl_delete").vw.setWidth((int)((((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())+0.12*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) - ((((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())+0.12*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) * 0)));
views.get("lbl_delete").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("lbl_delete").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
views.get("lbl_save").vw.setLeft((int)((views.get("lbl_delete").vw.getLeft() + views.get("lbl_delete").vw.getWidth()) + ((1*width) - (views.get("lbl_delete").vw.getLeft() + views.get("lbl_delete").vw.getWidth())) *0));
// lbl_save fills from lbl_delete's right edge to the full width, which is 1080 - 949 = 131 at 1080
// wide. Pixels lost to truncation in the three views before it end up in this last view.
views.get("lbl_save").vw.setWidth((int)(((1*width) - (views.get("lbl_delete").vw.getLeft() + views.get("lbl_delete").vw.getWidth())) - (((1*width) - (views.get("lbl_delete").vw.getLeft() + views.get("lbl_delete").vw.getWidth())) * 0)));
views.get("lbl_save").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("lbl_save").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
// The row spans 0.01w to 0.99w. At 1080 wide, left is (int)10.8 = 10 and width is (int)1058.4 =
// 1058.
views.get("lbl_control_type").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("lbl_control_type").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// The top is label1's bottom edge. At 1920 high, label1 runs from 0 to 192, so this row starts at
// 192.
views.get("lbl_control_type").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + ((0.18*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) *0));
// The height reduces to 0.08 * height, which is (int)153.6 = 153 at 1920 high.
views.get("lbl_control_type").vw.setHeight((int)((((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+0.08*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) - ((((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+0.08*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) * 0)));
views.get("lbl_error_code").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("lbl_error_code").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// lbl_error_code sits directly under lbl_control_type with the same 0.08h height. At 1920 high it
// runs from 345 to 498.
views.get("lbl_error_code").vw.setTop((int)((views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight()) + ((0.26*height) - (views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight())) *0));
views.get("lbl_error_code").vw.setHeight((int)((((views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight())+0.08*height) - (views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight())) - ((((views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight())+0.08*height) - (views.get("lbl_control_type").vw.getTop() + views.get("lbl_control_type").vw.getHeight())) * 0)));
views.get("edt_error_desc").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("edt_error_desc").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// The top is lbl_error_code's bottom plus a gap of 0.005 * height. At 1920 high that is (int)(498
// + 9.6) = 507.
views.get("edt_error_desc").vw.setTop((int)(((views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight()) + ((0.265*height) - (views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight())) *0)+0.005*height));
// The height is (bottom + 0.15h) - (bottom + 0.005h), which is 0.145h, so the box ends 0.15h below
// lbl_error_code. At 1920 high that is (int)278.4 = 278.
views.get("edt_error_desc").vw.setHeight((int)((((views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight())+0.15*height) - ((views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight())+0.005*height)) - ((((views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight())+0.15*height) - ((views.get("lbl_error_code").vw.getTop() + views.get("lbl_error_code").vw.getHeight())+0.005*height)) * 0)));
}
}
