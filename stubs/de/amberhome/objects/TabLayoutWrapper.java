// Stand-in for the design library's TabLayoutWrapper: a row of tab labels, one a page of the pager it follows; a tap shows that page.
package de.amberhome.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.AHViewPager;

public class TabLayoutWrapper extends ViewWrapper<LinearLayout> {
	@Override
	protected LinearLayout newView(Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.HORIZONTAL);
		l.setBackgroundColor(0xFF212121);
		return l;
	}

	// One tab a page, named "<tab layout's name>_tab<page>" (from 0) for the launcher.
	public void SetViewPager(final AHViewPager.Pager pager) {
		final LinearLayout tabs = getObject();
		tabs.removeAllViews();
		String name = LayoutBuilder.viewNames.get(tabs);
		for (int i = 0; i < pager.getPageCount(); i++) {
			final int page = i;
			TextView t = new TextView(tabs.getContext());
			t.setText(pager.getPageTitle(i));
			t.setGravity(Gravity.CENTER);
			t.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pager.setCurrentPage(page);
				}
			});
			tabs.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			LayoutBuilder.viewNames.put(t, (name == null ? "tablayout" : name) + "_tab" + i);
		}
		Runnable mark = new Runnable() {
			public void run() {
				for (int i = 0; i < tabs.getChildCount(); i++) {
					TextView t = (TextView) tabs.getChildAt(i);
					t.setTextColor(i == pager.getCurrentPage() ? Color.WHITE : 0xFF9E9E9E);
					t.setSelected(i == pager.getCurrentPage());
				}
			}
		};
		pager.addPageListener(mark);
		mark.run();
	}
}
