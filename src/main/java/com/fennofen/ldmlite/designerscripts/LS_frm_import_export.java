/*
 * Positions the views of an import/export menu screen. A full-width title bar, label1, covers the
 * top tenth, with lbl_back over its left 12%. Below it come an export row and an import row, each
 * an icon plus a label and each followed by a thin strip one scale unit high. Each row's top comes
 * from the bottom of the view above plus a small gap multiplied by scale, so the statements must
 * run in this order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_import_export{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int) (0.0*width));
views.get("label1").vw.setWidth((int) (1.0*width-0.0*width));
views.get("label1").vw.setTop((int) (0.0*height));
views.get("label1").vw.setHeight((int) (0.1*height-0.0*height));
views.get("lbl_back").vw.setLeft((int) (0.0*width));
views.get("lbl_back").vw.setWidth((int) (0.12*width-0.0*width));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int) (0.1*height-0.0));
views.get("lbl_export_icon").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+2.0*scale));
views.get("lbl_export_icon").vw.setLeft((int) (0.02*width));
views.get("lbl_export_icon").vw.setWidth((int) (0.1*width));
views.get("lbl_export_icon").vw.setHeight((int) (0.07*height));
views.get("lbl_export").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+2.0*scale));
views.get("lbl_export").vw.setLeft((int)((views.get("lbl_export_icon").vw.getLeft()+views.get("lbl_export_icon").vw.getWidth())));
// Subtracting the icon width keeps the row's right edge near 0.98*width. For example, at width
// 1000 the icon spans 20–120, and the label starts at 120 with width 960 - 100 = 860, ending at
// 980.
views.get("lbl_export").vw.setWidth((int) (0.96*width-views.get("lbl_export_icon").vw.getWidth()));
views.get("lbl_export").vw.setHeight((int) (0.07*height));
views.get("label2").vw.setTop((int) (views.get("lbl_export").vw.getTop()+views.get("lbl_export").vw.getHeight()+1.0*scale));
views.get("label2").vw.setLeft((int) (0.02*width));
views.get("label2").vw.setWidth((int) (0.96*width));
// label2 spans the same 0.02*width to 0.98*width as the row above and is 1*scale tall, e.g. 2 when
// scale is 2.
views.get("label2").vw.setHeight((int) (1.0*scale));
views.get("lbl_import_icon").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+2.0*scale));
views.get("lbl_import_icon").vw.setLeft((int) (0.02*width));
views.get("lbl_import_icon").vw.setWidth((int) (0.1*width));
views.get("lbl_import_icon").vw.setHeight((int) (0.07*height));
views.get("lbl_import").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+2.0*scale));
views.get("lbl_import").vw.setLeft((int)((views.get("lbl_import_icon").vw.getLeft()+views.get("lbl_import_icon").vw.getWidth())));
views.get("lbl_import").vw.setWidth((int) (0.96*width-views.get("lbl_import_icon").vw.getWidth()));
views.get("lbl_import").vw.setHeight((int) (0.07*height));
views.get("label5").vw.setTop((int) (views.get("lbl_import").vw.getTop()+views.get("lbl_import").vw.getHeight()+1.0*scale));
views.get("label5").vw.setLeft((int) (0.02*width));
views.get("label5").vw.setWidth((int) (0.96*width));
views.get("label5").vw.setHeight((int) (1.0*scale));
}
}
