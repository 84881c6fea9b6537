// Stand-in for the AppCompat library's ACRadioButtonWrapper: an android.widget.RadioButton raising CheckedChange(checked).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACRadioButtonWrapper extends TextViewWrapper<RadioButton> {
	@Override
	protected RadioButton newView(Context c) {
		// This is a plain android.widget.RadioButton, without the AppCompat tinting that the
		// library's view has.
		return new RadioButton(c);
	}

	@Override
	protected void events(BA ba, String ev) {
		checkedChange(ba, getObject(), ev);
	}

	static void checkedChange(final BA ba, CompoundButton b, final String ev) {
		if (ba.subExists(ev + "_checkedchange"))
			b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton v, boolean checked) {
					ba.raiseEventFromUI(v, ev + "_checkedchange", checked);
				}
			});
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean b) {
		getObject().setChecked(b);
	}
}
