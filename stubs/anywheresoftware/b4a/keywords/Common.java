// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common): calls between modules, resumable subs, dialogs, units.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * Keyword calls here are reduced versions of the B4A Common keywords; where one behaves
 * differently from the real runtime, the comment on it says how.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density;
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	public static final android.graphics.Typeface Typeface = null;
	public static final Bitwise Bit = null;
	public static final B4AApplication Application = null;

	/** The activity last resumed (set by BA.setActivityPaused(false)). */
	public static WeakReference<Activity> currentActivity;
	/** CallSubDelayed calls waiting for a module (by class name) to be resumed. */
	public static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	/**
	 * Only Or is offered here, whereas B4A's Bit keyword also has And, Xor, Not and the shift
	 * operations.
	 */
	public static class Bitwise {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class LayoutValues {
		public float Scale;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void LogImpl(String lineId, String message, int color) {
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int d) {
		if (Density == 0)
			Density = Resources.getSystem().getDisplayMetrics().density;
		return Math.round(d * Density);
	}

	/**
	 * Only Scale is filled in here; B4A's LayoutValues also reports the layout's Width and Height.
	 */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues v = new LayoutValues();
		v.Scale = ba.context.getResources().getDisplayMetrics().density;
		return v;
	}

	public static int PerXToCurrent(float f, BA ba) {
		BALayoutSize s = new BALayoutSize(ba);
		return Math.round(f / 100 * s.width);
	}

	public static int PerYToCurrent(float f, BA ba) {
		BALayoutSize s = new BALayoutSize(ba);
		return Math.round(f / 100 * s.height);
	}

	private static class BALayoutSize {
		int width, height;

		BALayoutSize(BA ba) {
			BA a = ba.layout != null ? ba : ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			if (a != null && a.layout != null && a.layout.getWidth() > 0) {
				width = a.layout.getWidth();
				height = a.layout.getHeight();
			} else {
				width = ba.context.getResources().getDisplayMetrics().widthPixels;
				height = ba.context.getResources().getDisplayMetrics().heightPixels;
			}
		}
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/**
	 * The format argument is ignored and the value is only converted to a string, whereas B4A
	 * applies it, for example number formats or the date and time smart-string functions.
	 */
	public static String SmartStringFormatter(String format, Object o) {
		return BA.ObjectToString(o);
	}

	/**
	 * The array is copied into an ArrayList, so items can be added to or removed from the list; in
	 * B4A, a list made from an array has a fixed size.
	 */
	public static List ArrayToList(Object[] a) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(a)));
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return wrap(decode(dir, fileName));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepRatio) throws IOException {
		Bitmap b = decode(dir, fileName);
		if (keepRatio) {
			float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
			width = Math.max(1, Math.round(b.getWidth() * r));
			height = Math.max(1, Math.round(b.getHeight() * r));
		}
		return wrap(Bitmap.createScaledBitmap(b, width, height, true));
	}

	private static Bitmap decode(String dir, String fileName) throws IOException {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			return b;
		} finally {
			in.close();
		}
	}

	private static CanvasWrapper.BitmapWrapper wrap(Bitmap b) {
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	// ---- module lookup and calls between modules

	/** The BA that handles subs of the component: a class instance's own BA, or the module's static processBA. */
	private static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
		try {
			return (BA) c.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static Object senderOf(BA ba) {
		return ba == null ? null : ba.instance;
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA t = targetBA(component);
		return t == null || t.isActivityPaused();
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(ba, component, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(ba, component, sub, new Object[] {arg});
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(ba, component, sub, new Object[] {arg1, arg2});
	}

	private static Object callSub(BA ba, Object component, String sub, Object[] args) {
		BA t = targetBA(component);
		return t == null ? null : t.raiseEvent2(senderOf(ba), true, sub, false, args);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] {arg});
	}

	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
		final Object sender = senderOf(ba);
		BA.handler.post(new Runnable() {
			public void run() {
				BA t = targetBA(component);
				if (t != null && !t.isActivityPaused()) {
					t.raiseEvent2(sender, true, sub, false, args);
					return;
				}
				if (!(component instanceof Class))
					return;
				Class<?> c = (Class<?>) component;
				if (Service.class.isAssignableFrom(c)) {
					StartService(ba, c);
					t = targetBA(c);
					if (t != null)
						t.raiseEvent2(sender, true, sub, false, args);
					return;
				}
				ArrayList<Runnable> list = pendingCalls.get(c.getName());
				if (list == null)
					pendingCalls.put(c.getName(), list = new ArrayList<Runnable>());
				list.add(this);
				if (list.size() == 1)
					StartActivity(ba, c);
			}
		});
	}

	// ---- activities and services

	public static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (a != null && a.activity != null)
			return a.activity;
		return currentActivity == null ? null : currentActivity.get();
	}

	public static void StartActivity(BA ba, Object activity) {
		Activity current = activityOf(ba);
		Context ctx = current != null ? current : BA.applicationContext;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ctx, (Class<?>) activity);
		if (current == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		Intent i = service instanceof Intent ? (Intent) service : new Intent(BA.applicationContext, (Class<?>) service);
		ServiceHelper.startService(BA.applicationContext, i);
	}

	public static void StopService(BA ba, Object service) {
		ServiceHelper.stopService(service instanceof Intent ? ((Intent) service).getComponent().getClassName()
				: ((Class<?>) service).getName());
	}

	public static void ExitApplication() {
		Msgbox.dismiss(true);
		Activity a = currentActivity == null ? null : currentActivity.get();
		if (a != null)
			a.finishAffinity();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// ---- resumable subs

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(event, ba, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resumeSub(rs, ba, null);
			}
		}, ms);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiters(null, "complete", rs, new Object[] {value});
			}
		});
	}

	// ---- dialogs

	private static AlertDialog.Builder builder(BA ba, CharSequence message, CharSequence title, String positive,
			String cancel, String negative, Object icon, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setMessage(message);
		if (title.length() > 0)
			b.setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		Object bmp = icon instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) icon).getObjectOrNull() : icon;
		if (bmp instanceof Bitmap)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), (Bitmap) bmp));
		return b;
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/**
	 * Nothing is returned here, whereas B4A returns the dialog object that code waits on with Wait
	 * For (sf) Msgbox_Result; this stub still passes the same dialog as the event's sender.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] d = new AlertDialog[1];
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent2(d[0], true, "msgbox_result", false, which);
			}
		};
		d[0] = builder(ba, message, title, positive, cancel, negative, icon, l).setCancelable(cancelable)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						ba.raiseEvent2(d[0], true, "msgbox_result", false,
								anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
					}
				}).create();
		Msgbox.show(d[0]);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		final int[] answer = {Integer.MIN_VALUE};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		};
		AlertDialog d = builder(ba, message, title, positive, cancel, negative, icon, l)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						answer[0] = anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
					}
				}).create();
		Msgbox.show(d);
		Msgbox.waitUntil(new Msgbox.Condition() {
			public boolean done() {
				return answer[0] != Integer.MIN_VALUE;
			}
		});
		return answer[0];
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(activityOf(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		Msgbox.show(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
}
