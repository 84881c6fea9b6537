/*
 * Lays out a backup-and-restore form: a full-width title bar 10% of the height tall, then two
 * rows. Each row is an icon with a wider label beside it, followed by a thin divider. Gaps and
 * divider thickness are multiples of scale, while other sizes are fractions of width and height.
 * Each row reads the position of the one above it, so the statement order matters.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_backup_restore {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3d);
    LayoutBuilder.scaleAll(views);
    views.get("label1").vw.setLeft((int)((0.0 * width) + 0.0));
    views.get("label1").vw.setWidth((int)((1.0 * width) - (0.0 * width)));
    views.get("label1").vw.setTop((int)((0.0 * height) + 0.0));
    views.get("label1").vw.setHeight((int)((0.1 * height) - (0.0 * height)));
    // lbl_back overlaps the left 12% of label1 and shares its top and height, instead of sitting
    // beside it.
    views.get("lbl_back").vw.setLeft((int)((0.0 * width) + 0.0));
    views.get("lbl_back").vw.setWidth((int)((0.12 * width) - (0.0 * width)));
    views.get("lbl_back").vw.setTop((int)(0.0));
    views.get("lbl_back").vw.setHeight((int)((0.1 * height) - 0.0));
    views.get("lbl_export_icon").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 2.0 * scale));
    views.get("lbl_export_icon").vw.setLeft((int)((0.02 * width) + 0.0));
    views.get("lbl_export_icon").vw.setWidth((int)((0.1 * width) + 0.0));
    views.get("lbl_export_icon").vw.setHeight((int)((0.07 * height) + 0.0));
    views.get("lbl_backup").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 2.0 * scale));
    views.get("lbl_backup").vw.setLeft((int)(views.get("lbl_export_icon").vw.getLeft() + views.get("lbl_export_icon").vw.getWidth()));
    // The width is 96% of the form minus the icon width, so the label ends at 98%. At width 400
    // the icon spans 8 to 48 and this label spans 48 to 392.
    views.get("lbl_backup").vw.setWidth((int)((0.96 * width) - views.get("lbl_export_icon").vw.getWidth()));
    views.get("lbl_backup").vw.setHeight((int)((0.07 * height) + 0.0));
    views.get("label2").vw.setTop((int)(views.get("lbl_backup").vw.getTop() + views.get("lbl_backup").vw.getHeight() + 1.0 * scale));
    views.get("label2").vw.setLeft((int)((0.02 * width) + 0.0));
    views.get("label2").vw.setWidth((int)((0.96 * width) + 0.0));
    // A divider only scale pixels tall, placed one scale unit under lbl_backup. With scale 2 and
    // height 800, it sits at top 84 + 56 + 2 = 142.
    views.get("label2").vw.setHeight((int)((1.0 * 1.0) * scale));
    // The restore row repeats the backup row below the divider, at top 142 + 2 + 4 = 148 in the
    // same example.
    views.get("lbl_import_icon").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + 2.0 * scale));
    views.get("lbl_import_icon").vw.setLeft((int)((0.02 * width) + 0.0));
    views.get("lbl_import_icon").vw.setWidth((int)((0.1 * width) + 0.0));
    views.get("lbl_import_icon").vw.setHeight((int)((0.07 * height) + 0.0));
    views.get("lbl_restore").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + 2.0 * scale));
    views.get("lbl_restore").vw.setLeft((int)(views.get("lbl_import_icon").vw.getLeft() + views.get("lbl_import_icon").vw.getWidth()));
    views.get("lbl_restore").vw.setWidth((int)((0.96 * width) - views.get("lbl_import_icon").vw.getWidth()));
    views.get("lbl_restore").vw.setHeight((int)((0.07 * height) + 0.0));
    // label5 closes the restore row the same way label2 closes the backup row.
    views.get("label5").vw.setTop((int)(views.get("lbl_restore").vw.getTop() + views.get("lbl_restore").vw.getHeight() + 1.0 * scale));
    views.get("label5").vw.setLeft((int)((0.02 * width) + 0.0));
    views.get("label5").vw.setWidth((int)((0.96 * width) + 0.0));
    views.get("label5").vw.setHeight((int)((1.0 * 1.0) * scale));
  }
}
