// Stand-in for the B4A runtime's B4AMenuItem (anywheresoftware.b4a.B4AMenuItem): one options-menu entry of an activity.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
