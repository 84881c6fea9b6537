/*
 * Lays out a form of nine named views: a top bar of back, title and save views, and a full-width
 * strip under it. Below that come two rows, each pairing a label from 1%x to 40%x with a control
 * reaching 99%x, with a full-width description field between them. Each lower view's top is the
 * bottom of the view above plus a 0.5%y gap, so the views must be set in the order shown. All
 * sizes come from the given width and height.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no fields; every value is recomputed per call from the arguments and from views already
 * placed in that call.
 */
public class LS_frm_control_type_setting_add_control { 
        /**
         * Every key used below must be present in views, or get returns null and .vw throws a
         * NullPointerException. Heights in the lower rows have the form (anchor + N%y) - (anchor +
         * 0.5%y), which leaves N minus 0.5 percent of height. Both sides are computed in double,
         * so the anchor cancels and only the final value is truncated.
         */
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
            int width, int height, float scale) { 
		// The rate is set before scaleAll so that call uses it.
		LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs before the explicit setters, which replace left, top, width and height for
        // each named view. At width 720 and height 1280, the top bar is 86, 547 and 87 wide and
        // 128 high, and lbl_control_type sits at 128 with height 102. lbl_control_prefix sits at
        // left 7, width 280, top 236 (236.4), height 121 (121.6). spn_control_number starts at 287
        // with width 425 (60%x minus 7), ending at 712. edt_control_desc sits at 363 with height
        // 185, and label2 and spn_page_no sit at 554 with height 121.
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
        //BA.debugLine="lbl_save.Left=label1.Width+label1.Left";
views.get("lbl_save").vw.setLeft((int)((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())));
        //BA.debugLine="lbl_save.Width=100%x-(label1.Width+label1.Left)";
views.get("lbl_save").vw.setWidth((int)(((100d / 100 * width) - ((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())))));
        //BA.debugLine="lbl_save.Top=0";
views.get("lbl_save").vw.setTop((int)(0d));
        //BA.debugLine="lbl_save.Height=10%y-0";
views.get("lbl_save").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="lbl_control_type.Left=1%x";
views.get("lbl_control_type").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="lbl_control_type.Width=99%x-1%x";
views.get("lbl_control_type").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="lbl_control_type.Top=label1.Top+label1.Height";
views.get("lbl_control_type").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
        //BA.debugLine="lbl_control_type.Height=label1.Top+label1.Height+";
views.get("lbl_control_type").vw.setHeight((int)(((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+8d / 100 * height) - ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()))));
        //BA.debugLine="lbl_control_prefix.Left=1%x";
views.get("lbl_control_prefix").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="lbl_control_prefix.Width=40%x-1%x";
views.get("lbl_control_prefix").vw.setWidth((int)(((40d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="lbl_control_prefix.Top=lbl_control_type.Top+lbl_c";
views.get("lbl_control_prefix").vw.setTop((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="lbl_control_prefix.Height=lbl_control_type.Top+lb";
views.get("lbl_control_prefix").vw.setHeight((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+10d / 100 * height) - (((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="spn_control_number.Left=lbl_control_prefix.Width+";
views.get("spn_control_number").vw.setLeft((int)((views.get("lbl_control_prefix").vw.getWidth()+views.get("lbl_control_prefix").vw.getLeft())));
        //BA.debugLine="spn_control_number.Width=(60%x+lbl_control_prefix";
views.get("spn_control_number").vw.setWidth((int)(((60d / 100 * width+views.get("lbl_control_prefix").vw.getWidth())) - ((views.get("lbl_control_prefix").vw.getWidth()+views.get("lbl_control_prefix").vw.getLeft()))));
        //BA.debugLine="spn_control_number.Top=lbl_control_type.Top+lbl_c";
views.get("spn_control_number").vw.setTop((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="spn_control_number.Height=lbl_control_type.Top+lb";
views.get("spn_control_number").vw.setHeight((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+10d / 100 * height) - (((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="edt_control_desc.Left=1%x";
views.get("edt_control_desc").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="edt_control_desc.Width=99%x-1%x";
views.get("edt_control_desc").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="edt_control_desc.Top=lbl_control_prefix.Top+lbl_c";
views.get("edt_control_desc").vw.setTop((int)(((views.get("lbl_control_prefix").vw.getTop()+views.get("lbl_control_prefix").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="edt_control_desc.Height=lbl_control_prefix.Top+lb";
views.get("edt_control_desc").vw.setHeight((int)(((views.get("lbl_control_prefix").vw.getTop()+views.get("lbl_control_prefix").vw.getHeight())+15d / 100 * height) - (((views.get("lbl_control_prefix").vw.getTop()+views.get("lbl_control_prefix").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="label2.Left=1%x";
views.get("label2").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="label2.Width=40%x-1%x";
views.get("label2").vw.setWidth((int)(((40d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="label2.Top=edt_control_desc.Top+edt_control_desc.";
views.get("label2").vw.setTop((int)(((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="label2.Height=edt_control_desc.Top+edt_control_de";
views.get("label2").vw.setHeight((int)(((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+10d / 100 * height) - (((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="spn_page_no.Left=label2.Width+label2.Left";
views.get("spn_page_no").vw.setLeft((int)((views.get("label2").vw.getWidth()+views.get("label2").vw.getLeft())));
        //BA.debugLine="spn_page_no.Width=(60%x+label2.Width)-(label2.Wid";
views.get("spn_page_no").vw.setWidth((int)(((60d / 100 * width+views.get("label2").vw.getWidth())) - ((views.get("label2").vw.getWidth()+views.get("label2").vw.getLeft()))));
        //BA.debugLine="spn_page_no.Top=edt_control_desc.Top+edt_control";
views.get("spn_page_no").vw.setTop((int)(((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="spn_page_no.Height=edt_control_desc.Top+edt_contr";
views.get("spn_page_no").vw.setHeight((int)(((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+10d / 100 * height) - (((views.get("edt_control_desc").vw.getTop()+views.get("edt_control_desc").vw.getHeight())+0.5d / 100 * height))));
	} 
}
