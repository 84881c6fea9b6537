/*
 * An activity with only a static current-instance field, an accessor returning its class and an
 * empty process-globals hook.
 */
package com.fennofen.ldmlite;

public class frm_control_monitor_edit_device extends android.app.Activity {
public static frm_control_monitor_edit_device mostCurrent;
public static Class<?> getObject() {
	return frm_control_monitor_edit_device.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
