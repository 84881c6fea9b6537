/*
 * Bare Activity class: getObject returns the class object, and _process_globals does nothing but
 * return an empty string.
 */
package com.fennofen.ldmlite;

public class frm_control_profile_add extends android.app.Activity {
public static frm_control_profile_add mostCurrent;
public static Class<?> getObject() {
	return frm_control_profile_add.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
