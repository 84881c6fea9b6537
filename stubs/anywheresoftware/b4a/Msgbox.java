// Stand-in for the B4A runtime's Msgbox (anywheresoftware.b4a.Msgbox): tracks the open dialogs and runs the main looper for modal ones.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	/** Optional: run while a modal dialog waits and no message is due (a host without other threads answers here). */
	public static Runnable idleHook;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public interface Condition {
		boolean done();
	}

	public static void show(final Dialog d) {
		open.add(d);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				open.remove(d);
			}
		});
		d.show();
	}

	public static void dismiss(boolean b) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}

	/** Dispatches the main looper's messages until the condition holds (modal dialogs). */
	public static void waitUntil(Condition c) {
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!c.done()) {
				if (idleHook != null && q.isIdle()) {
					idleHook.run();
					continue;
				}
				Message m = (Message) next.invoke(q);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw BA.rethrow(e);
		}
	}
}
