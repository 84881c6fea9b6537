/*
 * Lays out a screen from the pixel width and height passed in, after LayoutBuilder has scaled
 * every view. Four controls share the top 10% of the height from left to right: lbl_back up to 12%
 * of the width, label1 up to 76%, lbl_home up to 88%, and lbl_add up to the right edge. Each one
 * starts at the previous one's right edge. lbl_country_name sits below label1 for 8% of the height
 * and clv_main follows for 82%. Every view reads edges set above it, so the statement order
 * matters.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_monitor_project {


public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft(0);
views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0 * width) - (0.0 * width)));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//label1.SetLeftAndRight(lbl_back.Right,76%x)
views.get("label1").vw.setLeft(views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth());
// label1 starts at lbl_back's right edge and stops at 76% of the width. At width 1080 this gives
// 129 to 820, a width of (int)691.8 = 691.
views.get("label1").vw.setWidth((int)((0.76 * width) - (views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()) - (0)));
//label1.SetTopAndBottom(0,10%y)
views.get("label1").vw.setTop((int)(0.0 * height));
views.get("label1").vw.setHeight((int)((0.1 * height) - (0 * height) - (0)));
//lbl_home.SetLeftAndRight(label1.Right,88%x)
views.get("lbl_home").vw.setLeft(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth());
views.get("lbl_home").vw.setWidth((int)((0.88 * width) - (views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()) - (0)));
//lbl_home.SetTopAndBottom(0,10%y)
views.get("lbl_home").vw.setTop(0);
views.get("lbl_home").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//lbl_add.SetLeftAndRight(lbl_home.Right,100%x)
views.get("lbl_add").vw.setLeft(views.get("lbl_home").vw.getLeft()+views.get("lbl_home").vw.getWidth());
// lbl_add takes whatever remains up to the full width. The truncation in the earlier (int) casts
// therefore never leaves a gap at the right edge, and at width 1080 lbl_add spans 950 to 1080.
views.get("lbl_add").vw.setWidth((int)((1 * width) - (views.get("lbl_home").vw.getLeft()+views.get("lbl_home").vw.getWidth()) - (0)));
//lbl_add.SetTopAndBottom(0,10%y)
views.get("lbl_add").vw.setTop(0);
views.get("lbl_add").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//lbl_country_name.Top = label1.Bottom
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
//lbl_country_name.Left = 0
views.get("lbl_country_name").vw.setLeft(0);
//lbl_country_name.Width = 100%x
views.get("lbl_country_name").vw.setWidth((int)((1 * width)));
//lbl_country_name.Height = 8%y
views.get("lbl_country_name").vw.setHeight((int)((0.08 * height)));
//clv_main.Top = lbl_country_name.Bottom
views.get("clv_main").vw.setTop((int)((views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight())));
//clv_main.Left = 0
views.get("clv_main").vw.setLeft(0);
//clv_main.Width = 100%x
views.get("clv_main").vw.setWidth((int)((1 * width)));
//clv_main.Height = 82%y
views.get("clv_main").vw.setHeight((int)((0.82 * height)));
}
}
