// Plain stand-in for the B4A Firebase Analytics wrapper (anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper): no analytics service can be reached here, so nothing is sent.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
		android.util.Log.i("B4A", "Firebase Analytics stand-in: events stay on this device");
	}
}
