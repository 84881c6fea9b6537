// Stand-in for the design library's SnackbarWrapper: a TextView shown at the bottom of the given parent, removed when its time is up.
package de.amberhome.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class SnackbarWrapper {
	public static final int DURATION_SHORT = -1, DURATION_LONG = 0;
	private static WeakReference<TextView> showing = new WeakReference<TextView>(null);
	private ViewGroup parent;
	private TextView view;
	private int duration;

	public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
		this.parent = (ViewGroup) parent;
		this.duration = duration;
		view = new TextView(parent.getContext());
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF323232);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(24, 0, 24, 0);
	}

	// Replaces a snackbar still showing, like the real one.
	public void Show() {
		dismiss(showing.get());
		int h = Math.round(48 * parent.getResources().getDisplayMetrics().density);
		parent.addView(view, new BALayout.LayoutParams(0, Math.max(0, parent.getHeight() - h), parent.getWidth(), h));
		LayoutBuilder.viewNames.put(view, "snackbar");
		showing = new WeakReference<TextView>(view);
		final TextView v = view;
		// Any duration but DURATION_SHORT ends after 2750 ms in this stub, unlike Snackbar, where
		// -2 stays until dismissed and a positive value counts milliseconds.
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				dismiss(v);
			}
		}, duration == DURATION_SHORT ? 1500 : 2750);
	}

	private static void dismiss(TextView v) {
		if (v != null && v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
	}
}
