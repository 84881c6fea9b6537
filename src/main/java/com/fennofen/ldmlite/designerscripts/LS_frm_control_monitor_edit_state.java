/*
 * Lays out a screen with a four-view row across the top 10% of the height, then a label band and
 * one input row beneath it. LS_general scales all views, then sets each named view's left, width,
 * top and height in order. Each view reads edges already set on the view before it, so the
 * statements cannot be reordered. A key missing from the map throws NullPointerException at the
 * .vw access.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_monitor_edit_state{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The top row's edges fall at 12%, 76% and 88% of the width. Each width is the next percentage
// minus the previous integer edge, so truncation never opens a gap between the views.
views.get("lbl_back").vw.setLeft((int)(0d*width));
views.get("lbl_back").vw.setWidth((int)((12d*width)/100-0d*width));
views.get("lbl_back").vw.setTop((int)(0d));
views.get("lbl_back").vw.setHeight((int)((10d*height)/100-0d));
views.get("label1").vw.setLeft((int)(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()));
views.get("label1").vw.setWidth((int)((76d*width)/100-(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setTop((int)(0d*height));
views.get("label1").vw.setHeight((int)((10d*height)/100-0d*height));
views.get("lbl_delete").vw.setLeft((int)(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
views.get("lbl_delete").vw.setWidth((int)((88d*width)/100-(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_delete").vw.setTop((int)(0d));
views.get("lbl_delete").vw.setHeight((int)((10d*height)/100-0d));
views.get("lbl_save").vw.setLeft((int)(0d+views.get("lbl_delete").vw.getLeft()+views.get("lbl_delete").vw.getWidth()));
views.get("lbl_save").vw.setWidth((int)(100d*width/100-(0d+views.get("lbl_delete").vw.getLeft()+views.get("lbl_delete").vw.getWidth())));
views.get("lbl_save").vw.setTop((int)(0d));
views.get("lbl_save").vw.setHeight((int)((10d*height)/100-0d));
views.get("lbl_country_name").vw.setLeft((int)((1d*width)/100));
views.get("lbl_country_name").vw.setWidth((int)(99d*width/100-(1d*width)/100));
views.get("lbl_country_name").vw.setTop((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
// label1's bottom cancels out of this expression, leaving a height of 8% of the screen; at height
// 2000 the band spans 200 to 360.
views.get("lbl_country_name").vw.setHeight((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+8d*height/100-(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("edt_state_name").vw.setLeft((int)((1d*width)/100));
views.get("edt_state_name").vw.setWidth((int)(99d*width/100-(1d*width)/100));
// edt_state_name starts 1% below the band and ends 10% below it, so at height 2000 it gets top 380
// and height 180.
views.get("edt_state_name").vw.setTop((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100));
views.get("edt_state_name").vw.setHeight((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+10d*height/100-(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100)));

}
}
