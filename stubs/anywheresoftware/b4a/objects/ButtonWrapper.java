// Stand-in for the B4A runtime's ButtonWrapper: an android.widget.Button with click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button newView(Context c) {
		return new Button(c);
	}
}
