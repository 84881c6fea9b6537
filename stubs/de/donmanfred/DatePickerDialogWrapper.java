// Stand-in for the date-picker library's DatePickerDialogWrapper: an android.app.DatePickerDialog raising <event>_onDateSet(year, month, day), _onCancel and _onDismiss.
package de.donmanfred;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DatePickerDialogWrapper extends AbsObjectWrapper<DatePickerDialog> {
	// month is zero-based, as Android's.
	public void Initialize(final BA ba, String eventName, int year, int month, int day) {
		final String ev = eventName.toLowerCase(BA.cul);
		final DatePickerDialog d = new DatePickerDialog(ba.activity, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int y, int m, int dd) {
				ba.raiseEventFromUI(DatePickerDialogWrapper.this, ev + "_ondateset", y, m, dd);
			}
		}, year, month, day);
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEventFromUI(DatePickerDialogWrapper.this, ev + "_oncancel");
			}
		});
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				ba.raiseEventFromUI(DatePickerDialogWrapper.this, ev + "_ondismiss");
			}
		});
		setObject(d);
	}

	public void setMinDate(Calendar min) {
		getObject().getDatePicker().setMinDate(min.getTimeInMillis());
	}

	public void show(String tag) {
		// The tag is ignored here and the platform dialog is shown directly. The library shows its
		// dialog as a fragment under that tag.
		getObject().show();
	}
}
