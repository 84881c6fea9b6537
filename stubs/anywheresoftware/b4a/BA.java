// Stand-in for the B4A runtime's BA (anywheresoftware.b4a.BA): per-module context that raises events on the module's subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final Handler handler = Looper.getMainLooper() == null ? null : new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public final BALayout layout;
	public final BA processBA;
	public final Object instance;
	public final String className;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	public Service service;

	/** State shared by the process BA and the activity BA of one module (or owned by one class instance). */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean paused;
		final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	static class Waiter {
		String event;
		BA ba;
		ResumableSub rs;
		Object sender;
	}

	public static abstract class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;

	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int i);

		int getSize();
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	public BA(Context ctx, BALayout layout, BA processBA, String pkg, String cls) {
		context = ctx;
		activity = ctx instanceof Activity ? (Activity) ctx : null;
		this.layout = layout;
		this.processBA = processBA;
		instance = null;
		className = cls;
		if (applicationContext == null)
			applicationContext = ctx.getApplicationContext();
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		} else {
			sharedProcessBA = new SharedProcessBA();
		}
	}

	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String cls) {
		context = parent.context;
		activity = parent.activity;
		layout = parent.layout;
		processBA = parent.processBA != null ? parent.processBA : parent;
		this.instance = instance;
		this.htSubs = htSubs;
		className = cls;
		sharedProcessBA = new SharedProcessBA();
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_") && m.getDeclaringClass() == c)
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void raiseEvent(Object sender, String event, Object... params) {
		raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * In this stub the sub runs at once on the calling thread. B4A instead posts the event to the
	 * main thread's message queue, so it runs only after the current code returns.
	 */
	public void raiseEventFromUI(Object sender, String event, Object... params) {
		raiseEvent2(sender, false, event, false, params);
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrors, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrors, params);
				if (event.equals("activity_permissionresult"))
					RuntimePermissions.requestNext();
			}
		});
	}

	/** Calls the sub named after the event (if any), then resumes the resumable subs waiting for it. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors, Object... params) {
		// allowDuringPause is never read here, so events still reach a paused module. B4A skips
		// events for a paused activity unless that flag is true.
		event = event.toLowerCase(cul);
		Object result = null;
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			Object r = instance instanceof SubDelegator ? ((SubDelegator) instance).callSub(event, sender, params)
					: SubDelegator.SubNotFound;
			Method m = htSubs == null ? null : htSubs.get(event);
			if (r != SubDelegator.SubNotFound)
				result = r;
			else if (m != null)
				result = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance, fit(m.getParameterTypes(), params));
		} catch (Exception e) {
			throw rethrow(e);
		} finally {
			senderHolder.set(previous);
		}
		resumeWaiters(sharedProcessBA, event, sender, params);
		return result;
	}

	private static Object[] fit(Class<?>[] types, Object[] params) {
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (p instanceof Number) {
					Number n = (Number) p;
					p = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
							: t == double.class ? (Object) n.doubleValue() : t == float.class ? (Object) n.floatValue()
							: t == short.class ? (Object) n.shortValue() : t == byte.class ? (Object) n.byteValue() : p;
				} else if (p == null)
					p = t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0' : fitZero(t);
			}
			args[i] = p;
		}
		return args;
	}

	private static Object fitZero(Class<?> t) {
		return fit(new Class<?>[] {t}, new Object[] {0})[0];
	}

	public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba;
		w.rs = rs;
		w.sender = sender;
		waiters.add(w);
	}

	/** Resumes the waiters of that event in one module, or (shared null) the waiters for that sender in any module. */
	public static void resumeWaiters(SharedProcessBA shared, String event, Object sender, Object[] params) {
		ArrayList<Waiter> hits = new ArrayList<Waiter>();
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && (shared == null || w.ba.sharedProcessBA == shared)
					&& (w.sender == null ? shared != null : matches(w.sender, sender, params))) {
				hits.add(w);
				it.remove();
			}
		}
		for (Waiter w : hits)
			resumeSub(w.rs, w.ba, params);
	}

	private static boolean matches(Object awaited, Object sender, Object[] params) {
		if (awaited == sender || params != null && params.length > 0 && params[0] == awaited)
			return true;
		return awaited instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) awaited).getObjectOrNull() == sender;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (paused)
			return;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		if (a != null && a.activity != null)
			Common.currentActivity = new WeakReference<Activity>(a.activity);
		ArrayList<Runnable> pending = Common.pendingCalls.remove(className);
		if (pending != null)
			for (Runnable r : pending)
				handler.post(r);
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = (int) (System.nanoTime() & 0xffff);
		sharedProcessBA.results.put(code, callback);
		Common.activityOf(this).startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult cb = sharedProcessBA.results.remove(requestCode);
		if (cb != null)
			cb.ResultArrived(resultCode, data);
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult,
			final Callable<Object[]> task) {
		new Thread(new Runnable() {
			public void run() {
				Object[] r;
				try {
					r = task.call();
				} catch (Exception e) {
					LogInfo(String.valueOf(e));
					r = errorResult;
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, event, false, r);
			}
		}).start();
	}

	public static RuntimeException rethrow(Throwable e) {
		while (e instanceof InvocationTargetException && e.getCause() != null)
			e = e.getCause();
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	public static String __b(byte[] b, int i) {
		return "";
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	public static String TypeToString(Object o, boolean b) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> enumClass, String name) {
		return Enum.valueOf(enumClass, name);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == null ? test == null : values[i].equals(test))
				return i;
		return -1;
	}
}
