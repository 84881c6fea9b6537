/*
 * Lays out a screen with a four-view row along the top 10% of the height, a full-width label band,
 * and two rows beneath it. LS_general scales all views, then sets each named view's left, width,
 * top and height in sequence. Each position is derived from edges already set on the previous
 * view, so the statements must run in this order. Every key looked up must be present in the map,
 * or the .vw access throws NullPointerException.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_monitor_edit_send_data{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)(0d*width));
views.get("lbl_back").vw.setWidth((int)((12d*width)/100-0d*width));
views.get("lbl_back").vw.setTop((int)(0d));
views.get("lbl_back").vw.setHeight((int)((10d*height)/100-0d));
views.get("label1").vw.setLeft((int)(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()));
// label1 spans from lbl_back's right edge to 77% of the width; at width 1000 that is 120 to 770.
views.get("label1").vw.setWidth((int)((77d*width)/100-(0d+views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setTop((int)(0d*height));
views.get("label1").vw.setHeight((int)((10d*height)/100-0d*height));
views.get("lbl_delete").vw.setLeft((int)(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
// lbl_delete's own left edge is added and then subtracted, so its width is a fixed 12% of the
// width. At width 1000 it spans 770 to 890, which leaves lbl_save 110 wide.
views.get("lbl_delete").vw.setWidth((int)((0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()+12d*width/100-(0d+views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()))));
views.get("lbl_delete").vw.setTop((int)(0d));
views.get("lbl_delete").vw.setHeight((int)((10d*height)/100-0d));
views.get("lbl_save").vw.setLeft((int)(0d+views.get("lbl_delete").vw.getLeft()+views.get("lbl_delete").vw.getWidth()));
views.get("lbl_save").vw.setWidth((int)(100d*width/100-(0d+views.get("lbl_delete").vw.getLeft()+views.get("lbl_delete").vw.getWidth())));
views.get("lbl_save").vw.setTop((int)(0d));
views.get("lbl_save").vw.setHeight((int)((10d*height)/100-0d));
// lbl_country_name starts at 0 and covers the full width. It is 9% tall, so at height 2000 it
// covers 200 to 380.
views.get("lbl_country_name").vw.setLeft((int)((0d*width)/100));
views.get("lbl_country_name").vw.setWidth((int)(100d*width/100-(0d*width)/100));
views.get("lbl_country_name").vw.setTop((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("lbl_country_name").vw.setHeight((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+9d*height/100-(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("lbl_send_data").vw.setLeft((int)((1d*width)/100));
views.get("lbl_send_data").vw.setWidth((int)(99d*width/100-(1d*width)/100));
// Each of the two rows below starts 1% under the previous bottom and ends 10% under it. At height
// 2000 this gives lbl_send_data top 400 and edt_description top 600, each with height 180.
views.get("lbl_send_data").vw.setTop((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100));
views.get("lbl_send_data").vw.setHeight((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+10d*height/100-(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100)));
views.get("edt_description").vw.setLeft((int)((1d*width)/100));
views.get("edt_description").vw.setWidth((int)(99d*width/100-(1d*width)/100));
views.get("edt_description").vw.setTop((int)(0d+views.get("lbl_send_data").vw.getTop()+views.get("lbl_send_data").vw.getHeight()+1d*height/100));
views.get("edt_description").vw.setHeight((int)(0d+views.get("lbl_send_data").vw.getTop()+views.get("lbl_send_data").vw.getHeight()+10d*height/100-(0d+views.get("lbl_send_data").vw.getTop()+views.get("lbl_send_data").vw.getHeight()+1d*height/100)));

}
}
