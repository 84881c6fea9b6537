// Stand-in for the B4X library class Localizator (localizator): translations from strings.db, table strings(key, lang, value).
package com.fennofen.ldmlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class localizator {
	private SQLiteDatabase _db;
	private final java.util.HashMap<String, String> _strings = new java.util.HashMap<String, String>();

	// The database is copied to DirInternal first (assets cannot be opened as SQLite files).
	public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
		File.Copy(_dir, _filename, File.getDirInternal(), _filename);
		_db = SQLiteDatabase.openDatabase(File.Combine(File.getDirInternal(), _filename), null, SQLiteDatabase.OPEN_READONLY);
		_setlanguage("en");
		return "";
	}

	// A code with no rows in the table (or "") selects English.
	public String _setlanguage(String _lang) throws Exception {
		Cursor c = _db.rawQuery("SELECT key, value FROM strings WHERE lang = ?", new String[] { _lang });
		if (c.getCount() == 0 && !_lang.equals("en")) {
			c.close();
			_setlanguage("en");
			return "";
		}
		_strings.clear();
		while (c.moveToNext())
			_strings.put(c.getString(0), c.getString(1));
		c.close();
		return "";
	}

	// A key with no row comes back as written.
	public String _localize(String _key) throws Exception {
		String v = _strings.get(_key);
		return v == null ? _key : v;
	}

	// Translates the text (and an EditText's hint) of every view under the panel.
	public String _localizeviews(PanelWrapper _root) throws Exception {
		localizeGroup(_root.getObject());
		return "";
	}

	private void localizeGroup(ViewGroup g) throws Exception {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				if (tv.getText().length() > 0)
					tv.setText(_localize(tv.getText().toString()));
				if (v instanceof EditText && tv.getHint() != null)
					tv.setHint(_localize(tv.getHint().toString()));
			} else if (v instanceof ViewGroup)
				localizeGroup((ViewGroup) v);
		}
	}
}
