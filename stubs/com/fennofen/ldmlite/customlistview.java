// Stand-in for the B4X library class CustomListView (customlistview): a vertical list of item panels in a ScrollView.
package com.fennofen.ldmlite;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
	private BA ba;
	private String _eventname = "";
	private PanelWrapper _mbase;
	private LinearLayout _items;
	private final java.util.ArrayList<Object> _values = new java.util.ArrayList<Object>();

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		ba = _ba;
		this._eventname = _eventname.toLowerCase(BA.cul);
		return "";
	}

	// Called by the layout loader with the base panel put at the designer view's place.
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (PanelWrapper) _base;
		ViewGroup base = _mbase.getObject();
		Context ctx = base.getContext();
		ScrollView sv = new ScrollView(ctx);
		_items = new LinearLayout(ctx);
		_items.setOrientation(LinearLayout.VERTICAL);
		sv.addView(_items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		base.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	public String _add(PanelWrapper _pnl, int _height, String _value) throws Exception {
		addrow(_pnl.getObject(), _height, _value);
		return "";
	}

	// One row showing a text; the only caller passes 255 five times: the first four are read as the
	// row's background colour (alpha, red, green, blue), the fifth is not used.
	public String _addtextitem(String _text, int _height, int _a, int _r, int _g, int _b, int _unused) throws Exception {
		Context ctx = _items.getContext();
		FrameLayout row = new FrameLayout(ctx);
		row.setBackgroundColor(Color.argb(_a, _r, _g, _b));
		TextView tv = new TextView(ctx);
		tv.setTextColor(Color.BLACK);
		tv.setText(_text);
		row.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addrow(row, _height, _text);
		return "";
	}

	private void addrow(ViewGroup row, int height, Object value) {
		_values.add(value);
		_items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		// A row whose panel has its own click event keeps it; views inside a row keep theirs anyway.
		if (!row.hasOnClickListeners())
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int i = _items.indexOfChild(v);
					ba.raiseEventFromUI(customlistview.this, _eventname + "_itemclick", i, _values.get(i));
				}
			});
	}

	public int _getsize() throws Exception {
		return _values.size();
	}

	public PanelWrapper _getpanel(int _index) throws Exception {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _items.getChildAt(_index));
	}

	public String _clear() throws Exception {
		_items.removeAllViews();
		_values.clear();
		return "";
	}

	public PanelWrapper _asview() throws Exception {
		return _mbase;
	}
}
