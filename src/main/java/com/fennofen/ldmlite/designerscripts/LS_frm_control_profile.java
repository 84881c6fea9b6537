/*
 * Lays out a screen with a header across the top 10% of the height and clv_main directly under
 * label1 for the remaining 90%, after LayoutBuilder has scaled every view. Within the header,
 * lbl_back takes the first 12% of the width and label1 runs to 77%. lbl_import_export is then a
 * fixed 12% of the width, and lbl_add takes what is left. Each control starts at the previous
 * one's right edge, so the statements must stay in order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frm_control_profile {


public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft(0);
views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0 * width) - (0.0 * width)));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//label1.SetLeftAndRight(lbl_back.Right,77%x)
views.get("label1").vw.setLeft(views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth());
views.get("label1").vw.setWidth((int)((0.77 * width) - (views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth()) - (0)));
//label1.SetTopAndBottom(0,10%y)
views.get("label1").vw.setTop((int)(0.0 * height));
views.get("label1").vw.setHeight((int)((0.1 * height) - (0 * height) - (0)));
//lbl_import_export.SetLeftAndRight(label1.Right,label1.Right+12%x)
views.get("lbl_import_export").vw.setLeft(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth());
// The right bound is label1's right edge plus 12% of the width, and that same edge is then
// subtracted. Because the edge is an exact integer it cancels, so the width is just (int)(0.12 *
// width), for example 129 at width 1080.
views.get("lbl_import_export").vw.setWidth((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()+0.12 * width) - (views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()) - (0)));
//lbl_import_export.SetTopAndBottom(0,10%y)
views.get("lbl_import_export").vw.setTop(0);
views.get("lbl_import_export").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//lbl_add.SetLeftAndRight(lbl_import_export.Right,100%x)
views.get("lbl_add").vw.setLeft(views.get("lbl_import_export").vw.getLeft()+views.get("lbl_import_export").vw.getWidth());
// At width 1080, label1 ends at 129 + (int)702.6 = 831 and lbl_import_export ends at 960. lbl_add
// therefore gets the remaining 120 pixels up to 1080.
views.get("lbl_add").vw.setWidth((int)((1 * width) - (views.get("lbl_import_export").vw.getLeft()+views.get("lbl_import_export").vw.getWidth()) - (0)));
//lbl_add.SetTopAndBottom(0,10%y)
views.get("lbl_add").vw.setTop(0);
views.get("lbl_add").vw.setHeight((int)((0.1 * height) - (0) - (0.0)));
//clv_main.Top = label1.Bottom
views.get("clv_main").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
//clv_main.Left = 0
views.get("clv_main").vw.setLeft(0);
//clv_main.Width = 100%x
views.get("clv_main").vw.setWidth((int)((1 * width)));
//clv_main.Height = 90%y
views.get("clv_main").vw.setHeight((int)((0.9 * height)));
}
}
