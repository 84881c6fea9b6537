/*
 * Positions the views of an import screen for the given width and height. After scaling all views,
 * it sets each named view's left, width, top and height either from screen fractions or from the
 * edges of views already placed, so the statements must keep their order. A name missing from the
 * map makes get return null, and the .vw access then throws.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_import{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
// Scaling runs before the explicit setters, so for each view named below, the geometry set here
// replaces the scaled values.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int) (0.0*width));
views.get("lbl_back").vw.setWidth((int) (0.12*width-(int) (0.0*width)));
views.get("lbl_back").vw.setTop((int) (0.0*height));
views.get("lbl_back").vw.setHeight((int) (0.1*height-(int) (0.0)));
// label1 starts at lbl_back's right edge, and each (int) cast truncates. For example, width 1080
// gives lbl_back a width of 129 (from 129.6), label1 a left of 129 and a width of 821 (950.4 -
// 129), then lbl_import a left of 950 and a width of 130, ending exactly at 1080.
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setWidth((int) (0.88*width-(views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setTop((int) (0.0*height));
views.get("label1").vw.setHeight((int) (0.1*height-0.0*height));
views.get("lbl_import").vw.setLeft((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_import").vw.setWidth((int) (1.0*width-(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_import").vw.setTop((int) (0.0*height));
views.get("lbl_import").vw.setHeight((int) (0.1*height-0.0*height));
views.get("lbl_import_path").vw.setLeft((int) (0.01*width));
views.get("lbl_import_path").vw.setWidth((int) (0.99*width-0.01*width));
views.get("lbl_import_path").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
// the first term leaves out label1's top
views.get("lbl_import_path").vw.setHeight((int) (views.get("label1").vw.getHeight()+0.08*height-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("label2").vw.setLeft((int) (0.01*width));
views.get("label2").vw.setWidth((int) (0.99*width-0.01*width));
views.get("label2").vw.setTop((int)((views.get("lbl_import_path").vw.getTop()+views.get("lbl_import_path").vw.getHeight())));
// The top terms cancel, leaving 0.07*height. At height 1000 the views stack as header 0–100, path
// 100–180, label2 180–250, then panel1 250–610, label3 610–680 and panel2 680–990.
views.get("label2").vw.setHeight((int) (views.get("lbl_import_path").vw.getTop()+views.get("lbl_import_path").vw.getHeight()+0.07*height-(views.get("lbl_import_path").vw.getTop()+views.get("lbl_import_path").vw.getHeight())));
views.get("panel1").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())));
views.get("panel1").vw.setLeft((int) (0.01*width));
views.get("panel1").vw.setWidth((int) (0.98*width));
views.get("panel1").vw.setHeight((int) (0.36*height));
views.get("clv_main").vw.setTop((int) (0.01*height));
views.get("clv_main").vw.setLeft((int) (0.01*width));
views.get("clv_main").vw.setWidth((int) (0.96*width));
views.get("clv_main").vw.setHeight((int) (0.34*height));
views.get("label3").vw.setLeft((int) (0.01*width));
views.get("label3").vw.setWidth((int) (0.99*width-0.01*width));
views.get("label3").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())));
views.get("label3").vw.setHeight((int) (views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+0.07*height-(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())));
views.get("panel2").vw.setTop((int)((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())));
views.get("panel2").vw.setLeft((int) (0.01*width));
views.get("panel2").vw.setWidth((int) (0.98*width));
views.get("panel2").vw.setHeight((int) (0.31*height));
views.get("clv_main2").vw.setTop((int) (0.01*height));
views.get("clv_main2").vw.setLeft((int) (0.01*width));
views.get("clv_main2").vw.setWidth((int) (0.96*width));
views.get("clv_main2").vw.setHeight((int) (0.29*height));
}
}
