/*
 * Positions the views of a lift status screen. A header row of lbl_back, label1 and lbl_home spans
 * the top 8%, with a full-width lbl_country_name beneath it. Next come a row of lbl_up,
 * lbl_floor_number and lbl_down, then the large image view iv1, then a bottom row of three
 * 0.12*width boxes, each with a 0.03*height caption. Every row takes its top from the bottom of
 * the view above, and within a row each view starts at its left neighbour's right edge, so the
 * statements must run in order. A name missing from the map makes get return null, and the .vw
 * access then throws.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_lift_status{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl_back").vw.setLeft((int) (0.0*width));
views.get("lbl_back").vw.setWidth((int) (0.12*width-0.0*width));
views.get("lbl_back").vw.setTop(0);
views.get("lbl_back").vw.setHeight((int) (0.08*height-0.0));
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setWidth((int) (0.88*width-(views.get("lbl_back").vw.getLeft()+views.get("lbl_back").vw.getWidth())));
views.get("label1").vw.setTop((int) (0.0*height));
views.get("label1").vw.setHeight((int) (0.08*height-0.0*height));
// lbl_home fills whatever remains after label1, so the header ends exactly at width however the
// earlier casts truncate.
views.get("lbl_home").vw.setLeft((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_home").vw.setWidth((int) (1.0*width-(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())));
views.get("lbl_home").vw.setTop(0);
views.get("lbl_home").vw.setHeight((int) (0.08*height-0.0));
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("lbl_country_name").vw.setLeft((int) (0.0*width));
views.get("lbl_country_name").vw.setWidth((int) (1.0*width));
views.get("lbl_country_name").vw.setHeight((int) (0.12*height));
views.get("lbl_up").vw.setTop((int) (views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+0.01*height));
views.get("lbl_up").vw.setLeft((int) (0.1*width));
views.get("lbl_up").vw.setWidth((int) (0.12*width));
views.get("lbl_up").vw.setHeight((int) (0.1*height));
views.get("lbl_floor_number").vw.setTop((int) (views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+0.01*height));
// The up/floor/down row spans from 0.1*width to about 0.89*width (0.1 + 0.12 + 0.55 + 0.12), the
// same right edge as iv1 below (0.1 + 0.79).
views.get("lbl_floor_number").vw.setLeft((int)((views.get("lbl_up").vw.getLeft()+views.get("lbl_up").vw.getWidth())));
views.get("lbl_floor_number").vw.setWidth((int) (0.55*width));
views.get("lbl_floor_number").vw.setHeight((int) (0.1*height));
views.get("lbl_down").vw.setTop((int) (views.get("lbl_country_name").vw.getTop()+views.get("lbl_country_name").vw.getHeight()+0.01*height));
views.get("lbl_down").vw.setLeft((int)((views.get("lbl_floor_number").vw.getLeft()+views.get("lbl_floor_number").vw.getWidth())));
views.get("lbl_down").vw.setWidth((int) (0.12*width));
views.get("lbl_down").vw.setHeight((int) (0.1*height));
views.get("iv1").vw.setTop((int) (views.get("lbl_floor_number").vw.getTop()+views.get("lbl_floor_number").vw.getHeight()+0.01*height));
views.get("iv1").vw.setLeft((int) (0.1*width));
views.get("iv1").vw.setWidth((int) (0.79*width));
views.get("iv1").vw.setHeight((int) (0.56*height));
// At height 1000 the stack runs header 0–80, country 80–200, floor row 210–310, iv1 320–880 and
// the bottom boxes 890–990.
views.get("lbl_ovl").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.01*height));
views.get("lbl_ovl").vw.setLeft((int) (0.1*width));
views.get("lbl_ovl").vw.setWidth((int) (0.12*width));
views.get("lbl_ovl").vw.setHeight((int) (0.1*height));
// Captions start 0.08*height below iv1 and are 0.03*height tall, so they overlap the lowest
// 0.03*height of the boxes and end with them, e.g. 960–990 at height 1000.
views.get("label2").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.08*height));
views.get("label2").vw.setLeft((int) (0.1*width));
views.get("label2").vw.setWidth((int) (0.12*width));
views.get("label2").vw.setHeight((int) (0.03*height));
views.get("lbl_fire").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.01*height));
// Each box starts 0.01*width after the previous box's right edge: lbl_ovl at 0.1*width, lbl_fire
// near 0.23*width and lbl_mtn near 0.36*width. Each caption copies the left edge of the box above
// it.
views.get("lbl_fire").vw.setLeft((int) (views.get("lbl_ovl").vw.getLeft()+views.get("lbl_ovl").vw.getWidth()+0.01*width));
views.get("lbl_fire").vw.setWidth((int) (0.12*width));
views.get("lbl_fire").vw.setHeight((int) (0.1*height));
views.get("label3").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.08*height));
views.get("label3").vw.setLeft((int) (views.get("lbl_ovl").vw.getLeft()+views.get("lbl_ovl").vw.getWidth()+0.01*width));
views.get("label3").vw.setWidth((int) (0.12*width));
views.get("label3").vw.setHeight((int) (0.03*height));
views.get("lbl_mtn").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.01*height));
views.get("lbl_mtn").vw.setLeft((int) (views.get("lbl_fire").vw.getLeft()+views.get("lbl_fire").vw.getWidth()+0.01*width));
views.get("lbl_mtn").vw.setWidth((int) (0.12*width));
views.get("lbl_mtn").vw.setHeight((int) (0.1*height));
views.get("label4").vw.setTop((int) (views.get("iv1").vw.getTop()+views.get("iv1").vw.getHeight()+0.08*height));
views.get("label4").vw.setLeft((int) (views.get("lbl_fire").vw.getLeft()+views.get("lbl_fire").vw.getWidth()+0.01*width));
views.get("label4").vw.setWidth((int) (0.12*width));
views.get("label4").vw.setHeight((int) (0.03*height));
}
}
