/*
 * Positions a register page. A full-width title bar, label1, covers the top tenth, with lbl_back
 * over its left 12% and lbl_save over its right 12%. Email and password fields stack below it at
 * 96% width with 2% side margins. Each field's top comes from the bottom of the view above, so the
 * order of statements matters.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_register_page{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int) (0.0*width));
views.get("lbl_back").vw.setWidth((int) (0.12*width-0.0*width));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int) (0.1*height-0.0));
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int) (1.0*width-0.0));
views.get("label1").vw.setTop((int) (0.0*height));
views.get("label1").vw.setHeight((int) (0.1*height-0.0*height));
views.get("lbl_save").vw.setLeft((int) (0.88*width));
// At width 1000 lbl_save runs 880–1000, and at height 1000 edt_email spans 120–220 and
// edt_password 230–330.
views.get("lbl_save").vw.setWidth((int) (1.0*width-0.88*width));
views.get("lbl_save").vw.setTop(0);
views.get("lbl_save").vw.setHeight((int) (0.1*height-0.0));
views.get("edt_email").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+0.02*height));
views.get("edt_email").vw.setLeft((int) (0.02*width));
views.get("edt_email").vw.setWidth((int) (0.96*width));
views.get("edt_email").vw.setHeight((int) (0.1*height));
views.get("edt_password").vw.setTop((int) (views.get("edt_email").vw.getTop()+views.get("edt_email").vw.getHeight()+0.01*height));
views.get("edt_password").vw.setLeft((int) (0.02*width));
views.get("edt_password").vw.setWidth((int) (0.96*width));
views.get("edt_password").vw.setHeight((int) (0.1*height));
}
}
