package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_backup_restore {
  /**
   * Header plus two icon-and-label rows (export, restore), each followed by a thin divider. All
   * offsets chain from bounds set earlier, so order matters.
   */
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3d);
    LayoutBuilder.scaleAll(views);
    views.get("label1").vw.setLeft((int)((0.0 * (double)width) + (double)Double.parseDouble("0")));
    views.get("label1").vw.setWidth((int)((1.0 * (double)width) - (0.0 * (double)width)));
    views.get("label1").vw.setTop((int)((0.0 * (double)height) + (double)Double.parseDouble("0")));
    views.get("label1").vw.setHeight((int)((0.1 * (double)height) - (0.0 * (double)height)));
    // Shares the top-left corner and the header band with label1, which spans the full width.
    views.get("lbl_back").vw.setLeft((int)((0.0 * (double)width) + (double)Double.parseDouble("0")));
    views.get("lbl_back").vw.setWidth((int)((0.12 * (double)width) - (0.0 * (double)width)));
    views.get("lbl_back").vw.setTop((int)((double)Double.parseDouble("0")));
    views.get("lbl_back").vw.setHeight((int)((0.1 * (double)height) - (double)Double.parseDouble("0")));
    // Starts 2 × scale pixels below the header. With scale 2 and height 1000, the row starts at
    // 104.
    views.get("lbl_export_icon").vw.setTop((int)(((double)views.get("label1").vw.getTop()) + views.get("label1").vw.getHeight() + (double)Double.parseDouble("2") * scale));
    views.get("lbl_export_icon").vw.setLeft((int)((0.02 * (double)width) + (double)Double.parseDouble("0")));
    views.get("lbl_export_icon").vw.setWidth((int)((0.1 * (double)width) + (double)Double.parseDouble("0")));
    views.get("lbl_export_icon").vw.setHeight((int)((0.07 * (double)height) + (double)Double.parseDouble("0")));
    views.get("lbl_backup").vw.setTop((int)(((double)views.get("label1").vw.getTop()) + views.get("label1").vw.getHeight() + (double)Double.parseDouble("2") * scale));
    views.get("lbl_backup").vw.setLeft((int)(((double)views.get("lbl_export_icon").vw.getLeft()) + views.get("lbl_export_icon").vw.getWidth()));
    // Subtracting the icon width from 0.96 × width makes the row end at 0.98 × width. A width of
    // 1000 gives 120 to 980.
    views.get("lbl_backup").vw.setWidth((int)((0.96 * (double)width) - views.get("lbl_export_icon").vw.getWidth()));
    views.get("lbl_backup").vw.setHeight((int)((0.07 * (double)height) + (double)Double.parseDouble("0")));
    views.get("label2").vw.setTop((int)(((double)views.get("lbl_backup").vw.getTop()) + views.get("lbl_backup").vw.getHeight() + (double)Double.parseDouble("1") * scale));
    views.get("label2").vw.setLeft((int)((0.02 * (double)width) + (double)Double.parseDouble("0")));
    views.get("label2").vw.setWidth((int)((0.96 * (double)width) + (double)Double.parseDouble("0")));
    // A divider only 1 × scale pixels tall. Scale values below 1 truncate it to 0.
    views.get("label2").vw.setHeight((int)((1.0 * (double)Double.parseDouble("1")) * scale));
    views.get("lbl_import_icon").vw.setTop((int)(((double)views.get("label2").vw.getTop()) + views.get("label2").vw.getHeight() + (double)Double.parseDouble("2") * scale));
    views.get("lbl_import_icon").vw.setLeft((int)((0.02 * (double)width) + (double)Double.parseDouble("0")));
    views.get("lbl_import_icon").vw.setWidth((int)((0.1 * (double)width) + (double)Double.parseDouble("0")));
    views.get("lbl_import_icon").vw.setHeight((int)((0.07 * (double)height) + (double)Double.parseDouble("0")));
    views.get("lbl_restore").vw.setTop((int)(((double)views.get("label2").vw.getTop()) + views.get("label2").vw.getHeight() + (double)Double.parseDouble("2") * scale));
    views.get("lbl_restore").vw.setLeft((int)(((double)views.get("lbl_import_icon").vw.getLeft()) + views.get("lbl_import_icon").vw.getWidth()));
    views.get("lbl_restore").vw.setWidth((int)((0.96 * (double)width) - views.get("lbl_import_icon").vw.getWidth()));
    views.get("lbl_restore").vw.setHeight((int)((0.07 * (double)height) + (double)Double.parseDouble("0")));
    views.get("label5").vw.setTop((int)(((double)views.get("lbl_restore").vw.getTop()) + views.get("lbl_restore").vw.getHeight() + (double)Double.parseDouble("1") * scale));
    views.get("label5").vw.setLeft((int)((0.02 * (double)width) + (double)Double.parseDouble("0")));
    views.get("label5").vw.setWidth((int)((0.96 * (double)width) + (double)Double.parseDouble("0")));
    views.get("label5").vw.setHeight((int)((1.0 * (double)Double.parseDouble("1")) * scale));
  }
}
