/*
 * Sizes pnldrawing and panel1 to cover the full given width and height from the top-left corner,
 * after scaling all views, so the two end up with identical bounds.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_qr_camera{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnldrawing").vw.setTop((int) (height*0.0));
// height*0.0 is 0 for any height, so the left edge is 0.
views.get("pnldrawing").vw.setLeft((int) (height*0.0));
views.get("pnldrawing").vw.setWidth((int) (width*1.0));
views.get("pnldrawing").vw.setHeight((int) (height*1.0));
views.get("panel1").vw.setTop((int) (height*0.0));
views.get("panel1").vw.setLeft((int) (height*0.0));
views.get("panel1").vw.setWidth((int) (width*1.0));
views.get("panel1").vw.setHeight((int) (height*1.0));
}
}
