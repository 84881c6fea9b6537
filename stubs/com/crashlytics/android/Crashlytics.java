// Plain stand-in for Crashlytics (com.crashlytics.android.Crashlytics; no crash-report service here): keeps the log lines and keys it is given and writes them to the device log.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Crashlytics implements Kit {
	public final ArrayList<String> logs = new ArrayList<>();
	public final LinkedHashMap<String, String> keys = new LinkedHashMap<>();

	public void log(String msg) {
		logs.add(msg);
		android.util.Log.i("Crashlytics", msg);
	}

	public void setString(String key, String value) {
		keys.put(key, value);
		android.util.Log.i("Crashlytics", key + "=" + value);
	}
}
