// Stand-in for the B4A runtime's IntentWrapper: wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		Intent in = new Intent(action);
		if (uri != null && uri.length() > 0)
			in.setData(Uri.parse(uri));
		setObject(in);
	}

	// Keeps the data URI (Intent.setType alone would clear it).
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void PutExtra(String name, Object value) {
		Intent in = getObject();
		if (value instanceof Parcelable)
			in.putExtra(name, (Parcelable) value);
		else if (value instanceof String)
			in.putExtra(name, (String) value);
		else if (value instanceof Serializable)
			in.putExtra(name, (Serializable) value);
		else
			in.putExtra(name, String.valueOf(value));
	}

	public Object GetExtra(String name) {
		Bundle b = getObject().getExtras();
		return b == null ? null : b.get(name);
	}

	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}

	public int getFlags() {
		return getObject().getFlags();
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}
