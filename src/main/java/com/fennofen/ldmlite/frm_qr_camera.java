/*
 * Bare Activity class; getObject returns the class, and _process_globals returns an empty string.
 */
package com.fennofen.ldmlite;

public class frm_qr_camera extends android.app.Activity {
public static frm_qr_camera mostCurrent;
public static Class<?> getObject() {
	return frm_qr_camera.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
