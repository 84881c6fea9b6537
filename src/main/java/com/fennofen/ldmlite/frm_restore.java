/*
 * An Activity with no lifecycle overrides: getObject returns its class, and _process_globals
 * returns an empty string.
 */
package com.fennofen.ldmlite;

public class frm_restore extends android.app.Activity {
public static frm_restore mostCurrent;
public static Class<?> getObject() {
	return frm_restore.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
