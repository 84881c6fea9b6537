// Stand-in for the B4X library service module HttpUtils2Service (httputils2service): httpjob does its own downloads here, so it keeps no process globals.
package com.fennofen.ldmlite;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
