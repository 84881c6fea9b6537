/*
 * Bare Activity class whose getObject returns the class object, while _process_globals performs no
 * work and returns an empty string.
 */
package com.fennofen.ldmlite;

public class frm_control_type_setting_edit_error_code extends android.app.Activity {
public static frm_control_type_setting_edit_error_code mostCurrent;
public static Class<?> getObject() {
	return frm_control_type_setting_edit_error_code.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
