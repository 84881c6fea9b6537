/*
 * Lays out a screen of five named views: a three-part top bar, a full-width strip under it, and a
 * list filling the rest. It sets each view's left, top, width and height from percentages of the
 * given width and height. Most views are chained off the edges of views set earlier, so the
 * statements must keep their order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_control_type_setting { 
        /**
         * Every key read here must be in views, since get returns null for a missing key and the
         * .vw access after it would throw a NullPointerException. Each (int) cast truncates, and
         * later views read back those truncated values rather than the exact percentages.
         */
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
            int width, int height, float scale) { 
		// The rate is set before scaleAll runs so that call scales with it.
		LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs before the explicit setters, which then replace left, top, width and
        // height for each view named below. At width 720 and height 1280, lbl_back is 86 wide
        // (86.4 truncated). label1 starts at 86 with width 547 (633.6 minus 86), and lbl_add
        // starts at 633 with width 87, so the bar ends at 720 exactly. lbl_control_type's height
        // reduces to 10%y minus label1.Top, which is 128. clv_main starts at 256 with height 1024,
        // ending at 1280.
        LayoutBuilder.scaleAll(views);
        //BA.debugLine="lbl_back.Left=0%x";
views.get("lbl_back").vw.setLeft((int)((0d / 100 * width)));
        //BA.debugLine="lbl_back.Width=12%x-0%x";
views.get("lbl_back").vw.setWidth((int)(((12d / 100 * width) - (0d / 100 * width))));
        //BA.debugLine="lbl_back.Top=0";
views.get("lbl_back").vw.setTop((int)(0d));
        //BA.debugLine="lbl_back.Height=10%y-0";
views.get("lbl_back").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="label1.Left=lbl_back.Width+lbl_back.Left";
views.get("label1").vw.setLeft((int)((views.get("lbl_back").vw.getWidth()+views.get("lbl_back").vw.getLeft())));
        //BA.debugLine="label1.Width=88%x-(lbl_back.Width+lbl_back.Left)";
views.get("label1").vw.setWidth((int)(((88d / 100 * width) - ((views.get("lbl_back").vw.getWidth()+views.get("lbl_back").vw.getLeft())))));
        //BA.debugLine="label1.Top=0%y";
views.get("label1").vw.setTop((int)((0d / 100 * height)));
        //BA.debugLine="label1.Height=10%y-0%y";
views.get("label1").vw.setHeight((int)(((10d / 100 * height) - (0d / 100 * height))));
        //BA.debugLine="lbl_add.Left=label1.Width+label1.Left";
views.get("lbl_add").vw.setLeft((int)((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())));
        //BA.debugLine="lbl_add.Width=100%x-(label1.Width+label1.Left)";
views.get("lbl_add").vw.setWidth((int)(((100d / 100 * width) - ((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())))));
        //BA.debugLine="lbl_add.Top=0";
views.get("lbl_add").vw.setTop((int)(0d));
        //BA.debugLine="lbl_add.Height=10%y-0";
views.get("lbl_add").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="lbl_control_type.Left=1%x";
views.get("lbl_control_type").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="lbl_control_type.Width=99%x-1%x";
views.get("lbl_control_type").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="lbl_control_type.Top=label1.Top+label1.Height";
views.get("lbl_control_type").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
        //BA.debugLine="lbl_control_type.Height=(10%y+label1.Height)-(lab";
views.get("lbl_control_type").vw.setHeight((int)(((10d / 100 * height+views.get("label1").vw.getHeight()) - ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())))));
        //BA.debugLine="clv_main.Top=lbl_control_type.Top+lbl_control_ty";
views.get("clv_main").vw.setTop((int)((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())));
        //BA.debugLine="clv_main.Left=0%x";
views.get("clv_main").vw.setLeft((int)((0d / 100 * width)));
        //BA.debugLine="clv_main.Width=100%x";
views.get("clv_main").vw.setWidth((int)((100d / 100 * width)));
        //BA.debugLine="clv_main.Height=80%y";
views.get("clv_main").vw.setHeight((int)((80d / 100 * height)));
	} 
}
