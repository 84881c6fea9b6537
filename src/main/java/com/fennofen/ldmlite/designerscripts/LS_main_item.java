/*
 * Lays out one list item as a panel holding seven stacked rows, each an icon beside a text label
 * (the language row adds a spinner), with a thin full-width line under each row. The rows and
 * lines are chained from top to bottom, because each view's top is read back from the view placed
 * just before it, so these statements must stay in this order. Horizontal sizes are fractions of
 * width, row heights are fractions of height, and gaps and line thickness are multiples of scale.
 */
package com.fennofen.ldmlite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_item{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// All views are scaled first, and the explicit bounds below then overwrite the bounds of each view
// they set.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// A name missing from views makes get return null, and the .vw access then throws
// NullPointerException.
views.get("pnl_main_item").vw.setTop((int)((0)));
views.get("pnl_main_item").vw.setLeft((int)((0)));
views.get("pnl_main_item").vw.setWidth((int)((1)*width));
// Row k starts at 2*scale+(k-1)*(0.09*height+3*scale), so the last line ends near
// 0.63*height+22*scale. With height 1000 and scale 2 that is about 674, inside the panel's 690,
// before int truncation.
views.get("pnl_main_item").vw.setHeight((int)((0.69)*height));
// The first row sits 2*scale below the panel top, and the top of every later row is derived from
// the line above it.
views.get("lbl_wifi_icon").vw.setTop((int)((2)*scale));
views.get("lbl_wifi_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_wifi_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_wifi_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_device_wifi_setting").vw.setTop((int)((2)*scale));
// The label starts at the icon's right edge and takes 0.96*width minus the icon width, so the row
// ends at 0.98*width and mirrors the 0.02*width left margin. With width 1000 the icon spans 20 to
// 120 and the label 120 to 980.
views.get("lbl_device_wifi_setting").vw.setLeft((int)(views.get("lbl_wifi_icon").vw.getLeft()+views.get("lbl_wifi_icon").vw.getWidth()));
views.get("lbl_device_wifi_setting").vw.setWidth((int)((0.96)*width-views.get("lbl_wifi_icon").vw.getWidth()));
views.get("lbl_device_wifi_setting").vw.setHeight((int)((0.09)*height));
// Each line is 1*scale thick and starts 1*scale below the row's bottom, and the next row starts
// another 1*scale lower, so each row and its line together advance the stack by
// 0.09*height+3*scale.
views.get("label2").vw.setTop((int)(views.get("lbl_device_wifi_setting").vw.getTop()+views.get("lbl_device_wifi_setting").vw.getHeight()+(1)*scale));
views.get("label2").vw.setLeft((int)((0.02)*width));
views.get("label2").vw.setWidth((int)((0.96)*width));
views.get("label2").vw.setHeight((int)((1)*scale));
views.get("lbl_setting_icon").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+(1)*scale));
views.get("lbl_setting_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_setting_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_setting_icon").vw.setHeight((int)((0.09)*height));
// The icon and the label both take their top from the same line, so they stay aligned even though
// neither reads the other.
views.get("lbl_control_profile_setting").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+(1)*scale));
views.get("lbl_control_profile_setting").vw.setLeft((int)(views.get("lbl_setting_icon").vw.getLeft()+views.get("lbl_setting_icon").vw.getWidth()));
views.get("lbl_control_profile_setting").vw.setWidth((int)((0.96)*width-views.get("lbl_setting_icon").vw.getWidth()));
views.get("lbl_control_profile_setting").vw.setHeight((int)((0.09)*height));
views.get("label3").vw.setTop((int)(views.get("lbl_control_profile_setting").vw.getTop()+views.get("lbl_control_profile_setting").vw.getHeight()+(1)*scale));
views.get("label3").vw.setLeft((int)((0.02)*width));
views.get("label3").vw.setWidth((int)((0.96)*width));
views.get("label3").vw.setHeight((int)((1)*scale));
views.get("lbl_monitor_icon").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(1)*scale));
views.get("lbl_monitor_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_monitor_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_monitor_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_control_monitor").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(1)*scale));
views.get("lbl_control_monitor").vw.setLeft((int)(views.get("lbl_monitor_icon").vw.getLeft()+views.get("lbl_monitor_icon").vw.getWidth()));
views.get("lbl_control_monitor").vw.setWidth((int)((0.96)*width-views.get("lbl_monitor_icon").vw.getWidth()));
views.get("lbl_control_monitor").vw.setHeight((int)((0.09)*height));
views.get("label1").vw.setTop((int)(views.get("lbl_control_monitor").vw.getTop()+views.get("lbl_control_monitor").vw.getHeight()+(1)*scale));
views.get("label1").vw.setLeft((int)((0.02)*width));
views.get("label1").vw.setWidth((int)((0.96)*width));
views.get("label1").vw.setHeight((int)((1)*scale));
views.get("lbl_user_icon").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+(1)*scale));
views.get("lbl_user_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_user_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_user_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_user").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+(1)*scale));
views.get("lbl_user").vw.setLeft((int)(views.get("lbl_user_icon").vw.getLeft()+views.get("lbl_user_icon").vw.getWidth()));
views.get("lbl_user").vw.setWidth((int)((0.96)*width-views.get("lbl_user_icon").vw.getWidth()));
views.get("lbl_user").vw.setHeight((int)((0.09)*height));
views.get("label4").vw.setTop((int)(views.get("lbl_user").vw.getTop()+views.get("lbl_user").vw.getHeight()+(1)*scale));
views.get("label4").vw.setLeft((int)((0.02)*width));
views.get("label4").vw.setWidth((int)((0.96)*width));
views.get("label4").vw.setHeight((int)((1)*scale));
views.get("lbl_backup_icon").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+(1)*scale));
views.get("lbl_backup_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_backup_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_backup_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_backup_restore").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+(1)*scale));
views.get("lbl_backup_restore").vw.setLeft((int)(views.get("lbl_backup_icon").vw.getLeft()+views.get("lbl_backup_icon").vw.getWidth()));
views.get("lbl_backup_restore").vw.setWidth((int)((0.96)*width-views.get("lbl_backup_icon").vw.getWidth()));
views.get("lbl_backup_restore").vw.setHeight((int)((0.09)*height));
views.get("label7").vw.setTop((int)(views.get("lbl_backup_restore").vw.getTop()+views.get("lbl_backup_restore").vw.getHeight()+(1)*scale));
views.get("label7").vw.setLeft((int)((0.02)*width));
views.get("label7").vw.setWidth((int)((0.96)*width));
views.get("label7").vw.setHeight((int)((1)*scale));
views.get("lbl_language_icon").vw.setTop((int)(views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+(1)*scale));
views.get("lbl_language_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_language_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_language_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_language").vw.setTop((int)(views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+(1)*scale));
views.get("lbl_language").vw.setLeft((int)(views.get("lbl_language_icon").vw.getLeft()+views.get("lbl_language_icon").vw.getWidth()));
// This label is narrowed to 0.5*width minus an icon width to leave room for the spinner. With
// width 1000 the label spans 120 to 520 and the spinner 520 to 980.
views.get("lbl_language").vw.setWidth((int)((0.5)*width-views.get("lbl_backup_icon").vw.getWidth()));
views.get("lbl_language").vw.setHeight((int)((0.09)*height));
views.get("spn_lang").vw.setTop((int)(views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+(1)*scale));
// The spinner's left is read from the label's right edge, so the label must be sized before this
// line.
views.get("spn_lang").vw.setLeft((int)(views.get("lbl_language").vw.getLeft()+views.get("lbl_language").vw.getWidth()));
views.get("spn_lang").vw.setWidth((int)((0.46)*width));
views.get("spn_lang").vw.setHeight((int)((0.09)*height));
// This line takes its top from the icon rather than the text label; both have the same top and
// height, so the position is the same.
views.get("label8").vw.setTop((int)(views.get("lbl_language_icon").vw.getTop()+views.get("lbl_language_icon").vw.getHeight()+(1)*scale));
views.get("label8").vw.setLeft((int)((0.02)*width));
views.get("label8").vw.setWidth((int)((0.96)*width));
views.get("label8").vw.setHeight((int)((1)*scale));
views.get("lbl_about_icon").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(1)*scale));
views.get("lbl_about_icon").vw.setLeft((int)((0.02)*width));
views.get("lbl_about_icon").vw.setWidth((int)((0.1)*width));
views.get("lbl_about_icon").vw.setHeight((int)((0.09)*height));
views.get("lbl_about").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(1)*scale));
views.get("lbl_about").vw.setLeft((int)(views.get("lbl_about_icon").vw.getLeft()+views.get("lbl_about_icon").vw.getWidth()));
// Every icon is 0.1*width wide, so subtracting this icon width gives the same 0.86*width as the
// other full rows.
views.get("lbl_about").vw.setWidth((int)((0.96)*width-views.get("lbl_backup_icon").vw.getWidth()));
views.get("lbl_about").vw.setHeight((int)((0.09)*height));
// Nothing is placed below this last line, so the rest of the panel's height stays empty.
views.get("label9").vw.setTop((int)(views.get("lbl_about_icon").vw.getTop()+views.get("lbl_about_icon").vw.getHeight()+(1)*scale));
views.get("label9").vw.setLeft((int)((0.02)*width));
views.get("label9").vw.setWidth((int)((0.96)*width));
views.get("label9").vw.setHeight((int)((1)*scale));
}
}
