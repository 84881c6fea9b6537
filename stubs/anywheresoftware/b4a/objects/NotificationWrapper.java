// Stand-in for the B4A runtime's NotificationWrapper: builds a status-bar notification and posts it through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private static final String CHANNEL = "default";
	private Notification.Builder nb;
	private boolean sound = true, vibrate = true;

	public void Initialize() {
		Context ctx = BA.applicationContext;
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		int icon = ctx.getApplicationInfo().icon;
		nb = new Notification.Builder(ctx, CHANNEL).setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon);
	}

	// A drawable resource of the app by name.
	public void setIcon(String name) {
		Context ctx = BA.applicationContext;
		int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
		if (id != 0)
			nb.setSmallIcon(id);
	}

	public void setAutoCancel(boolean b) {
		nb.setAutoCancel(b);
	}

	public void setSound(boolean b) {
		sound = b;
	}

	public void setVibrate(boolean b) {
		vibrate = b;
	}

	// Tapping it starts the component (an activity or service class) with the extra Notification_Tag = tag.
	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object component) {
		Context ctx = BA.applicationContext;
		Class<?> c = (Class<?>) component;
		Intent in = new Intent(ctx, c).putExtra("Notification_Tag", String.valueOf(tag));
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		PendingIntent pi = Activity.class.isAssignableFrom(c)
				? PendingIntent.getActivity(ctx, String.valueOf(tag).hashCode(), in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)
				: PendingIntent.getService(ctx, String.valueOf(tag).hashCode(), in, flags);
		nb.setContentTitle(title).setContentText(body).setContentIntent(pi);
	}

	public void Notify(int id) {
		int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0);
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, nb.setDefaults(defaults).build());
	}
}
