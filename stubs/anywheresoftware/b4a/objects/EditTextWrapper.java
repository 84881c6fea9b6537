// Stand-in for the B4A runtime's EditTextWrapper: a single-line EditText raising TextChanged(old, new) and EnterPressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText newView(Context c) {
		EditText e = new EditText(c);
		e.setSingleLine(true);
		return e;
	}

	@Override
	protected void events(final BA ba, final String ev) {
		final EditText e = getObject();
		if (ba.subExists(ev + "_textchanged"))
			e.addTextChangedListener(new TextWatcher() {
				String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEventFromUI(e, ev + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(ev + "_enterpressed"))
			e.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					ba.raiseEventFromUI(e, ev + "_enterpressed");
					return true;
				}
			});
	}

	public String getHint() {
		CharSequence h = getObject().getHint();
		return h == null ? "" : h.toString();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
