// Stand-in for the AHViewPager library's AHViewPager: a FrameLayout showing one page of its container at a time, raising PageChanged(position).
package de.amberhome.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<AHViewPager.Pager> {
	/**
	 * Pages change only through setCurrentPage in this stub, with no swiping, unlike AHViewPager,
	 * which is built on Android's ViewPager and lets the user swipe between pages.
	 */
	public static class Pager extends FrameLayout {
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<Runnable> listeners = new ArrayList<Runnable>();
		int current;
		BA ba;
		String event;

		Pager(Context c) {
			super(c);
		}

		public int getPageCount() {
			return getChildCount();
		}

		public String getPageTitle(int i) {
			return titles.get(i);
		}

		public int getCurrentPage() {
			return current;
		}

		public void setCurrentPage(int page) {
			boolean changed = page != current;
			current = page;
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
			if (!changed)
				return;
			for (Runnable r : listeners)
				r.run();
			if (event != null)
				ba.raiseEventFromUI(this, event + "_pagechanged", page);
		}

		// Runs whenever the page changes (the tab layout follows it this way).
		public void addPageListener(Runnable r) {
			listeners.add(r);
		}
	}

	@Override
	protected Pager newView(Context c) {
		return new Pager(c);
	}

	@Override
	protected void events(BA ba, String ev) {
		if (ba.subExists(ev + "_pagechanged")) {
			getObject().ba = ba;
			getObject().event = ev;
		}
	}

	public void setPageContainer(AHPageContainer pc) {
		Pager p = getObject();
		p.removeAllViews();
		p.titles.clear();
		for (int i = 0; i < pc.pages.size(); i++) {
			View page = pc.pages.get(i);
			p.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			page.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
			p.titles.add(pc.titles.get(i));
		}
		p.current = 0;
	}

	public int getCurrentPage() {
		return getObject().current;
	}
}
