/*
 * Drives the app through a host harness to check the control-monitor screens: the country, state,
 * project and device lists built from tbl_device rows, the add-device chain with its validation
 * messages, and the device online icons and online check. Each test seeds SQL through start, which
 * also gives the harness the app's user id before the app starts. Tests then wait with until while
 * the harness pumps time. Helpers read back list row texts, row icons as rendered images compared
 * with asset PNGs, the open dialog's message, and a stored device row joined with bars.
 */
package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The control-monitor lists, adding a device, the device online icons. */
@RunWith(HostRunner.class)
public class ControlMonitorTest {
	AppHost host = new AppHost();

	/**
	 * Builds one tbl_device INSERT with control_profile always P1; tests pass "-" as the online
	 * time for a device never seen.
	 */
	static String device(String id, String online, String country, String state, String project, String desc) {
		return "INSERT INTO tbl_device (device_id, datetime_online, country_name, state_name, project_name, description, control_profile)"
				+ " VALUES ('" + id + "', '" + online + "', '" + country + "', '" + state + "', '" + project + "', '" + desc + "', 'P1')";
	}

	/**
	 * Polls up to 50 times with 200 ms pumps, about 10 s of host time, then asserts, so a
	 * condition that never holds fails the test instead of letting it run on.
	 */
	void until(BooleanSupplier done) {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++)
			host.pump(200);
		assertTrue(done.getAsBoolean());
	}

	/** Starts with a database as a user the server knows (the stand-in's advertising id), so the starter's user check does not close the app. */
	void start(String... sql) throws Exception {
		host.seed(sql);
		// Runs after seed and before host.start, because the app's startup user check needs the
		// harness to know the id that the app itself reports.
		HostRunner.hosts("user " + com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(host.app()).getId());
		host.start(null);
	}

	/** Starts and opens the country list from main's menu once the MQTT client is connected. */
	void openMonitor(String... sql) throws Exception {
		start(sql);
		// Uses until, so the test fails after about 10 s if the client never connects.
		until(() -> starter._mqttconnected);
		host.tap("lbl_control_monitor");
	}

	List<String> rows() {
		List<String> texts = new ArrayList<>();
		// Child 0 of each row is its TextView, whose text carries the app's numbering, such as "1)
		// Japan".
		for (View r : host.rows("clv_main"))
			texts.add(((TextView) ((ViewGroup) r).getChildAt(0)).getText().toString());
		return texts;
	}

	String icon(int row) {
		// Child 1 of the row is the ImageView with the online icon; AppHost.image turns it into a
		// string, so equal strings mean the same rendered bitmap.
		ViewGroup r = (ViewGroup) host.rows("clv_main").get(row);
		return AppHost.image(((ImageView) r.getChildAt(1)).getDrawable());
	}

	String asset(String png) throws Exception {
		// Decodes the PNG from the app's assets with the app's resources, so its string compares
		// directly with icon().
		return AppHost.image(new BitmapDrawable(host.app().getResources(), BitmapFactory.decodeStream(host.app().getAssets().open(png))));
	}

	String message() {
		return shadowOf((AlertDialog) host.dialog()).getMessage().toString();
	}

	String deviceRow(String id) {
		// Returns null when no row matches; otherwise the six columns in SELECT order joined with
		// "|", for example "-|Malaysia|Selangor|Tower A|Lift One|P2".
		try (Cursor c = starter._sql.ExecQuery2("SELECT datetime_online,country_name,state_name,project_name,description,control_profile FROM tbl_device WHERE device_id=?", new String[] {id})) {
			if (!c.moveToFirst())
				return null;
			List<String> v = new ArrayList<>();
			for (int i = 0; i < c.getColumnCount(); i++)
				v.add(c.getString(i));
			return String.join("|", v);
		}
	}

	@Test
	public void listsShowDistinctValuesUnderTheSelectionAndTapsOpenTheNextList() throws Exception {
		// Lists must be distinct and sorted: Japan before Malaysia; Penang before Selangor; under
		// Selangor only "Tower A", although LIFT01, LIFT03 and JP1 all use that project name.
		openMonitor(device("LIFT01", "-", "Malaysia", "Selangor", "Tower A", "Lift One"), device("LIFT02", "-", "Malaysia", "Penang", "Tower B", "Lift Two"),
				device("LIFT03", "-", "Malaysia", "Selangor", "Tower A", "Lift Three"), device("JP1", "-", "Japan", "Tokyo", "Tower A", "Lift J"));
		assertEquals(frm_control_monitor_main.class, host.current().getClass());
		assertEquals(Arrays.asList("1) Japan", "2) Malaysia"), rows());
		// Row 1 is Malaysia.
		host.tapRow("clv_main", 1);
		assertEquals(frm_control_monitor_state.class, host.current().getClass());
		assertEquals("Malaysia", starter._selected_monitor_country);
		assertEquals(Arrays.asList("1) Penang", "2) Selangor"), rows());
		// Row 1 is Selangor; JP1's "Tower A" belongs to Japan, so it adds no row or device here.
		host.tapRow("clv_main", 1);
		assertEquals(Arrays.asList("1) Tower A"), rows());
		host.tapRow("clv_main", 0);
		assertEquals(frm_control_monitor_device.class, host.current().getClass());
		assertEquals("Tower A", starter._selected_monitor_project);
		assertEquals(Arrays.asList("1) Lift One\nLIFT01", "2) Lift Three\nLIFT03"), rows());
		// Tapping row 1 selects LIFT03, and its description and profile are copied into the
		// starter along with its id.
		host.tapRow("clv_main", 1);
		assertEquals(frm_control_monitor_select_connection.class, host.current().getClass());
		assertEquals(Arrays.asList("LIFT03", "Lift Three", "P1"), Arrays.asList(starter._selected_monitor_device,
				starter._selected_monitor_device_desc, starter._selected_monitor_control_profile));
		// Back leaves the connection screen; lbl_back then steps from the device list up to the
		// project list.
		host.back();
		host.tap("lbl_back");
		assertEquals(frm_control_monitor_project.class, host.current().getClass());
		host.tap("lbl_home");
		// Home clears the selections asynchronously. Concatenation turns a null into "null", so
		// the condition holds only when all three are empty strings.
		until(() -> (starter._selected_monitor_country + starter._selected_monitor_state + starter._selected_monitor_device).isEmpty());
		assertEquals(main.class, host.current().getClass());
	}

	@Test
	public void addChainStoresADeviceTheServerKnows() throws Exception {
		HostRunner.hosts("device LIFT05"); // known to the server, and no controller sends its online time
		// Two profiles are seeded so the spinner offers a choice, and the stored P2 shows that the
		// picked value is saved.
		openMonitor("INSERT INTO tbl_control_profile (profile_name) VALUES ('P1')", "INSERT INTO tbl_control_profile (profile_name) VALUES ('P2')");
		// Each lbl_save on the country, state and project screens moves on to the next screen.
		host.tap("lbl_add");
		host.type("edt_country_name", "Malaysia");
		host.tap("lbl_save");
		host.type("edt_state_name", "Selangor");
		host.tap("lbl_save");
		host.type("edt_project_name", "Tower A");
		host.tap("lbl_save");
		assertEquals(frm_control_monitor_add_device.class, host.current().getClass());
		host.type("edt_device_id", "LIFT05");
		host.type("edt_description", "Lift One");
		host.pick("spn_control_profile", "P2");
		host.tap("lbl_save");
		until(() -> host.current().getClass() == frm_control_monitor_device.class);
		// datetime_online stays "-" because no online time arrives for LIFT05.
		assertEquals("-|Malaysia|Selangor|Tower A|Lift One|P2", deviceRow("LIFT05"));
		assertEquals(Arrays.asList("1) Lift One\nLIFT05"), rows());
		host.back();
		// After back, the list has the new device's country as its only row.
		assertEquals(Arrays.asList("1) Malaysia"), rows());
	}

	@Test
	public void emptyNamesEmptyIdAndUnknownIdShowAMessageAndStoreNothing() throws Exception {
		openMonitor();
		host.tap("lbl_add");
		// Pairs of field and expected message, in the order the add screens appear.
		String[][] steps = {{"edt_country_name", "Please enter the country name."}, {"edt_state_name", "Please enter the state name."},
				{"edt_project_name", "Please enter the project name."}, {"edt_device_id", "Please enter the device ID."}};
		for (String[] s : steps) {
			Class<?> screen = host.current().getClass();
			// A single space gets the empty-field message. The screen stays open; the dialog is
			// dismissed, and "X1" then moves on, ending with device id X1, which the server does
			// not know.
			host.type(s[0], " ");
			host.tap("lbl_save");
			assertEquals(s[1], message());
			assertEquals(screen, host.current().getClass());
			host.answer("positive");
			host.type(s[0], "X1");
			host.tap("lbl_save");
		}
		// The server lookup answers asynchronously, so the test waits for its dialog.
		until(() -> host.dialog() != null);
		assertEquals("Device ID not found on the server.", message());
		assertEquals(frm_control_monitor_add_device.class, host.current().getClass());
		// Null means no tbl_device row was written for X1.
		assertEquals(null, deviceRow("X1"));
	}

	@Test
	public void deviceIconsFollowImOnlineAndDisconnect() throws Exception {
		// Both never seen ("-"): off until the running controller's im_online reaches the list.
		openMonitor(device("LIFT01", "-", "Malaysia", "Selangor", "Tower A", "Lift A"), device("LIFT09", "-", "Malaysia", "Selangor", "Tower A", "Lift B"));
		// Three taps choose the only country, state and project, reaching the device list with
		// Lift A (LIFT01) and Lift B (LIFT09).
		host.tapRow("clv_main", 0);
		host.tapRow("clv_main", 0);
		host.tapRow("clv_main", 0);
		String on = asset("on.png"), off = asset("off.png");
		until(() -> icon(0).equals(on));
		// Receiving im_online also replaces LIFT01's "-" with a "yyyy-MM-dd HH:mm:ss" timestamp.
		assertTrue(deviceRow("LIFT01").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|.*"));
		// LIFT09 stays off because nothing reports it online.
		assertEquals(off, icon(1));
		// The finally block restarts the controller even if the wait fails, so later tests find it
		// running.
		try {
			HostRunner.hosts("controller stop");
			until(() -> icon(0).equals(off));
		} finally {
			HostRunner.hosts("controller start");
		}
	}

	@Test
	public void onlineOnlyWhenLastSeenUnderAMinuteAgoOrUnknown() throws Exception {
		// Times are written in the same pattern the stored rows use, at 10 s, 65 s and 2 h before
		// now.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		start(device("NEVER", "-", "M", "S", "P", "d"), device("RECENT", f.format(new Date(now - 10000)), "M", "S", "P", "d"),
				device("MINUTE", f.format(new Date(now - 65000)), "M", "S", "P", "d"), device("HOURS", f.format(new Date(now - 7200000)), "M", "S", "P", "d"));
		// "-" counts as offline, and 65 s is past the one-minute limit.
		for (String id : new String[] {"NEVER", "MINUTE", "HOURS"})
			assertFalse(id, mdl_function._check_device_online_status(starter.processBA, id));
		assertTrue(mdl_function._check_device_online_status(starter.processBA, "RECENT"));
		// An id with no tbl_device row reports online.
		assertTrue(mdl_function._check_device_online_status(starter.processBA, "UNKNOWN"));
	}
}
