// Stand-in for the AppCompat library's ACToolbarDarkWrapper: a dark android.widget.Toolbar with title and subtitle.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
	@Override
	protected Toolbar newView(Context c) {
		Toolbar t = new Toolbar(c);
		t.setBackgroundColor(0xFF212121);
		t.setTitleTextColor(Color.WHITE);
		t.setSubtitleTextColor(0xFFBDBDBD);
		return t;
	}

	// Menu item clicks raise <event>_MenuItemClick(item).
	@Override
	protected void events(final BA ba, final String ev) {
		final Toolbar t = getObject();
		if (ba.subExists(ev + "_menuitemclick"))
			t.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {
					ba.raiseEventFromUI(t, ev + "_menuitemclick", item);
					return true;
				}
			});
	}

	// The listener is set up when the view is created (events above).
	public void InitMenuListener() {
	}

	public void setTitle(CharSequence t) {
		getObject().setTitle(t);
	}

	public void setSubTitle(CharSequence t) {
		getObject().setSubtitle(t);
	}

	public void setTitleTextColor(int c) {
		getObject().setTitleTextColor(c);
	}
}
