/*
 * An activity with just a static current-instance field, an accessor for its class and an empty
 * process-globals hook.
 */
package com.fennofen.ldmlite;

public class frm_control_monitor_edit_state extends android.app.Activity {
public static frm_control_monitor_edit_state mostCurrent;
public static Class<?> getObject() {
	return frm_control_monitor_edit_state.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
