// Stand-in for the AppCompat library's ACCheckBoxWrapper: an android.widget.CheckBox raising CheckedChange(checked).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.CheckBox;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACCheckBoxWrapper extends TextViewWrapper<CheckBox> {
	@Override
	protected CheckBox newView(Context c) {
		// This is a plain android.widget.CheckBox, without the AppCompat tinting that the
		// library's view has.
		return new CheckBox(c);
	}

	@Override
	protected void events(BA ba, String ev) {
		ACRadioButtonWrapper.checkedChange(ba, getObject(), ev);
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean b) {
		getObject().setChecked(b);
	}
}
