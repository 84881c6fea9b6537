// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout (the view given to setContentView).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.layout);
	}

	private Activity activity() {
		return (Activity) getObject().getContext();
	}

	/**
	 * Nothing is returned here; B4A's Activity.LoadLayout returns the loaded variant's
	 * LayoutValues.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	public void Finish() {
		activity().finish();
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper w = new IntentWrapper();
		w.setObject(activity().getIntent());
		return w;
	}
}
