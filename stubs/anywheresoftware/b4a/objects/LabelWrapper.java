// Stand-in for the B4A runtime's LabelWrapper: a TextView with click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView newView(Context c) {
		return new TextView(c);
	}
}
