/*
 * Lays out one screen by setting each view's position and size as a fraction of the given width
 * and height: a row of four views across the top 10%, then three full-width rows, then a final row
 * split into two side-by-side views. LS_general scales all views first, then sets each named
 * view's left, width, top and height in order. Later views read the edges already set on earlier
 * ones, so the statements must stay in this order. A key missing from the map gives null, and the
 * .vw access then throws NullPointerException.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_monitor_edit_device{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs before any explicit geometry, so for the views named below the setters that follow
// decide the final position and size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int)(0d*width));
views.get("lbl_back").vw.setWidth((int)((12d*width)/100-0d*width));
views.get("lbl_back").vw.setTop((int)(0d));
views.get("lbl_back").vw.setHeight((int)((10d*height)/100-0d));
// Each view in the top row starts at the previous view's right edge and ends at a fixed
// percentage. With width 1001 the edges come out at 120, 760, 880 and 1001, so truncation leaves
// no gap and lbl_save takes the remainder (121 instead of 120).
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
// This expression reduces to 10% of the height, because label1's bottom is added and then
// subtracted; with height 2000 the row sits at top 200 with height 200.
views.get("lbl_country_name").vw.setHeight((int)(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+10d*height/100-(0d+views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("edt_device_id").vw.setLeft((int)((1d*width)/100));
views.get("edt_device_id").vw.setWidth((int)(99d*width/100-(1d*width)/100));
// Each lower row starts 1% below the previous bottom but still ends 10% below it, so the gap comes
// out of the row's own height. At height 2000 this gives top 420 and height 180.
views.get("edt_device_id").vw.setTop((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100));
views.get("edt_device_id").vw.setHeight((int)(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+10d*height/100-(0d+views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+1d*height/100)));
views.get("edt_description").vw.setLeft((int)((1d*width)/100));
views.get("edt_description").vw.setWidth((int)(99d*width/100-(1d*width)/100));
views.get("edt_description").vw.setTop((int)(0d+views.get("edt_device_id").vw.getTop()+views.get("edt_device_id").vw.getHeight()+1d*height/100));
views.get("edt_description").vw.setHeight((int)(0d+views.get("edt_device_id").vw.getTop()+views.get("edt_device_id").vw.getHeight()+10d*height/100-(0d+views.get("edt_device_id").vw.getTop()+views.get("edt_device_id").vw.getHeight()+1d*height/100)));
views.get("label2").vw.setLeft((int)((1d*width)/100));
// The last row is split at 40% of the width. label2 runs from 1% to 40% and spn_control_profile
// from label2's right edge to 99%, and both share the same top and height; at width 1000 that is
// 10 to 400 and 400 to 990.
views.get("label2").vw.setWidth((int)((40d*width)/100-(1d*width)/100));
views.get("label2").vw.setTop((int)(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+1d*height/100));
views.get("label2").vw.setHeight((int)(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+10d*height/100-(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+1d*height/100)));
views.get("spn_control_profile").vw.setLeft((int)(0d+views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth()));
views.get("spn_control_profile").vw.setWidth((int)((99d*width)/100-(0d+views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())));
views.get("spn_control_profile").vw.setTop((int)(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+1d*height/100));
views.get("spn_control_profile").vw.setHeight((int)(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+10d*height/100-(0d+views.get("edt_description").vw.getTop()+views.get("edt_description").vw.getHeight()+1d*height/100)));

}
}
