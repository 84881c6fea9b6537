// Stand-in for the AppCompat library's ACSpinnerWrapper: an android.widget.Spinner over an ArrayAdapter, raising ItemClick(position, value) on a user's pick only.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class ACSpinnerWrapper extends ViewWrapper<Spinner> {
	// Keeps its items and the last selection the code knows of, so a selection made by code raises no event.
	static class ItemsSpinner extends Spinner {
		final ArrayAdapter<String> items;
		int known = -1;

		ItemsSpinner(Context c) {
			// This is a plain platform Spinner in dropdown mode, not the library's AppCompat
			// spinner, and it holds only string items.
			super(c, Spinner.MODE_DROPDOWN);
			items = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item);
			items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(items);
		}
	}

	@Override
	protected Spinner newView(Context c) {
		return new ItemsSpinner(c);
	}

	private ItemsSpinner s() {
		return (ItemsSpinner) getObject();
	}

	@Override
	protected void events(final BA ba, final String ev) {
		final ItemsSpinner s = s();
		if (ba.subExists(ev + "_itemclick"))
			s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == s.known)
						return;
					s.known = position;
					ba.raiseEventFromUI(s, ev + "_itemclick", position, s.items.getItem(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	public void Add(CharSequence item) {
		s().items.add(String.valueOf(item));
		if (s().known < 0)
			s().known = 0;
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			Add(String.valueOf(items.Get(i)));
	}

	public void Clear() {
		s().items.clear();
		s().known = -1;
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int i) {
		s().known = i;
		getObject().setSelection(i);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : s().items.getItem(i);
	}
}
