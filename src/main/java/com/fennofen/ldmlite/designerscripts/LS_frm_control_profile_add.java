/*
 * Lays out a form with a header row and one text field, after LayoutBuilder has scaled every view.
 * The header fills the top 10% of the height: lbl_back takes the first 12% of the width, label1
 * runs to 88%, and lbl_save fills the rest. edt_profile_name keeps a 1% margin at each side and
 * spans from 1% to 10% of the height below label1's bottom.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_profile_add {


public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft(0);
views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0 * width) - (0.0 * width)));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//label1.SetLeftAndRight(lbl_back.Right,100%x-12%x)
views.get("label1").vw.setLeft(views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth());
// The right bound is written as 100%x - 12%x, which equals 88% of the width. At width 1080, label1
// spans 129 to 950.
views.get("label1").vw.setWidth((int)((1 * width-0.12 * width) - (views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()) - (0)));
//label1.SetTopAndBottom(0,10%y)
views.get("label1").vw.setTop((int)(0.0 * height));
views.get("label1").vw.setHeight((int)((0.1 * height) - (0 * height) - (0)));
//lbl_save.SetLeftAndRight(label1.Right,100%x)
views.get("lbl_save").vw.setLeft(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth());
views.get("lbl_save").vw.setWidth((int)((1 * width) - (views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()) - (0)));
//lbl_save.SetTopAndBottom(0,10%y)
views.get("lbl_save").vw.setTop(0);
views.get("lbl_save").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//edt_profile_name.SetLeftAndRight(1%x,99%x)
views.get("edt_profile_name").vw.setLeft((int)(0.01 * width));
// The left edge and the width are truncated separately. At width 1080, left is (int)10.8 = 10 and
// width is (int)(1069.2 - 10.8) = 1058, so the right edge is 1068.
views.get("edt_profile_name").vw.setWidth((int)((0.99 * width) - (0.01 * width)));
//edt_profile_name.SetTopAndBottom(label1.Bottom+1%y,label1.Bottom+10%y)
views.get("edt_profile_name").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()+0.01 * height));
// Both bounds are offset by label1's bottom, which cancels out, so the height is (int)(0.09 *
// height). At height 1920 the top is (int)211.2 = 211 and the height is (int)172.8 = 172.
views.get("edt_profile_name").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()+0.1 * height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()+0.01 * height)));
}
}
