// Plain stand-in for the B4A Firebase Notifications (Cloud Messaging) wrappers: no messaging service here; a push arrives as the data extras of the intent that starts the app's messaging service.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseNotificationsService {
	// Raises <event>_TokenRefresh(token) after Initialize and <event>_MessageArrived(RemoteMessageWrapper) for each push.
	public static class FirebaseMessageWrapper {
		private static final String TOKEN = UUID.randomUUID().toString();
		// The topics this install is subscribed to.
		public final Set<String> topics = new LinkedHashSet<>();
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			post("_tokenrefresh", TOKEN);
		}

		// Raised later on the main thread, as a message from the service would be.
		private void post(String event, Object arg) {
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, new Object[]{arg});
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
			android.util.Log.i("FCM", "subscribed to topic " + topic);
		}

		public void UnsubscribeFromTopic(String topic) {
			topics.remove(topic);
			android.util.Log.i("FCM", "unsubscribed from topic " + topic);
		}

		// An intent whose extras hold a title, body or value is a push message: its extras become the message data.
		@SuppressWarnings("deprecation")
		public void HandleIntent(Intent intent) {
			Bundle b = intent.getExtras();
			if (b == null || !(b.containsKey("title") || b.containsKey("body") || b.containsKey("value")))
				return;
			LinkedHashMap<Object, Object> data = new LinkedHashMap<>();
			for (String k : b.keySet())
				data.put(k, String.valueOf(b.get(k)));
			RemoteMessageWrapper m = new RemoteMessageWrapper();
			m.setObject(data);
			post("_messagearrived", m);
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<Object, Object>> {
		public Map GetData() {
			Map m = new Map();
			m.setObject(getObject());
			return m;
		}
	}
}
