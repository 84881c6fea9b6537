/*
 * Lays out a backup form: a top bar 10% of the height tall, split into three views, with three
 * full-width rows stacked beneath it. Every view is first scaled at rate 0.3, and then its left,
 * width, top and height are overwritten. Later views read the bounds already set on earlier ones,
 * so the statements must keep this order. A lookup by a name the map lacks returns null and throws
 * a NullPointerException.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_backup {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3d);
    LayoutBuilder.scaleAll(views);
    views.get("lbl_back").vw.setLeft((int)((0.0 * width) + 0.0));
    views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0.0 * width)));
    views.get("lbl_back").vw.setTop((int)(0.0));
    views.get("lbl_back").vw.setHeight((int)((0.1 * height) - 0.0));
    views.get("label1").vw.setLeft((int)(views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth()));
    // label1 runs from the right edge of lbl_back to 88% of the width. At width 400, lbl_back is
    // 48 wide, so label1 gets left 48 and width 352 - 48 = 304.
    views.get("label1").vw.setWidth((int)((0.88 * width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())));
    views.get("label1").vw.setTop((int)((0.0 * height) + 0.0));
    views.get("label1").vw.setHeight((int)((0.1 * height) - (0.0 * height)));
    views.get("lbl_backup").vw.setLeft((int)(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()));
    // lbl_backup fills the rest of the bar: left 352 and width 400 - 352 = 48 in the same example.
    views.get("lbl_backup").vw.setWidth((int)((1.0 * width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())));
    views.get("lbl_backup").vw.setTop((int)(0.0));
    views.get("lbl_backup").vw.setHeight((int)((0.1 * height) - 0.0));
    views.get("lbl_export_path").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("lbl_export_path").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    views.get("lbl_export_path").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
    // Subtracting label1's bottom cancels its height, which leaves 0.1 * height minus label1's
    // top. That is 80 of 800 while label1 sits at 0.
    views.get("lbl_export_path").vw.setHeight((int)((((0.1 * height) + views.get("label1").vw.getHeight())) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
    views.get("edt_file_name").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("edt_file_name").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    views.get("edt_file_name").vw.setTop((int)(views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight()));
    views.get("edt_file_name").vw.setHeight((int)((((0.1 * height) + views.get("lbl_export_path").vw.getHeight() + views.get("lbl_export_path").vw.getTop())) - (views.get("lbl_export_path").vw.getTop() + views.get("lbl_export_path").vw.getHeight())));
    views.get("lbl_filename_desc").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("lbl_filename_desc").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    views.get("lbl_filename_desc").vw.setTop((int)(views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight()));
    // The same cancellation gives this label twice the row height. At height 800 the rows start at
    // 80, 160 and 240, and this one is 160 tall.
    views.get("lbl_filename_desc").vw.setHeight((int)((((0.2 * height) + views.get("edt_file_name").vw.getHeight() + views.get("edt_file_name").vw.getTop())) - (views.get("edt_file_name").vw.getTop() + views.get("edt_file_name").vw.getHeight())));
  }
}
