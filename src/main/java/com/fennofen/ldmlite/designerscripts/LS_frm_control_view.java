package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_view {
/**
 * This stacks a header row, lbl_country_name, tablayout and vp from the top. Each top reads the
 * bottom of the view above, so they must be set in this order. A name missing from the map throws
 * a NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> B4A_LinkedHashMap, int Width, int Height, float Scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(B4A_LinkedHashMap);
B4A_LinkedHashMap.get("lbl_back").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setWidth((int)(((0.12*Width) - (0*Width)) - (((0.12*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_back").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("label1").vw.setLeft((int)(B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + ((0.12*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft())) *0));
B4A_LinkedHashMap.get("label1").vw.setWidth((int)(((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft())) - (((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft())) * 0)));
B4A_LinkedHashMap.get("label1").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("label1").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
// This starts at 0.88 of Width and fills to the right edge, a width of 0.12.
B4A_LinkedHashMap.get("lbl_home").vw.setLeft((int)((B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth()) + ((0.88*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_home").vw.setWidth((int)(((1*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) - (((1*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_home").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_home").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("lbl_country_name").vw.setTop((int)((B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) *0));
B4A_LinkedHashMap.get("lbl_country_name").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("lbl_country_name").vw.setWidth((int)(((1*Width) - (0*Width)) - (((1*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_country_name").vw.setHeight((int)(((0.12*Height) - (0*Height)) - (((0.12*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("tablayout").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_country_name").vw.getTop() + B4A_LinkedHashMap.get("lbl_country_name").vw.getHeight()) + ((0.32*Height) - (B4A_LinkedHashMap.get("lbl_country_name").vw.getTop() + B4A_LinkedHashMap.get("lbl_country_name").vw.getHeight())) *0));
B4A_LinkedHashMap.get("tablayout").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("tablayout").vw.setWidth((int)(((1*Width) - (0*Width)) - (((1*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("tablayout").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("vp").vw.setTop((int)((B4A_LinkedHashMap.get("tablayout").vw.getTop() + B4A_LinkedHashMap.get("tablayout").vw.getHeight()) + ((0.4*Height) - (B4A_LinkedHashMap.get("tablayout").vw.getTop() + B4A_LinkedHashMap.get("tablayout").vw.getHeight())) *0));
B4A_LinkedHashMap.get("vp").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("vp").vw.setWidth((int)(((1*Width) - (0*Width)) - (((1*Width) - (0*Width)) * 0)));
// The heights 0.08, 0.12, 0.08 and 0.72 of Height sum to 1. At Height 1999 the truncated heights
// put vp's bottom at 1996, a few pixels short.
B4A_LinkedHashMap.get("vp").vw.setHeight((int)(((0.72*Height) - (0*Height)) - (((0.72*Height) - (0*Height)) * 0)));
}
}
