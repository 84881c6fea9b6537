// Stand-in for the B4X library class FileProvider (fileprovider): a shared folder and content URIs for its files.
package com.fennofen.ldmlite;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class fileprovider {
	public String _externaldir = "";

	// The folder is "shared" under the app's external files dir (the provider's paths cover it).
	public String _initialize(BA _ba) throws Exception {
		_externaldir = BA.applicationContext.getExternalFilesDir("shared").getAbsolutePath();
		return "";
	}

	// Content URI of a file in _externaldir, through the androidx FileProvider with authority <package>.provider.
	public Object _getfileuri(String _filename) throws Exception {
		Context ctx = BA.applicationContext;
		return androidx.core.content.FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", new java.io.File(_externaldir, _filename));
	}
}
