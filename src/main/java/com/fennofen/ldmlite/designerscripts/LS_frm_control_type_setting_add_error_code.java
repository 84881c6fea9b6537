/*
 * Lays out a form of seven named views: a full-width title bar with a back view over its left 12%x
 * and a save view over its right 12%x, and a full-width strip under it. Below come a row pairing a
 * label from 1%x to 40%x with a control reaching 99%x, then a description field. Every lower top
 * is derived from the bottom of a view set earlier, so the statements must keep their order.
 * label1 is set first because lbl_save's left reads label1's width.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no fields; all geometry comes from the arguments and from views placed earlier in the same
 * call.
 */
public class LS_frm_control_type_setting_add_error_code { 
        /**
         * Each key read must exist in views, because a missing one gives null from get and a
         * NullPointerException at .vw. The (int) casts truncate each result, and later rows read
         * back those truncated values.
         */
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
            int width, int height, float scale) { 
		// The rate is set before scaleAll so that call uses it.
		LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs first, and the setters below replace position and size for each named
        // view. At width 720 and height 1280, label1 spans 0 to 720 and is 128 high. lbl_save's
        // left is 720 minus 86.4, truncated to 633, and its width is 86, so it ends at 719 and
        // both corner views overlap label1's area. lbl_control_type sits at 128 with height 102.
        // label2 and spn_error_code sit at 236 with height 121, spn_error_code spanning 287 to
        // 712. edt_error_desc sits at 363 with height 185 (14.5%y truncated).
        LayoutBuilder.scaleAll(views);
        //BA.debugLine="label1.Left=0%x";
views.get("label1").vw.setLeft((int)((0d / 100 * width)));
        //BA.debugLine="label1.Width=100%x-(0%x)";
views.get("label1").vw.setWidth((int)(((100d / 100 * width) - (0d / 100 * width))));
        //BA.debugLine="label1.Top=0%y";
views.get("label1").vw.setTop((int)((0d / 100 * height)));
        //BA.debugLine="label1.Height=10%y-(0%y)";
views.get("label1").vw.setHeight((int)(((10d / 100 * height) - (0d / 100 * height))));
        //BA.debugLine="lbl_back.Left=0%x";
views.get("lbl_back").vw.setLeft((int)((0d / 100 * width)));
        //BA.debugLine="lbl_back.Width=12%x-(0%x)";
views.get("lbl_back").vw.setWidth((int)(((12d / 100 * width) - (0d / 100 * width))));
        //BA.debugLine="lbl_back.Top=0";
views.get("lbl_back").vw.setTop((int)(0d));
        //BA.debugLine="lbl_back.Height=10%y-(0)";
views.get("lbl_back").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="lbl_save.Left=label1.Width-12%x";
views.get("lbl_save").vw.setLeft((int)((views.get("label1").vw.getWidth()-12d / 100 * width)));
        //BA.debugLine="lbl_save.Width=100%x-(label1.Width-12%x)";
views.get("lbl_save").vw.setWidth((int)(((100d / 100 * width) - ((views.get("label1").vw.getWidth()-12d / 100 * width)))));
        //BA.debugLine="lbl_save.Top=0";
views.get("lbl_save").vw.setTop((int)(0d));
        //BA.debugLine="lbl_save.Height=10%y-(0)";
views.get("lbl_save").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="lbl_control_type.Left=1%x";
views.get("lbl_control_type").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="lbl_control_type.Width=99%x-(1%x)";
views.get("lbl_control_type").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="lbl_control_type.Top=label1.Top+label1.Height";
views.get("lbl_control_type").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
        //BA.debugLine="lbl_control_type.Height=label1.Top+label1.Height+";
views.get("lbl_control_type").vw.setHeight((int)(((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+8d / 100 * height) - ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()))));
        //BA.debugLine="label2.Left=1%x";
views.get("label2").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="label2.Width=40%x-(1%x)";
views.get("label2").vw.setWidth((int)(((40d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="label2.Top=lbl_control_type.Top+lbl_control_type.";
views.get("label2").vw.setTop((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="label2.Height=lbl_control_type.Top+lbl_control_ty";
views.get("label2").vw.setHeight((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+10d / 100 * height) - (((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="spn_error_code.Left=label2.Width+label2.Left";
views.get("spn_error_code").vw.setLeft((int)((views.get("label2").vw.getWidth()+views.get("label2").vw.getLeft())));
        //BA.debugLine="spn_error_code.Width=(60%x+label2.Width)-(label2.W";
views.get("spn_error_code").vw.setWidth((int)(((60d / 100 * width+views.get("label2").vw.getWidth())) - ((views.get("label2").vw.getWidth()+views.get("label2").vw.getLeft()))));
        //BA.debugLine="spn_error_code.Top=lbl_control_type.Top+lbl_contr";
views.get("spn_error_code").vw.setTop((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="spn_error_code.Height=lbl_control_type.Top+lbl_co";
views.get("spn_error_code").vw.setHeight((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+10d / 100 * height) - (((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="edt_error_desc.Left=1%x";
views.get("edt_error_desc").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="edt_error_desc.Width=99%x-(1%x)";
views.get("edt_error_desc").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="edt_error_desc.Top=label2.Top+label2.Height+0.5%y";
views.get("edt_error_desc").vw.setTop((int)(((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="edt_error_desc.Height=label2.Top+label2.Height+15";
views.get("edt_error_desc").vw.setHeight((int)(((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+15d / 100 * height) - (((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+0.5d / 100 * height))));
	} 
}
