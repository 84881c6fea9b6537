/*
 * Places a screen's views after LayoutBuilder has scaled them all. label1 spans the full width
 * over the top 10% of the height, and lbl_back covers its left 12%. Below label1 come a full-width
 * lbl_profile_name band and then clv_main at 82% of the height. The expression label1.Height + 7%y
 * - label1.Bottom equals 7% of the height only while label1's top is 0. At height 1920 the bands
 * end at 192, 326 and 1900.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_profile_setting {


public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//label1.SetLeftAndRight(0%x,100%x)
views.get("label1").vw.setLeft((int)(width * 0.0));
views.get("label1").vw.setWidth((int)((width * 1.0) - (width * 0.0) - (0)));
//label1.SetTopAndBottom(0%y,10%y)
views.get("label1").vw.setTop((int)(height * 0.0));
// label1's bottom, (int)(0.1 * height), anchors the vertical chain: lbl_profile_name starts there,
// and clv_main starts where lbl_profile_name ends.
views.get("label1").vw.setHeight((int)((height * 0.1) - (height * 0.0) - (0)));
//lbl_back.SetLeftAndRight(0,12%x)
views.get("lbl_back").vw.setLeft(0);
// lbl_back is placed after label1 over the same top band, with a width of 12% of the screen width,
// which is (int)129.6 = 129 at width 1080.
views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0) - (0.0)));
//lbl_back.SetTopAndBottom(0,10%y)
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//lbl_profile_name.Left = 0
views.get("lbl_profile_name").vw.setLeft(0);
//lbl_profile_name.Width = 100%x
views.get("lbl_profile_name").vw.setWidth((int)((1 * width)));
//lbl_profile_name.Top = label1.Bottom
views.get("lbl_profile_name").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
//lbl_profile_name.Height = label1.Height+7%y-label1.Bottom
views.get("lbl_profile_name").vw.setHeight((int)((views.get("label1").vw.getHeight()+0.07 * height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
//clv_main.Top = lbl_profile_name.Bottom
views.get("clv_main").vw.setTop((int)((views.get("lbl_profile_name").vw.getTop() + views.get("lbl_profile_name").vw.getHeight())));
//clv_main.Left = 0
views.get("clv_main").vw.setLeft(0);
//clv_main.Width = 100%x
views.get("clv_main").vw.setWidth((int)((1 * width)));
//clv_main.Height = 82%y
views.get("clv_main").vw.setHeight((int)((0.82 * height)));
}
}
