/*
 * Lays out a screen's views as fractions of the given width and height after a uniform scale pass.
 * A three-view bar 0.1h tall sits at the top, then three full-width rows stack below it, each
 * starting at the previous row's bottom edge. panel1 follows after a small gap, and clv_main gets
 * fixed fractional bounds measured from 0. Most rows read back bounds of views set before them, so
 * the order of the statements matters.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_export {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll applies it. The explicit bounds below then replace each view's
// scaled position and size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The zero-multiplied terms drop out, leaving lbl_back at 0 to 0.12w across and 0 to 0.1h down.
views.get("lbl_back").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("lbl_back").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("lbl_back").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("lbl_back").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth()) + ((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) *0));
// label1 runs from lbl_back's right edge to 0.88w. At 1000 wide that is 120 to 880.
views.get("label1").vw.setWidth((int)(((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) - (((0.88*width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())) * 0)));
views.get("label1").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("label1").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
views.get("lbl_export").vw.setLeft((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) + ((0.88*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) *0));
// lbl_export fills from label1's right edge to the full width, which is 120 at 1000 wide.
views.get("lbl_export").vw.setWidth((int)(((1*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) - (((1*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) * 0)));
views.get("lbl_export").vw.setTop((int)((0*height) + ((0.1*height) - (0*height)) *0));
views.get("lbl_export").vw.setHeight((int)(((0.1*height) - (0*height)) - (((0.1*height) - (0*height)) * 0)));
views.get("lbl_export_path").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("lbl_export_path").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// lbl_export_path starts at label1's bottom edge, which is 200 at 2000 high.
views.get("lbl_export_path").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + ((0.2*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) *0));
// The height is (label1 height + 0.1h) - (label1 top + label1 height), which is 0.1h minus
// label1's top. With label1's top at 0 that gives 0.1h, which is 200 at 2000 high. Moving label1
// down would shrink this row by the same amount.
views.get("lbl_export_path").vw.setHeight((int)(((views.get("label1").vw.getHeight()+0.1*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) - (((views.get("label1").vw.getHeight()+0.1*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) * 0)));
views.get("edt_file_name").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("edt_file_name").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
// edt_file_name starts at lbl_export_path's bottom edge.
views.get("edt_file_name").vw.setTop((int)((views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight()) + ((0.2*height) - (views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())) *0));
// The height reduces to 0.1h, so at 2000 high it runs from 400 to 600.
views.get("edt_file_name").vw.setHeight((int)((((views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())+0.1*height) - (views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())) - ((((views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())+0.1*height) - (views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())) * 0)));
views.get("lbl_filename_desc").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("lbl_filename_desc").vw.setWidth((int)(((0.99*width) - (0.01*width)) - (((0.99*width) - (0.01*width)) * 0)));
views.get("lbl_filename_desc").vw.setTop((int)((views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight()) + ((0.5*height) - (views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())) *0));
// lbl_filename_desc sits under edt_file_name and is 0.2h tall, which is 600 to 1000 at 2000 high.
views.get("lbl_filename_desc").vw.setHeight((int)((((views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())+0.2*height) - (views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())) - ((((views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())+0.2*height) - (views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())) * 0)));
// The top is lbl_filename_desc's bottom plus a 0.01h gap, which is 1020 at 2000 high.
views.get("panel1").vw.setTop((int)((views.get("lbl_filename_desc").vw.getTop() + views.get("lbl_filename_desc").vw.getHeight())+0.01*height + (((0.95*height) - (views.get("lbl_filename_desc").vw.getTop() + views.get("lbl_filename_desc").vw.getHeight())) *0)));
views.get("panel1").vw.setLeft((int)((0.01*width) + ((0.99*width) - (0.01*width)) *0));
views.get("panel1").vw.setWidth((int)(((0.98*width) - (0*width)) - (((0.98*width) - (0*width)) * 0)));
// panel1 is 0.98w wide from a left of 0.01w and 0.48h tall. At 2000 high it runs from 1020 to
// 1980.
views.get("panel1").vw.setHeight((int)(((0.48*height) - (0*height)) - (((0.48*height) - (0*height)) * 0)));
views.get("clv_main").vw.setTop((int)((0.01*height) + ((0.01*height) - (0*height)) *0));
views.get("clv_main").vw.setLeft((int)((0.01*width) + ((0.01*width) - (0*width)) *0));
views.get("clv_main").vw.setWidth((int)(((0.96*width) - (0*width)) - (((0.96*width) - (0*width)) * 0)));
views.get("clv_main").vw.setHeight((int)(((0.46*height) - (0*height)) - (((0.46*height) - (0*height)) * 0)));
}
}
