/*
 * Lays out an edit form of nine named views: a top bar of back, title, delete and save views, two
 * stacked full-width strips, a full-width description field, and a row pairing a label from 1%x to
 * 40%x with a control reaching 99%x. Tops chain from the bottoms of views set earlier. The save
 * view's width is whatever remains of the given width after the three views to its left, so the
 * statements must keep their order.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Keeps no fields; every value is recomputed per call.
 */
public class LS_frm_control_type_setting_edit_control { 
        /**
         * All nine keys must be present in views, since get returns null for a missing one and .vw
         * would then throw. Several expressions have the form (a + N%x) - a or (a + N%y) - a.
         * There the anchor cancels in double arithmetic, so the result is N percent, up to
         * rounding, truncated once by the (int) cast.
         */
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
            int width, int height, float scale) { 
		// The rate is set before scaleAll so that call uses it.
		LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs first, and the setters below replace left, top, width and height for each
        // named view. At width 720 and height 1280, lbl_back is 86 wide and label1 starts at 86
        // with width 460 (460.8). lbl_delete starts at 546 with width 86, and lbl_save starts at
        // 632 and takes the remaining 88, so the bar ends at 720. lbl_control_type sits at 128 and
        // lbl_control at 230, each 102 high. edt_control_desc sits at 338 with height 121, and
        // label2 and spn_page_no sit at 465 with height 121, spn_page_no spanning 287 to 712.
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
        //BA.debugLine="label1.Width=lbl_back.Width+lbl_back.Left+64%x-(l";
views.get("label1").vw.setWidth((int)(((views.get("lbl_back").vw.getWidth()+views.get("lbl_back").vw.getLeft())+64d / 100 * width) - ((views.get("lbl_back").vw.getWidth()+views.get("lbl_back").vw.getLeft()))));
        //BA.debugLine="label1.Top=0%y";
views.get("label1").vw.setTop((int)((0d / 100 * height)));
        //BA.debugLine="label1.Height=10%y-0%y";
views.get("label1").vw.setHeight((int)(((10d / 100 * height) - (0d / 100 * height))));
        //BA.debugLine="lbl_delete.Left=label1.Width+label1.Left";
views.get("lbl_delete").vw.setLeft((int)((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())));
        //BA.debugLine="lbl_delete.Width=label1.Width+label1.Left+12%x-(l";
views.get("lbl_delete").vw.setWidth((int)(((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft())+12d / 100 * width) - ((views.get("label1").vw.getWidth()+views.get("label1").vw.getLeft()))));
        //BA.debugLine="lbl_delete.Top=0";
views.get("lbl_delete").vw.setTop((int)(0d));
        //BA.debugLine="lbl_delete.Height=10%y-0";
views.get("lbl_delete").vw.setHeight((int)(((10d / 100 * height) - (0d))));
        //BA.debugLine="lbl_save.Left=lbl_delete.Width+lbl_delete.Left";
views.get("lbl_save").vw.setLeft((int)((views.get("lbl_delete").vw.getWidth()+views.get("lbl_delete").vw.getLeft())));
        //BA.debugLine="lbl_save.Width=100%x-(lbl_delete.Width+lbl_delete";
views.get("lbl_save").vw.setWidth((int)(((100d / 100 * width) - ((views.get("lbl_delete").vw.getWidth()+views.get("lbl_delete").vw.getLeft())))));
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
        //BA.debugLine="lbl_control_type.Height=label1.Height+label1.Top+";
views.get("lbl_control_type").vw.setHeight((int)(((views.get("label1").vw.getHeight()+views.get("label1").vw.getTop())+8d / 100 * height) - ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()))));
        //BA.debugLine="lbl_control.Left=1%x";
views.get("lbl_control").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="lbl_control.Width=99%x-1%x";
views.get("lbl_control").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="lbl_control.Top=lbl_control_type.Top+lbl_control_";
views.get("lbl_control").vw.setTop((int)((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())));
        //BA.debugLine="lbl_control.Height=lbl_control_type.Top+lbl_contr";
views.get("lbl_control").vw.setHeight((int)(((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight())+8d / 100 * height) - ((views.get("lbl_control_type").vw.getTop()+views.get("lbl_control_type").vw.getHeight()))));
        //BA.debugLine="edt_control_desc.Left=1%x";
views.get("edt_control_desc").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="edt_control_desc.Width=99%x-1%x";
views.get("edt_control_desc").vw.setWidth((int)(((99d / 100 * width) - (1d / 100 * width))));
        //BA.debugLine="edt_control_desc.Top=lbl_control.Top+lbl_control.";
views.get("edt_control_desc").vw.setTop((int)(((views.get("lbl_control").vw.getTop()+views.get("lbl_control").vw.getHeight())+0.5d / 100 * height)));
        //BA.debugLine="edt_control_desc.Height=lbl_control.Top+lbl_contr";
views.get("edt_control_desc").vw.setHeight((int)(((views.get("lbl_control").vw.getTop()+views.get("lbl_control").vw.getHeight())+10d / 100 * height) - (((views.get("lbl_control").vw.getTop()+views.get("lbl_control").vw.getHeight())+0.5d / 100 * height))));
        //BA.debugLine="label2.Left=1%x";
views.get("label2").vw.setLeft((int)((1d / 100 * width)));
        //BA.debugLine="label2.Width=40%x-(1%x)";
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
