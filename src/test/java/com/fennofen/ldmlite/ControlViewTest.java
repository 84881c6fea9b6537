/*
 * Checks a seeded device's control-view screens through the host harness, with status arriving
 * over the controller's socket or over MQTT. It also covers the lift status screen and the
 * send-data list. Before each test, seed ends old connections, writes the tables, the advertising
 * id file and the matching user, and renders the on/off assets. After each test, reset restores
 * the two port properties and clears the controller lamps and fields. Setting a port property to
 * "1" blocks that path, and await polls icons, read by tag as on or off.
 */
package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Control view over the controller's socket and over MQTT, lift status, send data. */
@RunWith(HostRunner.class)
public class ControlViewTest {
	AppHost host = new AppHost();
	/**
	 * Read once at construction, so reset can restore a port that a test overrode.
	 */
	final String mqttPort = System.getProperty("ldm.mqtt.port"), controllerPort = System.getProperty("ldm.controller.port");
	String on, off;

	@Before
	public void seed() throws Exception {
		// Ends connections left by an earlier test, so stale socket or MQTT clients cannot deliver
		// status into this one.
		AppHost.endConnections();
		// Profile P1 has three CL settings with codes 1, 3 and 32, plus one DL and one BKL.
		// tbl_send_data has two P1 rows and one P2 row, so the P1 send list shows 2 rows.
		host.seed("INSERT INTO tbl_user VALUES ('me@example.com','','0')", "INSERT INTO tbl_database_detail VALUES (1,'')",
				"INSERT INTO tbl_control_profile VALUES (1,'P1')",
				"INSERT INTO tbl_control_setting VALUES (1,'P1','CL','1','A call 1','1')",
				"INSERT INTO tbl_control_setting VALUES (2,'P1','CL','3','B call 3','1')",
				"INSERT INTO tbl_control_setting VALUES (3,'P1','CL','32','C call 32','1')",
				"INSERT INTO tbl_control_setting VALUES (4,'P1','DL','2','D door 2','2')",
				"INSERT INTO tbl_control_setting VALUES (5,'P1','BKL','7','E brake 7','4')",
				"INSERT INTO tbl_send_data VALUES (1,'P1','CL','3','Call 3')", "INSERT INTO tbl_send_data VALUES (2,'P1','DL','2','Door')",
				"INSERT INTO tbl_send_data VALUES (3,'P2','UL','1','Other profile')",
				"INSERT INTO tbl_device VALUES (1,'LIFT01','2024-01-01 00:00:00','MY','Selangor','Tower','Lift one','P1')",
				"INSERT INTO tbl_device VALUES (2,'LIFT09','2024-01-01 00:00:00','MY','Selangor','Tower','Lift two','P1')");
		// The same "uid6" goes to the user line below and later prefixes sent data, as in
		// "uid6#DL#2".
		java.nio.file.Files.write(new java.io.File(host.app().getFilesDir(), "advertising_id").toPath(), "uid6".getBytes());
		HostRunner.hosts("user uid6 0");
		// Rendered once per test so icons compare against them as strings.
		on = AppHost.image(new BitmapDrawable(BitmapFactory.decodeStream(host.app().getAssets().open("on.png"))));
		off = AppHost.image(new BitmapDrawable(BitmapFactory.decodeStream(host.app().getAssets().open("off.png"))));
	}

	@After
	public void reset() throws Exception {
		AppHost.endConnections();
		System.setProperty("ldm.mqtt.port", mqttPort);
		System.setProperty("ldm.controller.port", controllerPort);
		// Turns the lamps and fields a test may set back to off or 0, so they do not carry into
		// the next test.
		for (String c : new String[] {"off CL 1", "off CL 3", "off CL 32", "off DL 2", "field 16 0", "field 17 0"})
			HostRunner.hosts(c);
	}

	/** Home -> Control Monitor -> country, state, project -> device n -> Wi-Fi -> the device's main menu. */
	void openMainMenu(int device) throws Exception {
		host.start(null);
		host.permission(true);
		// Skips the wait when the MQTT port is "1", since the starter then cannot connect;
		// otherwise waits at most 25 × 200 ms.
		for (int i = 0; i < 25 && !starter._mqttconnected && !"1".equals(System.getProperty("ldm.mqtt.port")); i++)
			host.pump(200); // the screens subscribe their device's topic only once the starter is connected
		host.tap("lbl_control_monitor");
		// Rows 0, 0, 0 pick the only country, state and project. device picks LIFT01 (0) or LIFT09
		// (1), and the final 1 picks Wi-Fi.
		for (int row : new int[] {0, 0, 0, device, 1})
			host.tapRow("clv_main", row);
		assertEquals(frm_control_monitor_main_menu.class, host.current().getClass());
	}

	/** The icons of a control-view list, by their tags ("CL#3"), as on/off. */
	String icons(String list) {
		StringBuilder sb = new StringBuilder();
		for (View row : host.rows(list))
			for (ImageView iv : images(row, new ArrayList<>()))
				sb.append(sb.length() == 0 ? "" : " ").append(iv.getTag()).append(AppHost.image(iv.getDrawable()).equals(on) ? "=on" : AppHost.image(iv.getDrawable()).equals(off) ? "=off" : "=?");
		return sb.toString();
	}

	/**
	 * Depth-first in child order, so icons keep the list's row order.
	 */
	List<ImageView> images(View v, List<ImageView> out) {
		if (v instanceof ImageView)
			out.add((ImageView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				images(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** Lets time pass until the list's icons read as expected (or 5 s are over). */
	void await(String list, String expected) {
		for (int i = 0; i < 25 && !icons(list).equals(expected); i++)
			host.pump(200);
		assertEquals(expected, icons(list));
	}

	@Test
	public void controlViewIconsFollowTheSocketAndBackReturnsToMainMenu() throws Exception {
		System.setProperty("ldm.mqtt.port", "1"); // no broker: the status can only come over the socket
		// Set before opening, so the socket's status on connect already carries these lamps.
		HostRunner.hosts("on CL 1");
		HostRunner.hosts("on CL 32");
		openMainMenu(0);
		host.tapRow("clv_main", 0);
		assertEquals(frm_control_view.class, host.current().getClass());
		List<View> rows = host.rows("clv_01");
		// Labels number rows by position, so code 32 in the third row reads "3) C call 32"; the
		// tags carry the codes, as in CL#32.
		assertEquals("1) A call 1", text(rows.get(0)));
		assertEquals("3) C call 32", text(rows.get(2)));
		await("clv_01", "CL#1=on CL#3=off CL#32=on");
		host.back();
		assertEquals(frm_control_monitor_main_menu.class, host.current().getClass());
	}

	@Test
	public void controlViewIconsFollowMqttOnThePageShown() throws Exception {
		System.setProperty("ldm.controller.port", "1"); // no socket: the status can only come over MQTT
		openMainMenu(0);
		host.tapRow("clv_main", 0);
		// With no socket and nothing set, all three start off.
		await("clv_01", "CL#1=off CL#3=off CL#32=off");
		HostRunner.hosts("on CL 3");
		HostRunner.hosts("on DL 2");
		await("clv_01", "CL#1=off CL#3=on CL#32=off");
		// The second tab shows clv_02, the DL list, whose lamp came from the same MQTT status.
		host.tap("tablayout_tab1");
		await("clv_02", "DL#2=on");
	}

	@Test
	public void statusOfAnotherDeviceOrIncompleteChangesNothing() throws Exception {
		openMainMenu(1); // LIFT09: the controller stand-in (LIFT01) answers its socket with its own id
		host.tapRow("clv_main", 0);
		// A separate client, made unique by nanoTime, publishes straight to the LIFT09 topic.
		MqttClient c = new MqttClient("tcp://127.0.0.1:" + mqttPort, "test6#" + System.nanoTime(), new MemoryPersistence());
		c.connect();
		String ones = "#" + "1".repeat(32);
		// The first message names LIFT01 and the second has only 13 groups; neither may change any
		// icon.
		c.publish("LIFT09", ("data_status#LIFT01" + ones.repeat(14) + "#0#0").getBytes(), 0, false);
		c.publish("LIFT09", ("data_status#LIFT09" + ones.repeat(13)).getBytes(), 0, false);
		// Pumps 3 s so both messages have time to arrive before asserting that nothing changed.
		host.pump(3000);
		assertEquals("CL#1=off CL#3=off CL#32=off", icons("clv_01"));
		c.publish("LIFT09", ("data_status#LIFT09" + ones.repeat(14) + "#0#0").getBytes(), 0, false);
		await("clv_01", "CL#1=on CL#3=on CL#32=on");
		c.disconnect();
		c.close();
	}

	@Test
	public void otherKeyKeepsTheSocketOpen() throws Exception {
		System.setProperty("ldm.mqtt.port", "1");
		openMainMenu(0);
		host.tapRow("clv_main", 0);
		host.pump(1000);
		// A volume key, unlike back, must leave the view and its socket open.
		host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		host.pump(300);
		assertEquals(frm_control_view.class, host.current().getClass());
		HostRunner.hosts("on CL 3"); // the controller sends its new status to the open socket
		await("clv_01", "CL#1=off CL#3=on CL#32=off");
	}

	@Test
	public void recreatedControlViewClosesTheEarlierConnection() throws Exception {
		// Port 0 takes a free port, and the test accepts the app's socket connections on it.
		try (java.net.ServerSocket controller = new java.net.ServerSocket(0)) {
			System.setProperty("ldm.controller.port", String.valueOf(controller.getLocalPort()));
			openMainMenu(0);
			host.tapRow("clv_main", 0);
			// Blocks until the control view connects.
			java.net.Socket first = controller.accept();
			// Recreating the activity makes a new connection, which is accepted and closed.
			host.top().recreate();
			host.pump(500);
			controller.accept().close();
			first.setSoTimeout(5000);
			// Reads until end of stream, so the first socket must be closed; the 5 s timeout makes
			// read throw and fail the test if it stays open.
			while (first.getInputStream().read() != -1)
				;
		}
	}

	@Test
	public void liftStatusShowsFloorAndLamps() throws Exception {
		HostRunner.hosts("field 16 7");
		// The five digits map in order to lbl_up, lbl_down, lbl_ovl, lbl_fire and lbl_mtn, with 1
		// meaning red.
		HostRunner.hosts("field 17 10010");
		openMainMenu(0);
		host.tapRow("clv_main", 1);
		for (int i = 0; i < 25 && !"7".equals(host.text("lbl_floor_number")); i++)
			host.pump(200);
		assertEquals("7", host.text("lbl_floor_number"));
		StringBuilder lamps = new StringBuilder();
		for (String l : new String[] {"lbl_up", "lbl_down", "lbl_ovl", "lbl_fire", "lbl_mtn"})
			lamps.append(((ColorDrawable) host.view(l).getBackground()).getColor() == Colors.Red ? '1' : '0');
		assertEquals("10010", lamps.toString());
	}

	@Test
	public void sendDataSendsTheTappedRowAndShowsTheAnswer() throws Exception {
		openMainMenu(0);
		// Row 2 opens send data, which lists only P1's two rows.
		host.tapRow("clv_main", 2);
		assertEquals(2, host.rows("clv_main").size());
		List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
		// Skips status and im_online traffic, so only the command sent counts. The list is
		// copy-on-write because the callback runs on the MQTT thread.
		MqttClient c = AppHost.subscribe("LIFT01", (t, m) -> {
			if (!new String(m.getPayload()).startsWith("data_status") && !new String(m.getPayload()).startsWith("im_online"))
				sent.add(new String(m.getPayload()));
		});
		// Row 1 is "Door", DL 2.
		host.tapRow("clv_main", 1);
		// Waits at most 3 s for the answer dialog.
		for (int i = 0; i < 15 && host.dialog() == null; i++)
			host.pump(200);
		c.disconnect();
		c.close();
		assertEquals(List.of("uid6#DL#2"), sent);
		assertEquals("Send data successful.", org.robolectric.Shadows.shadowOf((android.app.AlertDialog) host.dialog()).getMessage().toString());
	}

	/**
	 * Returns the first text found depth-first, or null when the view holds no TextView.
	 */
	static String text(View row) {
		if (row instanceof TextView)
			return ((TextView) row).getText().toString();
		if (row instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
				String t = text(((ViewGroup) row).getChildAt(i));
				if (t != null)
					return t;
			}
		return null;
	}
}
