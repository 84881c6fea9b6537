/*
 * Positions a screen's views as fractions of the given width and height after a uniform scale
 * pass. A three-view bar 0.08h tall runs along the top. Three full-width blocks are stacked below
 * it, each starting where the block above ends. The statements read back bounds already set on
 * earlier views, so their order matters.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_view {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll applies it. The bounds set below then replace each view's scaled
// position and size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The zero-multiplied terms drop out, so lbl_back covers 0 to 0.12w across and 0 to 0.08h down.
views.get("lbl_back").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("lbl_back").vw.setWidth((int)(((0.12*width) - (0*width)) - (((0.12*width) - (0*width)) * 0)));
views.get("lbl_back").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("lbl_back").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
// The left reduces to lbl_back's left, which is 0, not its right edge.
views.get("label1").vw.setLeft((int)(views.get("lbl_back").vw.getLeft() + ((0.12*width) - (views.get("lbl_back").vw.getLeft())) *0));
// The width is 0.88w minus lbl_back's left. At 1000 wide, label1 runs from 0 to 880.
views.get("label1").vw.setWidth((int)(((0.88*width) - (views.get("lbl_back").vw.getLeft())) - (((0.88*width) - (views.get("lbl_back").vw.getLeft())) * 0)));
views.get("label1").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("label1").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
views.get("lbl_home").vw.setLeft((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) + ((0.88*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) *0));
// lbl_home fills from label1's right edge to the full width, which is 1000 - 880 = 120 at 1000
// wide.
views.get("lbl_home").vw.setWidth((int)(((1*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) - (((1*width) - (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) * 0)));
views.get("lbl_home").vw.setTop((int)((0*height) + ((0.08*height) - (0*height)) *0));
views.get("lbl_home").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
// lbl_country_name starts at label1's bottom edge, which is 160 at 2000 high. It is full width and
// 0.12h tall, and the 0.12w term in its left is multiplied by zero, so its left is 0.
views.get("lbl_country_name").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + ((0.2*height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) *0));
views.get("lbl_country_name").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("lbl_country_name").vw.setWidth((int)(((1*width) - (0*width)) - (((1*width) - (0*width)) * 0)));
views.get("lbl_country_name").vw.setHeight((int)(((0.12*height) - (0*height)) - (((0.12*height) - (0*height)) * 0)));
// tablayout stacks under lbl_country_name. At 2000 high, lbl_country_name runs from 160 to 400, so
// tablayout runs from 400 to 560.
views.get("tablayout").vw.setTop((int)((views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight()) + ((0.32*height) - (views.get("lbl_country_name").vw.getTop() + views.get("lbl_country_name").vw.getHeight())) *0));
views.get("tablayout").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("tablayout").vw.setWidth((int)(((1*width) - (0*width)) - (((1*width) - (0*width)) * 0)));
views.get("tablayout").vw.setHeight((int)(((0.08*height) - (0*height)) - (((0.08*height) - (0*height)) * 0)));
views.get("vp").vw.setTop((int)((views.get("tablayout").vw.getTop() + views.get("tablayout").vw.getHeight()) + ((0.4*height) - (views.get("tablayout").vw.getTop() + views.get("tablayout").vw.getHeight())) *0));
views.get("vp").vw.setLeft((int)((0*width) + ((0.12*width) - (0*width)) *0));
views.get("vp").vw.setWidth((int)(((1*width) - (0*width)) - (((1*width) - (0*width)) * 0)));
// The heights 0.08, 0.12, 0.08 and 0.72 add up to the whole height, so vp ends at the bottom edge.
// At 2000 high it runs from 560 to 2000; truncation can move this by a pixel.
views.get("vp").vw.setHeight((int)(((0.72*height) - (0*height)) - (((0.72*height) - (0*height)) * 0)));
}
}
