// Stand-in for the B4X library class ExternalStorage (externalstorage): picks a folder with the system folder picker.
package com.fennofen.ldmlite;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class externalstorage {
	private BA ba;
	private String _eventname = "";
	public _externalfile _lastfile = new _externalfile();

	// A picked folder: the tree URI as given by the picker and its last segment (e.g. "primary:Download/ldm").
	public static class _externalfile {
		public String Name = "";
		public String Uri = "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		ba = _ba;
		this._eventname = _eventname.toLowerCase(BA.cul);
		return "";
	}

	// Opens the system folder picker (ACTION_OPEN_DOCUMENT_TREE) for a result. The argument (False at both callers)
	// is not used. The picked tree URI ("" when cancelled) goes to _lastfile and to starter._pickedfolderuri (read by
	// the export and import screens), then <event>_ExternalFolderAvailable is raised.
	public String _requestfolder(boolean _unused) throws Exception {
		ba.startActivityForResult(new BA.IOnActivityResult() {
			@Override
			public void ResultArrived(int resultCode, Intent data) {
				android.net.Uri u = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
				_lastfile = new _externalfile();
				if (u != null) {
					_lastfile.Uri = u.toString();
					_lastfile.Name = u.getLastPathSegment();
				}
				starter._pickedfolderuri = _lastfile.Uri;
				ba.raiseEvent(externalstorage.this, _eventname + "_externalfolderavailable");
			}
		}, new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
		return "";
	}
}
