// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone): SDK version, system settings and keeping the screen awake.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	// A system setting's value, or "" when it is not set.
	public static String GetSettings(String name) {
		String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		return v == null ? "" : v;
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		// Keeps the screen (bright or dim) and the CPU on until ReleaseKeepAlive.
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean bright) {
			if (lock != null)
				return;
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock(bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "ldmlite:keepalive");
			lock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (lock != null)
				lock.release();
			lock = null;
		}
	}
}
