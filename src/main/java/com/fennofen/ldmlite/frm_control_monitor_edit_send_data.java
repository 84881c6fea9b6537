/*
 * An activity with only a static current-instance field, a class accessor and an empty hook for
 * process globals.
 */
package com.fennofen.ldmlite;

public class frm_control_monitor_edit_send_data extends android.app.Activity {
public static frm_control_monitor_edit_send_data mostCurrent;
public static Class<?> getObject() {
	return frm_control_monitor_edit_send_data.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
