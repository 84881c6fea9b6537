/*
 * Minimal activity that exposes its Class through getObject; _process_globals does nothing and
 * returns an empty string.
 */
package com.fennofen.ldmlite;

public class frm_backup extends android.app.Activity {
public static frm_backup mostCurrent;
public static Class<?> getObject() {
	return frm_backup.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
