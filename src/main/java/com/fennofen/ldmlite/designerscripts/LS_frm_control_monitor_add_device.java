/*
 * Lays out an add-device form: the same three-part top bar as the add-country form, a country
 * label row, then three rows, each starting 1% of the height under the one before. The device-id
 * row pairs a field with lbl_scan, and the last row pairs label2 with spn_control_profile. The
 * rows below read edt_device_id, not lbl_scan, so resizing lbl_scan moves nothing else. Each row
 * still reads the one above it, so the statement order must be kept.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_add_device {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3d);
    LayoutBuilder.scaleAll(views);
    views.get("lbl_back").vw.setLeft((int)((0.0 * width) + 0.0));
    views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0.0 * width)));
    views.get("lbl_back").vw.setTop((int)(0.0));
    views.get("lbl_back").vw.setHeight((int)((0.1 * height) - 0.0));
    views.get("label1").vw.setLeft((int)(views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth()));
    views.get("label1").vw.setWidth((int)((0.88 * width) - (views.get("lbl_back").vw.getLeft() + views.get("lbl_back").vw.getWidth())));
    views.get("label1").vw.setTop((int)((0.0 * height) + 0.0));
    views.get("label1").vw.setHeight((int)((0.1 * height) - (0.0 * height)));
    views.get("lbl_save").vw.setLeft((int)(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()));
    views.get("lbl_save").vw.setWidth((int)((1.0 * width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())));
    views.get("lbl_save").vw.setTop((int)(0.0));
    views.get("lbl_save").vw.setHeight((int)((0.1 * height) - 0.0));
    views.get("lbl_country_name").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("lbl_country_name").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    views.get("lbl_country_name").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
    // The height cancels to 0.1 * height minus label1's top, which is 80 of 800, with no gap under
    // the bar.
    views.get("lbl_country_name").vw.setHeight((int)((((0.1 * height) + views.get("label1").vw.getHeight() + views.get("label1").vw.getTop())) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
    views.get("edt_device_id").vw.setLeft((int)((0.01 * width) + 0.0));
    // (int) truncates toward zero only after the whole expression is computed as a double, so a
    // fractional result loses less than one pixel.
    views.get("edt_device_id").vw.setWidth((int)((0.87 * width) - (0.01 * width)));
    views.get("edt_device_id").vw.setTop((int)(views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight() + (0.01 * height)));
    // Each gapped row's height cancels to 0.1 * height minus the 0.01 * height gap. At height 800
    // the rows run 168-240, 248-320 and 328-400.
    views.get("edt_device_id").vw.setHeight((int)((((0.1 * height) + views.get("lbl_country_name").vw.getHeight() + views.get("lbl_country_name").vw.getTop())) - (views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight() + (0.01 * height))));
    // lbl_scan takes the rest of the row to the right of the field. At width 400 the field spans 4
    // to 348, so lbl_scan gets left 348 and width 52.
    views.get("lbl_scan").vw.setLeft((int)(views.get("edt_device_id").vw.getLeft() + views.get("edt_device_id").vw.getWidth()));
    views.get("lbl_scan").vw.setWidth((int)((1.0 * width) - (views.get("edt_device_id").vw.getLeft() + views.get("edt_device_id").vw.getWidth())));
    // The top and height repeat the field's formula instead of reading the field, so the two stay
    // equal only while both formulas match.
    views.get("lbl_scan").vw.setTop((int)(views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight() + (0.01 * height)));
    views.get("lbl_scan").vw.setHeight((int)((((0.1 * height) + views.get("lbl_country_name").vw.getHeight() + views.get("lbl_country_name").vw.getTop())) - (views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight() + (0.01 * height))));
    views.get("edt_description").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("edt_description").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    views.get("edt_description").vw.setTop((int)(views.get("edt_device_id").vw.getTop() + views.get("edt_device_id").vw.getHeight() + (0.01 * height)));
    views.get("edt_description").vw.setHeight((int)((((0.1 * height) + views.get("edt_device_id").vw.getHeight() + views.get("edt_device_id").vw.getTop())) - (views.get("edt_device_id").vw.getTop() + views.get("edt_device_id").vw.getHeight() + (0.01 * height))));
    views.get("label2").vw.setLeft((int)((0.01 * width) + 0.0));
    // label2 spans 1% to 40% of the width. spn_control_profile then fills from label2's right edge
    // to 99%, for example 160 to 396 at width 400.
    views.get("label2").vw.setWidth((int)((0.4 * width) - (0.01 * width)));
    views.get("label2").vw.setTop((int)(views.get("edt_description").vw.getTop() + views.get("edt_description").vw.getHeight() + (0.01 * height)));
    views.get("label2").vw.setHeight((int)((((0.1 * height) + views.get("edt_description").vw.getHeight() + views.get("edt_description").vw.getTop())) - (views.get("edt_description").vw.getTop() + views.get("edt_description").vw.getHeight() + (0.01 * height))));
    views.get("spn_control_profile").vw.setLeft((int)(views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth()));
    views.get("spn_control_profile").vw.setWidth((int)((0.99 * width) - (views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth())));
    views.get("spn_control_profile").vw.setTop((int)(views.get("edt_description").vw.getTop() + views.get("edt_description").vw.getHeight() + (0.01 * height)));
    views.get("spn_control_profile").vw.setHeight((int)((((0.1 * height) + views.get("edt_description").vw.getHeight() + views.get("edt_description").vw.getTop())) - (views.get("edt_description").vw.getTop() + views.get("edt_description").vw.getHeight() + (0.01 * height))));
  }
}
