// Stand-in for the B4A runtime's RuntimePermissions (anywheresoftware.b4a.objects.RuntimePermissions): checks and requests dangerous permissions one at a time.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class RuntimePermissions {
	private static final ArrayList<Object[]> queue = new ArrayList<Object[]>();
	private static boolean requesting;

	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			answer(ba, permission, true);
			return;
		}
		queue.add(new Object[] {ba, permission});
		if (!requesting)
			requestNext();
	}

	/** Sends the next queued request; called once the previous answer has been raised (BA). */
	public static void requestNext() {
		requesting = false;
		while (!queue.isEmpty()) {
			Object[] q = queue.remove(0);
			BA ba = (BA) q[0];
			String permission = (String) q[1];
			Activity a = Common.activityOf(ba);
			if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED || a == null) {
				answer(ba, permission, a != null);
				continue;
			}
			requesting = true;
			a.requestPermissions(new String[] {permission}, 1);
			return;
		}
	}

	private static void answer(final BA ba, final String permission, final boolean granted) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, granted);
			}
		});
	}

	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File f = BA.applicationContext.getExternalFilesDir(null);
		if (f == null)
			f = BA.applicationContext.getFilesDir();
		f = new java.io.File(f, subFolder);
		f.mkdirs();
		return f.toString();
	}
}
