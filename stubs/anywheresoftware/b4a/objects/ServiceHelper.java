// Stand-in for the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper): runs the app's service modules and starts the starter service first.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
	/** Service modules run by this helper, by class name. */
	private static final HashMap<String, Service> running = new HashMap<String, Service>();
	private static int startId;

	public ServiceHelper(Service s) {
	}

	public static void init() {
	}

	/** Services are never put in the foreground automatically here, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	/**
	 * Creates the service module (once) on the application context and delivers the start intent to it, both at once
	 * on the calling (main) thread, the same way on a device and on a host without a system service manager.
	 */
	public static void startService(Context ctx, Intent intent) {
		try {
			String name = intent.getComponent().getClassName();
			Service s = running.get(name);
			if (s == null) {
				// a module the system (or a host) already created keeps its instance in the static field mostCurrent
				java.lang.reflect.Field current = Class.forName(name).getDeclaredField("mostCurrent");
				current.setAccessible(true);
				s = (Service) current.get(null);
				if (s != null)
					running.put(name, s);
			}
			if (s == null) {
				s = (Service) Class.forName(name).getDeclaredConstructor().newInstance();
				Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
				attach.setAccessible(true);
				attach.invoke(s, ctx.getApplicationContext());
				running.put(name, s);
				s.onCreate();
			}
			s.onStartCommand(intent, 0, ++startId);
		} catch (ReflectiveOperationException e) {
			throw BA.rethrow(e);
		}
	}

	public static void stopService(String className) {
		Service s = running.remove(className);
		if (s != null)
			s.onDestroy();
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

		/** Starts the starter service of the module's package if it has not been created yet. */
		private static void ensureStarter(Context ctx, String moduleClass) {
			Class<?> c;
			try {
				c = Class.forName(moduleClass.substring(0, moduleClass.lastIndexOf('.') + 1) + "starter");
			} catch (ClassNotFoundException e) {
				return; // a project without a starter service
			}
			try {
				if (c.getField("processBA").get(null) == null)
					startService(ctx, new Intent(ctx, c));
			} catch (ReflectiveOperationException e) {
				throw BA.rethrow(e);
			}
		}

		public static boolean startFromActivity(Activity a, BA ba, Runnable r, boolean b) {
			ensureStarter(a, a.getClass().getName());
			return true;
		}

		public static boolean startFromServiceCreate(BA ba, boolean b) {
			ensureStarter(ba.context, ba.className);
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable r) {
			ensureStarter(ba.context, ba.className);
			r.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}

		public static void removeWaitForLayout() {
			if (!waitForLayout.isEmpty())
				waitForLayout.remove(0);
		}

		public static void runWaitForLayouts() {
			for (Runnable r : new ArrayList<Runnable>(waitForLayout))
				BA.handler.post(r);
		}

		public static IntentWrapper handleStartIntent(Intent i, ServiceHelper sh, BA ba) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = i == null ? null : (Intent) i.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : i);
			return w;
		}

		public static void startServiceFromReceiver(Context c, Intent i, boolean isStarter, Class<?> baClass) {
			if (!isStarter)
				ensureStarter(c, i.getComponent().getClassName());
			startService(c, i);
		}
	}
}
