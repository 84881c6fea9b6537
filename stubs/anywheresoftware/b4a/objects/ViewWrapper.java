// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers; position and size live in BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A wrapper must override newView to be initialized. Once any position or size setter has run, the
 * view holds BALayout params built from its current bounds. From then on, getLeft and getTop
 * report those stored values instead of the laid-out position.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	// Creates the view and, for a non-empty event name, hooks the events whose subs exist.
	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		String ev = eventName.toLowerCase(BA.cul);
		if (ev.length() > 0)
			events(ba, ev);
	}

	protected T newView(Context c) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be initialized");
	}

	// Click and long click, for the views that have them (panels, labels, buttons, images).
	protected void events(final BA ba, final String ev) {
		final View v = getObject();
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					ba.raiseEventFromUI(v, ev + "_click");
				}
			});
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View x) {
					ba.raiseEventFromUI(v, ev + "_longclick");
					return true;
				}
			});
	}

	// The view's BALayout params, put in place of other params the first time.
	protected BALayout.LayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams n = new BALayout.LayoutParams(v.getLeft(), v.getTop(), p == null ? v.getWidth() : p.width, p == null ? v.getHeight() : p.height);
		v.setLayoutParams(n);
		return n;
	}

	private int size(boolean width) {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? -1 : width ? p.width : p.height;
		return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public int getWidth() {
		return size(true);
	}

	public int getHeight() {
		return size(false);
	}

	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean b) {
		getObject().setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean b) {
		getObject().setEnabled(b);
	}

	public Object getTag() {
		Object t = getObject().getTag();
		return t == null ? "" : t;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetBackgroundImage(Bitmap b) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
