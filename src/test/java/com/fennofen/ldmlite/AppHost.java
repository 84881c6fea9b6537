/*
 * Test harness that drives the app's activities through Robolectric controllers kept in a stack
 * whose last entry is the screen in front. start clears the statics left by earlier tests,
 * launches main and pumps; seed must run before it. pump advances the main looper and real time,
 * launching the activities the app started and removing the finished ones. Views are found by the
 * names LayoutBuilder.viewNames holds for shown views. Each user action (tap, type, pick, answer,
 * permission, back) pumps afterwards, so its events have run before the next call.
 */
package com.fennofen.ldmlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric as the device would: an activity stack, started services, the main looper. */
public class AppHost {
	/**
	 * Pushed by launch and popped by pump when an activity finishes; every lower entry has been
	 * paused and stopped.
	 */
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Intents that pump could not map to an app class, other than permission requests; result
	 * answers the newest one and show lists them.
	 */
	public final List<Intent> outside = new ArrayList<>();
	/**
	 * Written by pump after a finished activity is removed: true when no activity is left.
	 */
	public boolean exited;
	/** Set while a modal dialog runs the main looper itself: then time passes without idling it. */
	public static boolean modal;

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A client of the broker stand-in subscribed to a topic; again when the broker drops the fresh connection (see standin.Broker). */
	static MqttClient subscribe(String topic, IMqttMessageListener listener) throws Exception {
		// Up to four attempts, 300 ms apart; the fourth failure is thrown. Each attempt uses a new
		// client id from nanoTime, and the port comes from the ldm.mqtt.port system property.
		for (int i = 0;; i++)
			try {
				MqttClient c = new MqttClient("tcp://127.0.0.1:" + System.getProperty("ldm.mqtt.port"), "test#" + System.nanoTime(), new MemoryPersistence());
				c.connect();
				c.subscribe(topic, listener);
				return c;
			} catch (MqttException e) {
				if (i == 3)
					throw e;
				Thread.sleep(300);
			}
	}

	/** The settable static fields of the app's modules. */
	private static List<java.lang.reflect.Field> appStatics() throws Exception {
		List<java.lang.reflect.Field> fields = new ArrayList<>();
		// Lists the directory that holds main.class, so it needs the classes as plain files; names
		// with $ are skipped, and final statics are left out because they cannot be set.
		for (String f : new java.io.File(main.class.getResource("main.class").toURI()).getParentFile().list())
			if (f.endsWith(".class") && !f.contains("$"))
				for (java.lang.reflect.Field fl : Class.forName("com.fennofen.ldmlite." + f.replace(".class", "")).getDeclaredFields())
					if (java.lang.reflect.Modifier.isStatic(fl.getModifiers()) && !java.lang.reflect.Modifier.isFinal(fl.getModifiers())) {
						fl.setAccessible(true);
						fields.add(fl);
					}
		return fields;
	}

	/** Ends the last app's connections and timers as the end of its process would, so they reach no later test. */
	static void endConnections() throws Exception {
		for (java.lang.reflect.Field fl : appStatics()) {
			Object v = fl.get(null);
			// Timers are disabled, and only initialized MQTT clients and sockets are closed.
			if (v instanceof anywheresoftware.b4a.objects.Timer)
				((anywheresoftware.b4a.objects.Timer) v).setEnabled(false);
			else if (v instanceof anywheresoftware.b4j.objects.MqttAsyncClientWrapper && ((anywheresoftware.b4j.objects.MqttAsyncClientWrapper) v).IsInitialized())
				((anywheresoftware.b4j.objects.MqttAsyncClientWrapper) v).Close();
			else if (v instanceof anywheresoftware.b4a.objects.SocketWrapper && ((anywheresoftware.b4a.objects.SocketWrapper) v).IsInitialized())
				((anywheresoftware.b4a.objects.SocketWrapper) v).Close();
		}
	}

	/**
	 * Robolectric keeps one class loader for all tests, so the process statics of the previous test's app
	 * (B4A's process BAs, current instances, queued calls) are cleared as a new process would have them.
	 */
	static void resetProcess() throws Exception {
		endConnections();
		for (java.lang.reflect.Field fl : appStatics()) {
			String n = fl.getName();
			// A mostCurrent whose type is not a Context is kept.
			if (n.equals("mostCurrent") && !Context.class.isAssignableFrom(fl.getType()))
				continue; // a code module's (mdl_function's) one instance, made with its class as in a new process
			// A null processBA sends the next onCreate into the first-creation branch, and isFirst
			// true gives the first activity_create.
			if (n.equals("processBA") || n.equals("mostCurrent") || n.equals("previousOne"))
				fl.set(null, null);
			else if (n.equals("isFirst"))
				fl.set(null, true);
			else if (n.equals("afterFirstLayout") || n.equals("processGlobalsRun"))
				fl.set(null, false);
		}
		for (String c : new String[] {"anywheresoftware.b4a.BA", "anywheresoftware.b4a.Msgbox", "anywheresoftware.b4a.keywords.Common",
				"anywheresoftware.b4a.objects.ServiceHelper", "anywheresoftware.b4a.objects.ServiceHelper$StarterHelper",
				"anywheresoftware.b4a.objects.RuntimePermissions", "androidx.core.content.FileProvider"})
			for (java.lang.reflect.Field fl : Class.forName(c).getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(fl.getModifiers()))
					continue;
				fl.setAccessible(true);
				Object v = fl.get(null);
				// Collections and maps are emptied in place, which works even for final fields.
				// Other non-null, non-final object fields are nulled unless they are Runnables.
				// Non-final booleans become false, and all other primitives keep their values.
				if (v instanceof java.util.Collection)
					((java.util.Collection<?>) v).clear();
				else if (v instanceof Map)
					((Map<?, ?>) v).clear();
				else if (!java.lang.reflect.Modifier.isFinal(fl.getModifiers()) && !fl.getType().isPrimitive() && v != null && !(v instanceof Runnable))
					fl.set(null, null);
				else if (fl.getType() == boolean.class && !java.lang.reflect.Modifier.isFinal(fl.getModifiers()))
					fl.set(null, false);
			}
	}

	/** Before start: creates ldmlite.db from the schema asset, as the register screen does, and runs the given SQL. */
	public void seed(String... sql) throws Exception {
		android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
				new java.io.File(app().getFilesDir(), "ldmlite.db"), null);
		String schema = new String(app().getAssets().open("ldmlite_schema.sql").readAllBytes(), "UTF-8");
		// The schema and the given statements are joined with ";" and split on it again, so no
		// statement may contain a semicolon; empty pieces such as the one after a trailing ";" are
		// skipped.
		for (String st : (schema + ";" + String.join(";", sql)).split(";"))
			if (!st.trim().isEmpty())
				db.execSQL(st);
		db.close();
	}

	public void start(Intent intent) throws Exception {
		resetProcess();
		// A null intent means the plain launcher start of main.
		if (intent == null)
			intent = new Intent(app(), main.class);
		launch(main.class, intent);
		// 300 ms lets the first layout and the create and resume events run.
		pump(300);
	}

	@SuppressWarnings("unchecked")
	private void launch(Class<?> cls, Intent intent) {
		// The old top is paused and stopped before the new activity is set up, in the device's
		// order.
		if (top() != null)
			top().pause().stop();
		ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<Activity>) cls, intent);
		stack.add(c);
		c.setup();
	}

	public ActivityController<? extends Activity> top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public Activity current() {
		return top() == null ? null : top().get();
	}

	/** Lets ms of time pass (real and looper), handling started and finished activities. */
	public void pump(long ms) {
		// While a dialog runs the looper itself, only real time passes here.
		if (modal) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				// go on
			}
			return;
		}
		long end = System.currentTimeMillis() + ms;
		// A do-while loop, so even pump(0) runs one round of idling, launching, removing and
		// delivering.
		do {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			Intent next;
			while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
				Class<?> cls = classOf(next);
				if (cls == null) {
					// Permission requests are not kept, because permission answers them through
					// the shadow activity.
					if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
						outside.add(next);
				}
				else
					launch(cls, next);
			}
			// Walks from the top down, so removing index i never shifts an entry still to be
			// checked.
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (!stack.get(i).get().isFinishing())
					continue;
				boolean wasTop = i == stack.size() - 1;
				ActivityController<? extends Activity> c = stack.remove(i);
				(wasTop ? c.pause().stop() : c).destroy();
				if (wasTop && top() != null)
					top().restart().resume();
				exited = stack.isEmpty();
			}
			// The permission answer waits across rounds until its activity is back in front, and
			// is dropped once delivered.
			if (pendingResult != null && pendingResult.getAsBoolean())
				pendingResult = null;
			// Runs tasks made due by the launches and removals of this round.
			ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	private Class<?> classOf(Intent i) {
		// Returns null for other packages and for classes that cannot be loaded, and pump then
		// treats the intent as outside.
		if (i.getComponent() == null || !i.getComponent().getPackageName().equals(app().getPackageName()))
			return null;
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public View view(String name) {
		return view(current(), name);
	}

	public View view(Activity a, String name) {
		// The name is lower-cased before it is compared; a null activity gives null.
		return a == null ? null : find(a.getWindow().getDecorView(), name.toLowerCase());
	}

	/** The newest running instance of an activity class in the stack. */
	public Activity activity(Class<?> cls) {
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).get().getClass() == cls)
				return stack.get(i).get();
		return null;
	}

	private View find(View v, String name) {
		// Pre-order depth-first search: the first shown view with the name wins, and a parent is
		// matched before its children.
		if (v.isShown() && name.equals(LayoutBuilder.viewNames.get(v)))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = find(((ViewGroup) v).getChildAt(i), name);
				if (r != null)
					return r;
			}
		return null;
	}

	public String text(String name) {
		View v = view(name);
		// Null both for a missing view and for one that is not a TextView.
		return v instanceof TextView ? ((TextView) v).getText().toString() : null;
	}

	public void tap(String name) {
		View v = view(name);
		// Unlike text, a missing view is an error here.
		if (v == null)
			throw new IllegalArgumentException("no view " + name);
		v.performClick();
		pump(200);
	}

	/** The rows of a customlistview: the item panels of the scroll view inside its base panel. */
	public List<View> rows(String list) {
		View v = view(list);
		List<View> rows = new ArrayList<>();
		ScrollView sv = v == null ? null : firstScroll(v);
		// Rows are the direct children of the first child of the first scroll view found; if any
		// of these is missing, the list is empty.
		if (sv != null && sv.getChildCount() > 0 && sv.getChildAt(0) instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) sv.getChildAt(0);
			for (int i = 0; i < g.getChildCount(); i++)
				rows.add(g.getChildAt(i));
		}
		return rows;
	}

	private ScrollView firstScroll(View v) {
		if (v instanceof ScrollView)
			return (ScrollView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ScrollView s = firstScroll(((ViewGroup) v).getChildAt(i));
				if (s != null)
					return s;
			}
		return null;
	}

	public void tapRow(String list, int index) {
		// An index past the last row throws IndexOutOfBoundsException.
		rows(list).get(index).performClick();
		pump(200);
	}

	public void type(String name, String text) {
		((EditText) view(name)).setText(text);
		pump(50);
	}

	public void pick(String name, String item) {
		Spinner s = (Spinner) view(name);
		for (int i = 0; i < s.getCount(); i++)
			if (String.valueOf(s.getItemAtPosition(i)).equals(item) || String.valueOf(i).equals(item)) {
				s.setSelection(i);
				// The listener is called directly with the position, which is also passed as the
				// id, so the selection event runs.
				if (s.getOnItemSelectedListener() != null)
					s.getOnItemSelectedListener().onItemSelected(s, s.getSelectedView(), i, i);
				pump(200);
				return;
			}
		throw new IllegalArgumentException("no item " + item);
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog is checked: after it is dismissed, this is null even if an older
		// dialog still shows.
		return d != null && d.isShowing() ? d : null;
	}

	/** Answers the open dialog with the button whose text or kind (positive, negative, neutral) is given. */
	public void answer(String button) {
		AlertDialog d = (AlertDialog) dialog();
		// Checked in the order positive, negative, neutral. A kind word must match exactly, while
		// button text matches ignoring case.
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
			View b = d.getButton(which);
			String kind = which == AlertDialog.BUTTON_POSITIVE ? "positive" : which == AlertDialog.BUTTON_NEGATIVE ? "negative" : "neutral";
			if (b != null && b.getVisibility() == View.VISIBLE && (kind.equals(button)
					|| ((TextView) b).getText().toString().equalsIgnoreCase(button))) {
				b.performClick();
				pump(300);
				return;
			}
		}
		throw new IllegalArgumentException("no button " + button);
	}

	public void setDate(int y, int m, int d) {
		DatePickerDialog dp = (DatePickerDialog) dialog();
		// m is 1-based and the picker is 0-based: m 12 is passed as 11.
		dp.updateDate(y, m - 1, d);
		dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		pump(300);
	}

	/**
	 * The last request answered, so a second call does not answer the same request again.
	 */
	private ShadowActivity.PermissionsRequest answered;

	/** Answers the last permission request of an activity in the stack. */
	public void permission(boolean allow) {
		Activity a = null;
		ShadowActivity.PermissionsRequest r = null;
		// Searches from the top down and stops at the first activity whose last request is not the
		// answered one; a is left pointing at that activity.
		for (int i = stack.size() - 1; i >= 0 && (r == null || r == answered); i--)
			r = shadowOf(a = stack.get(i).get()).getLastRequestedPermission();
		if (r == null || r == answered)
			throw new IllegalStateException("no permission request");
		answered = r;
		int[] res = new int[r.requestedPermissions.length];
		for (int i = 0; i < res.length; i++)
			res[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		if (allow)
			shadowOf(app()).grantPermissions(r.requestedPermissions);
		final Activity to = a;
		final ShadowActivity.PermissionsRequest req = r;
		// As on a device, the answer reaches the asking activity once it is in front again.
		pendingResult = () -> {
			if (current() != to)
				return false;
			to.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, res);
			return true;
		};
		pump(300);
	}

	private java.util.function.BooleanSupplier pendingResult;

	/** Answers the last activity started for a result (the folder picker) with the given uri. */
	public void result(String uri) {
		Activity a = current();
		// The newest outside intent is taken as the request; the reply is delivered to the current
		// activity.
		Intent req = outside.isEmpty() ? null : outside.get(outside.size() - 1);
		Intent data = new Intent();
		data.setData(android.net.Uri.parse(uri));
		shadowOf(a).receiveResult(req, Activity.RESULT_OK, data);
		pump(300);
	}

	/** Taps posted notification n: its content intent is sent as the system would. */
	public void tapNotification(int n) throws Exception {
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// n indexes the shadow manager's list of posted notifications; the following pump launches
		// whatever activity the intent starts.
		shadowOf(nm).getAllNotifications().get(n).contentIntent.send();
		pump(300);
	}

	/** The Back key as the device sends it (down, then up), so the activity's own key handling runs. */
	public void back() {
		// Needs a current activity. Down and up go through dispatchKeyEvent, so onKeyDown and the
		// keypress event run.
		current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		pump(300);
	}

	/** A readable dump of the screen. */
	public String show() {
		StringBuilder sb = new StringBuilder();
		Activity a = current();
		if (a == null)
			return exited ? "(app exited)\n" : "(no activity)\n";
		sb.append("activity: ").append(a.getClass().getSimpleName());
		if (a.getTitle() != null)
			sb.append("  title: ").append(a.getTitle());
		sb.append('\n');
		dump(a.getWindow().getDecorView(), sb, "  ");
		Dialog d = dialog();
		if (d instanceof ProgressDialog)
			sb.append("progress dialog: ").append(shadowOf((ProgressDialog) d).getMessage()).append('\n');
		else if (d instanceof DatePickerDialog)
			sb.append("date picker open\n");
		else if (d instanceof AlertDialog) {
			sb.append("dialog: ").append(shadowOf((AlertDialog) d).getTitle()).append(" / ").append(shadowOf((AlertDialog) d).getMessage());
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				TextView b = ((AlertDialog) d).getButton(which);
				if (b != null && b.getVisibility() == View.VISIBLE)
					sb.append(" [").append(b.getText()).append(']');
			}
			// Items are read only when the dialog has a list view.
			CharSequence[] items = ((AlertDialog) d).getListView() == null ? null : shadowOf((AlertDialog) d).getItems();
			if (items != null)
				for (CharSequence i : items)
					sb.append(" {").append(i).append('}');
			sb.append('\n');
		}
		if (ShadowToast.getLatestToast() != null)
			sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		for (Intent i : outside)
			sb.append("outside intent: ").append(i).append('\n');
		// Each job is printed as its first two entries.
		for (String[] job : anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer.jobs)
			sb.append("print job: ").append(job[0]).append(' ').append(job[1]).append('\n');
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		for (android.app.Notification n : shadowOf(nm).getAllNotifications())
			sb.append("notification: ").append(n.extras.getCharSequence("android.title")).append(" / ")
					.append(n.extras.getCharSequence("android.text")).append('\n');
		return sb.toString();
	}

	private void dump(View v, StringBuilder sb, String indent) {
		// A hidden view's whole subtree is skipped.
		if (!v.isShown())
			return;
		String name = LayoutBuilder.viewNames.get(v);
		String line = null;
		// Lines are written only for named views, non-empty text, images and compound buttons.
		// Other views add no indent, so a named child of an unnamed panel keeps the panel's
		// indent.
		if (name != null || (v instanceof TextView && ((TextView) v).getText().length() > 0) || v instanceof ImageView || v instanceof CompoundButton) {
			StringBuilder l = new StringBuilder(indent).append(name == null ? "-" : name).append(" [").append(v.getClass().getSimpleName()).append(']');
			if (v instanceof TextView)
				l.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
			if (v instanceof CompoundButton)
				l.append(((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
			if (v instanceof Spinner) {
				Spinner s = (Spinner) v;
				l.append(" selected=").append(s.getSelectedItem()).append(" items=");
				for (int i = 0; i < s.getCount(); i++)
					l.append(i == 0 ? "" : ",").append(s.getItemAtPosition(i));
			}
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
				l.append(" image=").append(image(((ImageView) v).getDrawable()));
			if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable)
				l.append(String.format(" bg=#%08X", ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor()));
			if (!v.isEnabled())
				l.append(" (disabled)");
			line = l.toString();
		}
		if (line != null)
			sb.append(line).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), sb, line != null ? indent + "  " : indent);
	}

	/** Names a shown image by the colour at its centre, which tells the placeholder images apart. */
	static String image(android.graphics.drawable.Drawable d) {
		// Any drawable other than a bitmap drawable, or one without a bitmap, is named by its
		// class.
		if (!(d instanceof android.graphics.drawable.BitmapDrawable) || ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == null)
			return d.getClass().getSimpleName();
		android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
		// The centre pixel uses integer halves: in a 3 by 3 bitmap it is (1, 1), and in a 1 by 1
		// bitmap it is (0, 0).
		return String.format("#%08X", b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
	}

}
