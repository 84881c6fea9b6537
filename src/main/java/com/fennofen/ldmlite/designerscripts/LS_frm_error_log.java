package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_error_log {
/**
 * This builds a header row, a row of lbl_desc, lbl_share and lbl_print, the clv_error_log list,
 * panel1, and a block of date controls. Each view is fetched by name, and a missing name throws a
 * NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> B4A_LinkedHashMap, int Width, int Height, float Scale) {
LayoutBuilder.setScaleRate(0.3);
B4A_LinkedHashMap.get("lbl_back").vw.setLeft((int)((0*Width) + ((0.12*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setWidth((int)(((0.12*Width) - (0*Width)) - (((0.12*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_back").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_back").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
// lbl_tilte runs from lbl_back's right edge at 0.12 of Width to 0.88 of Width, a width of 0.76.
B4A_LinkedHashMap.get("lbl_tilte").vw.setLeft((int)((B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth()) + ((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_tilte").vw.setWidth((int)(((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) - (((0.88*Width) - (B4A_LinkedHashMap.get("lbl_back").vw.getLeft() + B4A_LinkedHashMap.get("lbl_back").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_tilte").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_tilte").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
// lbl_home fills from 0.88 of Width to the right edge and takes up any truncation remainder.
B4A_LinkedHashMap.get("lbl_home").vw.setLeft((int)((B4A_LinkedHashMap.get("lbl_tilte").vw.getLeft() + B4A_LinkedHashMap.get("lbl_tilte").vw.getWidth()) + ((0.88*Width) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getLeft() + B4A_LinkedHashMap.get("lbl_tilte").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_home").vw.setWidth((int)(((1*Width) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getLeft() + B4A_LinkedHashMap.get("lbl_tilte").vw.getWidth())) - (((1*Width) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getLeft() + B4A_LinkedHashMap.get("lbl_tilte").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_home").vw.setTop((int)((0*Height) + ((0.08*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_home").vw.setHeight((int)(((0.08*Height) - (0*Height)) - (((0.08*Height) - (0*Height)) * 0)));
// The second row splits Width into 0.7, 0.15 and 0.15 for lbl_desc, lbl_share and lbl_print. All
// three take lbl_tilte's bottom as their top and 0.12 of Height as their height.
B4A_LinkedHashMap.get("lbl_desc").vw.setLeft((int)((0*Width) + ((0.7*Width) - (0*Width)) *0));
B4A_LinkedHashMap.get("lbl_desc").vw.setWidth((int)(((0.7*Width) - (0*Width)) - (((0.7*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_desc").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) *0));
B4A_LinkedHashMap.get("lbl_desc").vw.setHeight((int)((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) - ((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("lbl_share").vw.setLeft((int)((B4A_LinkedHashMap.get("lbl_desc").vw.getLeft() + B4A_LinkedHashMap.get("lbl_desc").vw.getWidth()) + ((0.85*Width) - (B4A_LinkedHashMap.get("lbl_desc").vw.getLeft() + B4A_LinkedHashMap.get("lbl_desc").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_share").vw.setWidth((int)(((0.85*Width) - (B4A_LinkedHashMap.get("lbl_desc").vw.getLeft() + B4A_LinkedHashMap.get("lbl_desc").vw.getWidth())) - (((0.85*Width) - (B4A_LinkedHashMap.get("lbl_desc").vw.getLeft() + B4A_LinkedHashMap.get("lbl_desc").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_share").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) *0));
B4A_LinkedHashMap.get("lbl_share").vw.setHeight((int)((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) - ((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("lbl_print").vw.setLeft((int)((B4A_LinkedHashMap.get("lbl_share").vw.getLeft() + B4A_LinkedHashMap.get("lbl_share").vw.getWidth()) + ((1*Width) - (B4A_LinkedHashMap.get("lbl_share").vw.getLeft() + B4A_LinkedHashMap.get("lbl_share").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_print").vw.setWidth((int)(((1*Width) - (B4A_LinkedHashMap.get("lbl_share").vw.getLeft() + B4A_LinkedHashMap.get("lbl_share").vw.getWidth())) - (((1*Width) - (B4A_LinkedHashMap.get("lbl_share").vw.getLeft() + B4A_LinkedHashMap.get("lbl_share").vw.getWidth())) * 0)));
B4A_LinkedHashMap.get("lbl_print").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight()) + ((0.2*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) *0));
B4A_LinkedHashMap.get("lbl_print").vw.setHeight((int)((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) - ((((B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())+0.12*Height) - (B4A_LinkedHashMap.get("lbl_tilte").vw.getTop() + B4A_LinkedHashMap.get("lbl_tilte").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("clv_error_log").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("clv_error_log").vw.setWidth((int)(((0.99*Width) - (0.01*Width)) - (((0.99*Width) - (0.01*Width)) * 0)));
// clv_error_log runs from lbl_desc's bottom at 0.2 of Height to 0.84 of Height, which is 400 to
// 1680 at Height 2000.
B4A_LinkedHashMap.get("clv_error_log").vw.setTop((int)((B4A_LinkedHashMap.get("lbl_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_desc").vw.getHeight()) + ((0.325*Height) - (B4A_LinkedHashMap.get("lbl_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_desc").vw.getHeight())) *0));
B4A_LinkedHashMap.get("clv_error_log").vw.setHeight((int)(((0.84*Height) - (B4A_LinkedHashMap.get("lbl_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_desc").vw.getHeight())) - (((0.84*Height) - (B4A_LinkedHashMap.get("lbl_desc").vw.getTop() + B4A_LinkedHashMap.get("lbl_desc").vw.getHeight())) * 0)));
B4A_LinkedHashMap.get("panel1").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("panel1").vw.setWidth((int)(((0.99*Width) - (0.01*Width)) - (((0.99*Width) - (0.01*Width)) * 0)));
// panel1 runs from the list's bottom to 0.997 of Height, so its height depends on the list ending
// at 0.84. At Height 2000 it spans 1680 to 1994.
B4A_LinkedHashMap.get("panel1").vw.setTop((int)((B4A_LinkedHashMap.get("clv_error_log").vw.getTop() + B4A_LinkedHashMap.get("clv_error_log").vw.getHeight()) + ((0.99*Height) - (B4A_LinkedHashMap.get("clv_error_log").vw.getTop() + B4A_LinkedHashMap.get("clv_error_log").vw.getHeight())) *0));
B4A_LinkedHashMap.get("panel1").vw.setHeight((int)(((0.997*Height) - (B4A_LinkedHashMap.get("clv_error_log").vw.getTop() + B4A_LinkedHashMap.get("clv_error_log").vw.getHeight())) - (((0.997*Height) - (B4A_LinkedHashMap.get("clv_error_log").vw.getTop() + B4A_LinkedHashMap.get("clv_error_log").vw.getHeight())) * 0)));
// label1 and the controls after it use tops from 0.005 of Height. panel1's computed top is not
// added to these values.
B4A_LinkedHashMap.get("label1").vw.setTop((int)((0.005*Height) + ((0.12*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("label1").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("label1").vw.setWidth((int)(((0.17*Width) - (0*Width)) - (((0.17*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("label1").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
// In the first row, label1 spans 0.01 to 0.18 of Width and lbl_start_datetime runs to 0.61. After
// a 0.01 gap, btn_set_start spans 0.62 to 0.74.
B4A_LinkedHashMap.get("lbl_start_datetime").vw.setTop((int)((0.005*Height) + ((0.12*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("lbl_start_datetime").vw.setLeft((int)((B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth()) + ((0.61*Width) - (B4A_LinkedHashMap.get("label1").vw.getLeft() + B4A_LinkedHashMap.get("label1").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_start_datetime").vw.setWidth((int)(((0.43*Width) - (0*Width)) - (((0.43*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_start_datetime").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("btn_set_start").vw.setTop((int)((0.005*Height) + ((0.12*Height) - (0*Height)) *0));
B4A_LinkedHashMap.get("btn_set_start").vw.setLeft((int)(((B4A_LinkedHashMap.get("lbl_start_datetime").vw.getLeft() + B4A_LinkedHashMap.get("lbl_start_datetime").vw.getWidth())+0.01*Width) + (((1*Width) - (0.01*Width)) - (B4A_LinkedHashMap.get("lbl_start_datetime").vw.getLeft() + B4A_LinkedHashMap.get("lbl_start_datetime").vw.getWidth()+0.01*Width)) *0));
B4A_LinkedHashMap.get("btn_set_start").vw.setWidth((int)(((0.12*Width) - (0*Width)) - (((0.12*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("btn_set_start").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
// The second row starts 0.005 of Height below label1. At Height 2000 label1 spans 10 to 150 and
// label2 spans 160 to 300.
B4A_LinkedHashMap.get("label2").vw.setTop((int)((B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())+0.005*Height + (((0.2*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) *0)));
B4A_LinkedHashMap.get("label2").vw.setLeft((int)((0.01*Width) + ((0.99*Width) - (0.01*Width)) *0));
B4A_LinkedHashMap.get("label2").vw.setWidth((int)(((0.17*Width) - (0*Width)) - (((0.17*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("label2").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("lbl_end_datetime").vw.setTop((int)((B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())+0.005*Height + (((0.149*Height) - (B4A_LinkedHashMap.get("label1").vw.getTop() + B4A_LinkedHashMap.get("label1").vw.getHeight())) *0)));
B4A_LinkedHashMap.get("lbl_end_datetime").vw.setLeft((int)((B4A_LinkedHashMap.get("label2").vw.getLeft() + B4A_LinkedHashMap.get("label2").vw.getWidth()) + ((0.61*Width) - (B4A_LinkedHashMap.get("label2").vw.getLeft() + B4A_LinkedHashMap.get("label2").vw.getWidth())) *0));
B4A_LinkedHashMap.get("lbl_end_datetime").vw.setWidth((int)(((0.43*Width) - (0*Width)) - (((0.43*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("lbl_end_datetime").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
// This reads btn_set_start's bottom. btn_set_end lines up with label2 at 0.08 of Height only while
// both rows keep 0.07 heights and 0.005 gaps.
B4A_LinkedHashMap.get("btn_set_end").vw.setTop((int)(((B4A_LinkedHashMap.get("btn_set_start").vw.getTop() + B4A_LinkedHashMap.get("btn_set_start").vw.getHeight())+0.005*Height) + (((0.264*Height) - (B4A_LinkedHashMap.get("btn_set_start").vw.getTop() + B4A_LinkedHashMap.get("btn_set_start").vw.getHeight())) *0)));
B4A_LinkedHashMap.get("btn_set_end").vw.setLeft((int)(((B4A_LinkedHashMap.get("lbl_end_datetime").vw.getLeft() + B4A_LinkedHashMap.get("lbl_end_datetime").vw.getWidth())+0.01*Width) + (((1*Width) - (0.01*Width)) - (B4A_LinkedHashMap.get("lbl_end_datetime").vw.getLeft() + B4A_LinkedHashMap.get("lbl_end_datetime").vw.getWidth()+0.01*Width)) *0));
B4A_LinkedHashMap.get("btn_set_end").vw.setWidth((int)(((0.12*Width) - (0*Width)) - (((0.12*Width) - (0*Width)) * 0)));
B4A_LinkedHashMap.get("btn_set_end").vw.setHeight((int)(((0.07*Height) - (0*Height)) - (((0.07*Height) - (0*Height)) * 0)));
B4A_LinkedHashMap.get("btn_search").vw.setTop((int)((0.005*Height) + ((0.12*Height) - (0*Height)) *0));
// The gap before btn_search is 0.007 of Height, not Width, so it changes with screen height. At
// Width 1000 and Height 2000, btn_set_end ends at 740 and btn_search runs from 754 to 974.
B4A_LinkedHashMap.get("btn_search").vw.setLeft((int)(((B4A_LinkedHashMap.get("btn_set_end").vw.getLeft() + B4A_LinkedHashMap.get("btn_set_end").vw.getWidth())+0.006999999999999999*Height) + (((0.964*Height) - (B4A_LinkedHashMap.get("btn_set_end").vw.getLeft() + B4A_LinkedHashMap.get("btn_set_end").vw.getWidth())) *0)));
B4A_LinkedHashMap.get("btn_search").vw.setWidth((int)(((0.22*Width) - (0*Width)) - (((0.22*Width) - (0*Width)) * 0)));
// A height of 0.145 of Height from a 0.005 top ends at 0.15, the bottom of the second row. So the
// button covers both rows, 10 to 300 at Height 2000.
B4A_LinkedHashMap.get("btn_search").vw.setHeight((int)(((0.145*Height) - (0*Height)) - (((0.145*Height) - (0*Height)) * 0)));
}
}
