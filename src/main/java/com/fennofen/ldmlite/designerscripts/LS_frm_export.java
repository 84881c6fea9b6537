package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_export {
/**
 * This stacks the header, lbl_export_path, edt_file_name, lbl_filename_desc and panel1. Each top
 * reads the bottom of the view above, so placement order matters. A name missing from the map
 * throws a NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> B4A_LinkedHashMap, int Width, int Height, float Scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(B4A_LinkedHashMap);
B4A_LinkedHashMap.get("lbl_back").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setWidth((int)(((0.12*Width) - (0*Width)) - (((0.12*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_back").vw.setTop((int)((0*Height) + ((0.1*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setHeight((int)(((0.1*Height) - (0*Height)) - (((0.1*Height) - (0*Height)) * 0)));
// label1 runs from lbl_back's right edge at 0.12 of Width to 0.88, and lbl_export fills the rest
// to the right edge.
B4A_LinkedHashMap.get("label1").vw.setLeft((int)((B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth()) + ((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) *0));
B4A_LinkedHashMap.get("label1").vw.setWidth((int)(((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) - (((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("label1").vw.setTop((int)((0*Height) + ((0.1*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("label1").vw.setHeight((int)(((0.1*Height) - (0*Height)) - (((0.1*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("lbl_export").vw.setLeft((int)((B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth()) + ((0.88*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_export").vw.setWidth((int)(((1*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) - (((1*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_export").vw.setTop((int)((0*Height) + ((0.1*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_export").vw.setHeight((int)(((0.1*Height) - (0*Height)) - (((0.1*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("lbl_export_path").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("lbl_export_path").vw.setWidth((int)(((0.99*Width) - (0.01*Width)) - (((0.99*Width) - (0.01*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_export_path").vw.setTop((int)((B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) *0));
// The height is (label1 height + 0.1 Height) minus label1's bottom, which equals 0.1 of Height
// minus label1's top. It stays 0.1 of Height only while label1's top is 0, and it shrinks by as
// much as label1 moves down.
B4A_LinkedHashMap.get("lbl_export_path").vw.setHeight((int)(((B4A_LinkedHashMap.get("label1").vw.getHeight()+0.1*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) - (((B4A_LinkedHashMap.get("label1").vw.getHeight()+0.1*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("edt_file_name").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("edt_file_name").vw.setWidth((int)(((0.99*Width) - (0.01*Width)) - (((0.99*Width) - (0.01*Width)) * 0)));
// At Height 2000 the header ends at 200 and lbl_export_path spans 200 to 400. This field spans 400
// to 600, and lbl_filename_desc spans 600 to 1000.
B4A_LinkedHashMap.get("edt_file_name").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight())) *0));
B4A_LinkedHashMap.get("edt_file_name").vw.setHeight((int)((((B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight())+0.1*Height) - (B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight())) - ((((B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight())+0.1*Height) - (B4A_LinkedHashMap.get("lbl_export_path").vw.getTop() + B4A_LinkedHashMap.get("lbl_export_path").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("lbl_filename_desc").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("lbl_filename_desc").vw.setWidth((int)(((0.99*Width) - (0.01*Width)) - (((0.99*Width) - (0.01*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_filename_desc").vw.setTop((int)((B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight()) + ((0.5*Height) - (B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight())) *0));
B4A_LinkedHashMap.get("lbl_filename_desc").vw.setHeight((int)((((B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight())+0.2*Height) - (B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight())) - ((((B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight())+0.2*Height) - (B4A_LinkedHashMap.get("edt_file_name").vw.getTop() + B4A_LinkedHashMap.get("edt_file_name").vw.getHeight())) * 0)));
// A 0.01 Height gap follows lbl_filename_desc. With a height of 0.48, panel1 ends at 0.99 of
// Height, spanning 1020 to 1980 at Height 2000.
B4A_LinkedHashMap.get("panel1").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_filename_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_filename_desc").vw.getHeight())+0.01*Height + (((0.95*Height) - (B4A_LinkedHashMap.get("lbl_filename_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_filename_desc").vw.getHeight())) *0)));
B4A_LinkedHashMap.get("panel1").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("panel1").vw.setWidth((int)(((0.98*Width) - (0*Width)) - (((0.98*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("panel1").vw.setHeight((int)(((0.48*Height) - (0*Height)) - (((0.48*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("clv_main").vw.setTop((int)((0.01*Height) + ((0.01*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("clv_main").vw.setLeft((int)((0.01*Width) + ((0.01*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("clv_main").vw.setWidth((int)(((0.96*Width) - (0*Width)) - (((0.96*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("clv_main").vw.setHeight((int)(((0.46*Height) - (0*Height)) - (((0.46*Height) - (0*Height)) * 0)));
}
}
