/*
 * A JUnit test that, when started through main(), boots the app under HostRunner and Robolectric
 * and lets a person drive it by typing commands. drive() reads standard input on a daemon thread
 * into a queue; its loop takes one line at a time, runs it through next() and run() against
 * AppHost, and pumps the main looper for 10 ms between polls. While a modal dialog runs the looper
 * itself, Msgbox.idleHook takes over reading commands and sets AppHost.modal while it runs. A
 * "quit" line, or the end of input, ends the session.
 */
package com.fennofen.ldmlite;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

/**
 * The start command: boots the app under Robolectric (its host) and lets a person drive it from the terminal.
 * Type `help` for the commands.
 */
@RunWith(HostRunner.class)
public class Launcher {
	static final String HELP = "commands: show | tap <view> | row <list> <n> | type <view> <text> | pick <spinner> <item> | "
			+ "dialog <button> | date <yyyy-mm-dd> | folder <uri> | allow | deny | back | extras <key=value>... | "
			+ "push <title>|<body>|<value> | notification <n> | wait <seconds> | host <command> | quit";

	public static void main(String[] args) throws Exception {
		// Running the class through JUnitCore lets HostRunner start the hosts and the Robolectric
		// sandbox. Failure traces are printed, and the exit code is 0 on success and 1 otherwise.
		org.junit.runner.Result r = JUnitCore.runClasses(Launcher.class);
		r.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void drive() throws Exception {
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		// "quit" is queued after the input ends or fails, so the command loop always gets a line
		// that stops it.
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				String l;
				while ((l = in.readLine()) != null)
					lines.add(l);
			} catch (Exception e) {
				// end of input
			}
			lines.add("quit");
		});
		// A daemon thread, so a reader blocked on input does not keep the JVM alive at exit.
		reader.setDaemon(true);
		reader.start();
		AppHost host = new AppHost();
		// ldm.storage: a folder of this machine as the device's external storage root (File.DirRootExternal).
		String storage = System.getProperty("ldm.storage");
		if (storage != null) {
			java.nio.file.Path root = java.nio.file.Files.createDirectories(java.nio.file.Paths.get(storage).toAbsolutePath());
			org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root);
		}
		// A modal dialog runs the main looper itself and calls this hook when idle: commands go on from there.
		anywheresoftware.b4a.Msgbox.idleHook = () -> {
			AppHost.modal = true;
			try {
				if (!next(host, lines.poll(20, TimeUnit.MILLISECONDS)))
					System.exit(0);
			} catch (InterruptedException e) {
				System.exit(0);
			} finally {
				AppHost.modal = false;
			}
		};
		host.start(null);
		System.out.println(HELP);
		System.out.print(host.show());
		while (next(host, lines.poll(50, TimeUnit.MILLISECONDS)))
			if (!AppHost.modal)
				host.pump(10);
	}

	/** Runs one command line; false once the user quits. */
	static boolean next(AppHost host, String line) {
		// A poll that timed out yields null, and like a blank line it is a no-op that keeps the
		// loop going.
		if (line == null || line.trim().isEmpty())
			return true;
		if (line.trim().equals("quit"))
			return false;
		// A failing command prints its exception and the session continues.
		try {
			System.out.print(run(host, line.trim()));
		} catch (Exception e) {
			System.out.println("error: " + e);
		}
		System.out.flush();
		return true;
	}

	static String run(AppHost host, String line) throws Exception {
		// At most three words. arg is everything after the first space, so "type edt_email a b"
		// gives w[1] "edt_email" and w[2] "a b". Commands that read w[1] or w[2] throw when those
		// words are missing, and next() prints the error.
		String[] w = line.split(" ", 3);
		String arg = w.length > 1 ? line.substring(line.indexOf(' ') + 1) : "";
		switch (w[0]) {
			case "show":
				return host.show();
			case "help":
				return HELP + "\n";
			case "tap":
				host.tap(arg);
				break;
			case "row":
				host.tapRow(w[1], Integer.parseInt(w[2]));
				break;
			case "type":
				host.type(w[1], w.length > 2 ? w[2] : "");
				break;
			case "pick":
				host.pick(w[1], w[2]);
				break;
			case "dialog":
				host.answer(arg);
				break;
			case "date":
				String[] d = arg.split("-");
				host.setDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
				break;
			case "folder":
				host.result(arg);
				break;
			case "allow":
			case "deny":
				host.permission(w[0].equals("allow"));
				break;
			case "back":
				host.back();
				break;
			case "extras":
				Intent i = new Intent(host.app(), main.class);
				// Splits only before a space followed by "word=", so values may contain spaces:
				// "a=1 2 b=3" gives a = "1 2" and b = "3".
				for (String kv : arg.split(" (?=\\w+=)"))
					i.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
				host.app().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				host.pump(300);
				break;
			case "push":
				// The -1 limit keeps empty parts, so "T||" yields three parts. Parts beyond those
				// typed default to "".
				String[] p = arg.split("\\|", -1);
				Intent m = new Intent(host.app(), firebasemessaging.class);
				m.putExtra("title", p[0]).putExtra("body", p.length > 1 ? p[1] : "").putExtra("value", p.length > 2 ? p[2] : "");
				anywheresoftware.b4a.objects.ServiceHelper.startService(host.app(), m);
				host.pump(500);
				break;
			case "notification":
				host.tapNotification(Integer.parseInt(arg));
				break;
			case "host":
				return HostRunner.hosts(arg) + "\n";
			case "wait":
				// Seconds may be fractional: "0.5" pumps 500 ms.
				host.pump((long) (Double.parseDouble(arg) * 1000));
				break;
			default:
				return "unknown command; " + HELP + "\n";
		}
		// Commands that produce no output of their own print "ok".
		return "ok\n";
	}
}
