/*
 * Places clv_01 at the top-left corner, full width and 71% of the height, after all views are
 * scaled at rate 0.3. A height of 800 gives 568.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_clv01 {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3d);
    LayoutBuilder.scaleAll(views);
    views.get("clv_01").vw.setLeft((int)(0.0));
    views.get("clv_01").vw.setWidth((int)((1.0 * width) - 0.0));
    views.get("clv_01").vw.setTop((int)(0.0));
    views.get("clv_01").vw.setHeight((int)((0.71 * height) - 0.0));
  }
}
