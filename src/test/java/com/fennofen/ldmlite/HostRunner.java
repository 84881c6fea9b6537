package com.fennofen.ldmlite;

import java.io.File;
import java.util.function.Function;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner that first starts the host stand-ins (broker, server, lift controller) on this machine,
 * outside the Android sandbox, and points the app's settings at them. Code inside the sandbox reaches the
 * hosts' command line through the system property "ldm.hosts" (a shared java.util.function.Function).
 */
public class HostRunner extends RobolectricTestRunner {
	static synchronized void startHosts() throws Exception {
		if (System.getProperties().get("ldm.hosts") != null)
			return;
		int mqtt = Integer.parseInt(System.getProperty("ldm.mqtt.port", "18830"));
		int http = Integer.parseInt(System.getProperty("ldm.http.port", "18080"));
		int controller = Integer.parseInt(System.getProperty("ldm.controller.port", "51042"));
		System.setProperty("ldm.mqtt.host", System.getProperty("ldm.mqtt.host", "127.0.0.1"));
		System.setProperty("ldm.mqtt.port", String.valueOf(mqtt));
		System.setProperty("ldm.update.url", System.getProperty("ldm.update.url", "http://127.0.0.1:" + http));
		System.setProperty("ldm.controller.host", System.getProperty("ldm.controller.host", "127.0.0.1"));
		System.setProperty("ldm.controller.port", String.valueOf(controller));
		String updates = System.getProperty("ldm.updates");
		standin.Hosts.start(mqtt, http, controller, System.getProperty("ldm.device", "LIFT01"), updates == null ? null : new File(updates));
		Function<String, String> command = line -> {
			try {
				return standin.Hosts.command(line);
			} catch (Exception e) {
				return "error: " + e;
			}
		};
		System.getProperties().put("ldm.hosts", command);
	}

	public HostRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			startHosts();
		} catch (Exception e) {
			throw new InitializationError(e);
		}
	}

	/** Runs a host command (see standin.Hosts) from inside the sandbox. */
	@SuppressWarnings("unchecked")
	public static String hosts(String line) {
		return ((Function<String, String>) System.getProperties().get("ldm.hosts")).apply(line);
	}
}
