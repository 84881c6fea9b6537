// Stand-in for the B4X library class NB6 (nb6): builds a notification over android.app.Notification.Builder with a channel.
package com.fennofen.ldmlite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
	private Notification.Builder _nb;

	// Channel id and name as given; importance "HIGH", "LOW", "MIN" or anything else (default).
	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
		Context ctx = BA.applicationContext;
		// On Android O and later, importance only sets the channel's importance. On older versions
		// this stub drops it, whereas NB6 turns it into the notification priority.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int imp = _importance.equals("HIGH") ? NotificationManager.IMPORTANCE_HIGH : _importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW
					: _importance.equals("MIN") ? NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_DEFAULT;
			((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(_channelid, _channelname, imp));
			_nb = new Notification.Builder(ctx, _channelid);
		} else
			_nb = new Notification.Builder(ctx);
		_nb.setSmallIcon(ctx.getResources().getIdentifier("icon", "drawable", ctx.getPackageName()));
		return this;
	}

	public nb6 _largeicon(CanvasWrapper.BitmapWrapper _bmp) throws Exception {
		_nb.setLargeIcon(_bmp.getObject());
		return this;
	}

	public nb6 _autocancel(boolean _b) throws Exception {
		_nb.setAutoCancel(_b);
		return this;
	}

	// Tapping the notification starts the given activity with the extra Notification_Tag = tag.
	public NotificationWrapper _createnotification(String _title, String _body, String _tag, Object _activity) throws Exception {
		Context ctx = BA.applicationContext;
		Intent in = new Intent(ctx, (Class<?>) _activity);
		in.putExtra("Notification_Tag", _tag);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		_nb.setContentTitle(_title).setContentText(_body)
				.setContentIntent(PendingIntent.getActivity(ctx, _tag.hashCode(), in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		final Notification n = _nb.build();
		return new NotificationWrapper() {
			@Override
			public void Notify(int id) {
				((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, n);
			}
		};
	}
}
