/*
 * Lays out an add-country form: a top bar of lbl_back, label1 and lbl_save, 10% of the height tall
 * and split at 12% and 88% of the width, with a name field below it. Every view is scaled at rate
 * 0.3 first and then given explicit bounds, computed in order from views already placed.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_monitor_add_country {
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
    views.get("edt_country_name").vw.setLeft((int)((0.01 * width) + 0.0));
    views.get("edt_country_name").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
    // The field starts 1% of the height under label1. Subtracting that same offset in the height
    // leaves 0.09 * height, so the field's bottom lands a full 10% below label1. At height 800:
    // top 88, height 72, bottom 160.
    views.get("edt_country_name").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + (0.01 * height)));
    views.get("edt_country_name").vw.setHeight((int)((((0.1 * height) + views.get("label1").vw.getHeight() + views.get("label1").vw.getTop())) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + (0.01 * height))));
  }
}
