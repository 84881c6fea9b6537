/*
 * Tests push handling, topic subscription and crash reporting. startWithDevices seeds tbl_device
 * rows and starts the app. push() starts the firebasemessaging service with the title, body and
 * value extras a message would carry, then pumps the host so queued work runs. Assertions read the
 * posted notifications through the Robolectric shadow and the topic set on firebasemessaging's
 * message wrapper.
 */
package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.objects.ServiceHelper;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Push messages to notifications, topic subscriptions, crash reporting. */
@RunWith(HostRunner.class)
public class PushTest {
	AppHost host = new AppHost();

	void startWithDevices(String... ids) throws Exception {
		// Each id becomes a device row with fixed location fields and the description "Lift i".
		// The ids are pasted into the SQL, so they must not contain quotes.
		String[] rows = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			rows[i] = "INSERT INTO tbl_device (device_id, datetime_online, country_name, state_name, project_name, description, control_profile)"
					+ " VALUES ('" + ids[i] + "', '-', 'Malaysia', 'Selangor', 'Tower', 'Lift " + i + "', '')";
		host.seed(rows);
		host.start(null);
	}

	/** A push as the messaging service receives it: the data extras of the intent that starts firebasemessaging. */
	void push(String title, String body, String value) {
		ServiceHelper.startService(host.app(), new Intent(host.app(), firebasemessaging.class)
				.putExtra("title", title).putExtra("body", body).putExtra("value", value));
		host.pump(300);
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void pushForStoredDevicePostsNotificationWhoseTapOpensMainWithTag() throws Exception {
		startWithDevices("LIFT01");
		// The value has the form error#DEVICE#CODE; LIFT01 is stored, so a notification is posted.
		push("Lift error", "Door fault", "error#LIFT01#E01");
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("Lift error", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Door fault", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The notification uses the "default" channel and the app icon as its small icon.
		assertEquals("default", n.getChannelId());
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		host.tapNotification(0);
		assertEquals(main.class, host.current().getClass());
		// Tapping the notification opens main and hands it the whole value as the Notification_Tag
		// extra.
		assertEquals("error#LIFT01#E01", host.current().getIntent().getStringExtra("Notification_Tag"));
	}

	@Test
	public void openingMainSubscribesEveryStoredDevice() throws Exception {
		startWithDevices("LIFT01", "LIFT02");
		// Starting main subscribes one topic per stored device id.
		assertEquals(new HashSet<>(Arrays.asList("LIFT01", "LIFT02")), firebasemessaging._firebasemessagewrapper.topics);
	}

	@Test
	public void pushForUnknownDeviceUnsubscribesItsTopicAndValueWithoutHashIsIgnored() throws Exception {
		startWithDevices("LIFT01");
		// OLD01 is subscribed by hand so the push below can be seen to remove it.
		firebasemessaging._firebasemessagewrapper.SubscribeToTopic("OLD01");
		push("Lift error", "Gone", "error#OLD01#E02");
		push("Plain", "No device", "LIFT01");
		// A push for a device that is not stored drops its topic, and a value without # neither
		// changes topics nor posts anything.
		assertEquals(new HashSet<>(Arrays.asList("LIFT01")), firebasemessaging._firebasemessagewrapper.topics);
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void starterStartsCrashlyticsThroughFabricAndHelperReachesIt() throws Exception {
		host.start(null);
		Crashlytics c = (Crashlytics) starter._crashlyticshelper._crashlyticsobject.getObject();
		// Fabric keeps its instance in a private static field, read here by reflection to check
		// that starter's Crashlytics is its first kit.
		java.lang.reflect.Field f = io.fabric.sdk.android.Fabric.class.getDeclaredField("singleton");
		f.setAccessible(true);
		io.fabric.sdk.android.Fabric fabric = (io.fabric.sdk.android.Fabric) f.get(null);
		assertSame(c, fabric.kits[0]);
		assertSame(starter.processBA.context, fabric.context);
		starter._crashlyticshelper._logmessage("boot");
		starter._crashlyticshelper._setstringvalue("user", "me@example.com");
		// Log lines and keys set through the helper land on that same Crashlytics object.
		assertEquals(Arrays.asList("boot"), c.logs);
		assertEquals("me@example.com", c.keys.get("user"));
	}
}
