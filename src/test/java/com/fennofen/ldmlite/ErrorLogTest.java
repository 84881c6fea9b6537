package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PdfDocumentWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/** The error log (today's log, date range, print, share), its error paths, and main's notification jump. */
@RunWith(HostRunner.class)
public class ErrorLogTest {
	/**
	 * Formatted once, with the default locale and time zone, in the same yyyy-MM-dd form as the
	 * queued records and the lbl_start_datetime label, so records stamped with it fall inside the
	 * screen's opening range.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	AppHost host = new AppHost();

	/** A registered user "U7" with device LIFT01 under profile P1, which describes E01 and E02. */
	void start() throws Exception {
		// Profile P1 defines descriptions for E01 and E02 only, so any other code in the log shows
		// "(No description)". The device row's country, state and project supply the four-level
		// path that openErrorLog() taps through.
		host.seed("INSERT INTO tbl_user (email, unique_id, void) VALUES ('me@example.com','U7','0')",
				"INSERT INTO tbl_database_detail (database_code) VALUES ('')",
				"INSERT INTO tbl_error_code_setting (profile_name, error_code, description) VALUES ('P1','E01','Door open')",
				"INSERT INTO tbl_error_code_setting (profile_name, error_code, description) VALUES ('P1','E02','Overload')",
				"INSERT INTO tbl_device (device_id, datetime_online, country_name, state_name, project_name, description, control_profile) "
						+ "VALUES ('LIFT01','-','Malaysia','Selangor','Tower A','Lift One','P1')");
		// Sets the app's id to U7, matching the seeded user row, the server user registered next
		// and the U7/... MQTT topic used in the malformed-bytes test.
		java.nio.file.Files.write(new File(host.app().getFilesDir(), "advertising_id").toPath(), "U7".getBytes());
		HostRunner.hosts("user U7 0");
		host.start(null);
		host.permission(true);
	}

	/** Control Monitor -> country -> state -> project -> device -> "Error Log". */
	void openErrorLog() {
		// Only one device is seeded, so each of the four levels (country, state, project, device)
		// has a single entry at row 0, and row 2 of the device menu is "Error Log".
		host.tap("lbl_control_monitor");
		for (int i = 0; i < 4; i++)
			host.tapRow("clv_main", 0);
		host.tapRow("clv_main", 2);
		assertEquals(frm_error_log.class, host.current().getClass());
	}

	/**
	 * Makes at most 60 checks with a 100 ms pump between them, about six seconds of looper time,
	 * then asserts the condition, so a condition that never holds fails the test instead of
	 * hanging.
	 */
	void until(BooleanSupplier c) {
		for (int i = 0; i < 60 && !c.getAsBoolean(); i++)
			host.pump(100);
		assertTrue(c.getAsBoolean());
	}

	/** Each row of the error log as "<datetime label> / <error code label>". */
	List<String> rows() {
		List<String> l = new ArrayList<>();
		for (View r : host.rows("clv_error_log"))
			l.add(String.join(" / ", texts(r, new ArrayList<>())));
		return l;
	}

	/**
	 * Depth-first walk that appends each TextView's text to out and recurses into groups; views of
	 * other kinds add nothing.
	 */
	List<String> texts(View v, List<String> out) {
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	String snackbar() {
		View v = host.view("snackbar");
		// Null means no snackbar is showing.
		return v == null ? null : ((TextView) v).getText().toString();
	}

	void search(String from, String to) {
		host.tap("btn_set_start");
		// "2019-05-01" splits into year 2019, month 5 and day 1 for the date picker that the
		// preceding tap opened. Start is set before end because btn_set_end with no start only
		// shows a message, as unsetDatesAskNothingAndSayWhy checks.
		String[] f = from.split("-"), t = to.split("-");
		host.setDate(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
		host.tap("btn_set_end");
		host.setDate(Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
		host.tap("btn_search");
	}

	@Test
	public void openingShowsTodaysLogWithDescriptions() throws Exception {
		HostRunner.hosts("error E01 " + TODAY + " 00:00:01");
		// E77 has no entry under P1, so it must appear with "(No description)" rather than being
		// dropped.
		HostRunner.hosts("error E77 " + TODAY + " 00:00:02");
		start();
		openErrorLog();
		assertEquals("Project : Tower A\nDescription : Lift One\nProfile : P1", host.text("lbl_desc"));
		assertEquals(TODAY, host.text("lbl_start_datetime"));
		// Waits for the later record before reading, so both rows are present.
		until(() -> rows().toString().contains("E77"));
		String all = rows().toString();
		assertTrue(all, all.contains(") Datetime : " + TODAY + " 00:00:01 / Error Code : E01 (Door open)"));
		assertTrue(all, all.contains(") Datetime : " + TODAY + " 00:00:02 / Error Code : E77 (No description)"));
		assertNull(host.dialog());
	}

	@Test
	public void dateRangeSearchShowsThatRangeAndEmptyRangeSaysNoRecord() throws Exception {
		// The records sit just outside and just inside the range: 23:59:59 the day before and
		// 00:00:00 the day after must be left out, while 00:00:00 on the first day and 23:59:00 on
		// the last day must be shown. The range therefore covers whole days at both ends, and rows
		// are numbered from 1.
		HostRunner.hosts("error E01 2019-04-30 23:59:59");
		HostRunner.hosts("error E01 2019-05-01 00:00:00");
		HostRunner.hosts("error E02 2019-05-03 23:59:00");
		HostRunner.hosts("error E02 2019-05-04 00:00:00");
		start();
		openErrorLog();
		search("2019-05-01", "2019-05-03");
		assertEquals("2019-05-01", host.text("lbl_start_datetime"));
		assertEquals("2019-05-03", host.text("lbl_end_datetime"));
		until(() -> rows().toString().contains("2019"));
		assertEquals("[1) Datetime : 2019-05-01 00:00:00 / Error Code : E01 (Door open), "
				+ "2) Datetime : 2019-05-03 23:59:00 / Error Code : E02 (Overload)]", rows().toString());
		// A range with no records must clear the list to zero rows and say so in the snackbar.
		search("2018-02-01", "2018-02-02");
		until(() -> "No Record Found.".equals(snackbar()));
		assertEquals(0, rows().size());
		assertNull(host.dialog());
	}

	@Test
	public void printWritesPdfOfTheRowsAndStartsPrintJob() throws Exception {
		HostRunner.hosts("error E01 2019-06-01 08:00:00");
		HostRunner.hosts("error E99 2019-06-02 09:30:00");
		start();
		openErrorLog();
		search("2019-06-01", "2019-06-02");
		until(() -> rows().toString().contains("2019-06-02")); // today's rows may come first
		// Taken before the click, so the new job is the one at index jobs.
		int jobs = PdfDocumentWrapper.Printer.jobs.size();
		host.view("lbl_print").performClick(); // checked before the looper runs: a status from the controller on LIFT01 hides any wait dialog
		assertEquals("Please wait", shadowOf((ProgressDialog) host.dialog()).getMessage().toString());
		until(() -> PdfDocumentWrapper.Printer.jobs.size() > jobs);
		// The PDF is named after the device description and written to the file provider's
		// external folder.
		File pdf = new File(starter._fileprovider._externaldir, "Lift One.pdf");
		String[] job = PdfDocumentWrapper.Printer.jobs.get(jobs);
		// job[0] is the print job name and job[1] the path of the printed file, which is compared
		// byte for byte with the PDF below.
		assertEquals("Lift One", job[0]);
		try (PDDocument d = Loader.loadPDF(pdf)) {
			// Carriage returns are removed so the expected text can use \n alone.
			String text = new PDFTextStripper().getText(d).replace("\r", "");
			assertTrue(text, text.contains("Error Log\nLocation : Lift One\nNo. Date Time Error Code Description\n"
					+ "1) 2019-06-01 08:00:00 E01 Door open\n2) 2019-06-02 09:30:00 E99 No description"));
			String page = new String(d.getPage(0).getContents().readAllBytes());
			// In the raw page content, "m" moves to (20, 762) and "l" draws a line to (575, 762),
			// so the header rule is a horizontal line at y 762.
			assertTrue("level header rule", page.contains("20 762 m\n575 762 l"));
		}
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(pdf.toPath()),
				java.nio.file.Files.readAllBytes(new File(job[1]).toPath())));
		assertNull(host.dialog());
	}

	@Test
	public void shareSendsTheFileProviderUriOfThePdf() throws Exception {
		HostRunner.hosts("error E02 2019-07-01 10:00:00");
		start();
		openErrorLog();
		search("2019-07-01", "2019-07-01");
		until(() -> rows().toString().contains("2019-07-01")); // today's rows may come first
		host.tap("lbl_share");
		// host.outside holds the intents the app sent outside itself; the newest is the share.
		until(() -> !host.outside.isEmpty());
		Intent send = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/pdf", send.getType());
		// Masking tests only the read-grant bit, whatever other flags the intent carries.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.fennofen.ldmlite.provider", uri.getAuthority());
		// Reading through the content resolver checks that the provider resolves the Uri to the
		// same bytes as the file on disk.
		byte[] shared = host.app().getContentResolver().openInputStream(uri).readAllBytes();
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(
				new File(starter._fileprovider._externaldir, "Lift One.pdf").toPath()), shared));
		try (PDDocument d = Loader.loadPDF(shared)) {
			assertTrue(new PDFTextStripper().getText(d).contains("2019-07-01 10:00:00 E02 Overload"));
		}
	}

	@Test
	public void malformedLogBytesAreLoggedAndLeaveTheList() throws Exception {
		HostRunner.hosts("error E01 " + TODAY + " 00:00:03");
		start();
		openErrorLog();
		until(() -> rows().size() > 0);
		int shown = rows().size();
		// A separate client with a unique "test#" id keeps the broker from confusing it with the
		// app's own connection; MemoryPersistence keeps nothing on disk.
		MqttClient c = new MqttClient("tcp://127.0.0.1:" + System.getProperty("ldm.mqtt.port"), "test#" + System.nanoTime(), new MemoryPersistence());
		c.connect();
		// Three bytes that are not error log data are sent at QoS 0, not retained, on the topic
		// where the app receives error log answers.
		c.publish("U7/return_error_data_log_by_date", new byte[] {1, 2, 3}, 0, false);
		c.disconnect();
		c.close();
		until(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Invalid error log data")));
		// The bad message must leave the rows already shown untouched.
		assertEquals(shown, rows().size());
	}

	@Test
	public void unsetDatesAskNothingAndSayWhy() throws Exception {
		HostRunner.hosts("error E01 " + TODAY + " 00:00:04");
		start();
		openErrorLog();
		until(() -> rows().size() > 0);
		int shown = rows().size();
		((TextView) host.view("lbl_end_datetime")).setText("-");
		// With the end date unset, a pause and resume followed by a second of pumping must leave
		// the row count unchanged.
		host.top().pause().resume();
		host.pump(1000);
		assertEquals(shown, rows().size());
		host.tap("btn_search");
		assertEquals("Please select the date range.", snackbar());
		((TextView) host.view("lbl_start_datetime")).setText("-");
		host.tap("btn_set_end");
		assertEquals("Please set start datetime first.", snackbar());
		assertNull(host.dialog());
	}

	@Test
	public void offlineRequestSaysFailConnect() throws Exception {
		String port = System.getProperty("ldm.mqtt.port");
		// The broker port is a JVM-wide property, so pointing it at port 1 makes the app's
		// connection fail. The finally block restores it once the screen is open, even on failure,
		// so later tests reach the broker.
		System.setProperty("ldm.mqtt.port", "1");
		try {
			start();
			openErrorLog();
		} finally {
			System.setProperty("ldm.mqtt.port", port);
		}
		until(() -> "Fail connect to server.".equals(snackbar()));
		assertNull(host.dialog());
	}

	void notificationTag(String tag) {
		// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
		// context rather than from an activity.
		host.app().startActivity(new Intent(host.app(), main.class).putExtra("Notification_Tag", tag).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		host.pump(500);
	}

	String dialogText() {
		AlertDialog d = (AlertDialog) host.dialog();
		return shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage();
	}

	@Test
	public void errorTagAsksThenOpensErrorLog() throws Exception {
		start();
		// The tag has the form "<kind>#<device id>#<code>". E05 is not in profile P1 yet is still
		// offered, and the dialog text comes from LIFT01's row.
		notificationTag("error#LIFT01#E05");
		assertEquals("Confirmation / Country : Malaysia\nState : Selangor\nProject : Tower A\nDescription : Lift One\n"
				+ "Error Code : E05\nDo you want to view it?", dialogText());
		host.answer("Yes");
		assertEquals(frm_error_log.class, host.current().getClass());
		assertEquals("Project : Tower A\nDescription : Lift One\nProfile : P1", host.text("lbl_desc"));
	}

	@Test
	public void onlineTagAsksThenOpensMonitorMenu() throws Exception {
		start();
		// For the online kind the third part is not shown, so any value such as "x" serves.
		notificationTag("online#LIFT01#x");
		assertEquals("Confirmation / Country : Malaysia\nState : Selangor\nProject : Tower A\nDescription : Lift One\n"
				+ "Online now, do you want to view it?", dialogText());
		host.answer("Yes");
		assertEquals(frm_control_monitor_main_menu.class, host.current().getClass());
	}

	@Test
	public void tagWithFewerThanThreePartsDoesNothing() throws Exception {
		start();
		// A tag with only two parts must open no dialog, leave main on top and leave the selected
		// device empty.
		notificationTag("error#LIFT01");
		assertNull(host.dialog());
		assertEquals(main.class, host.current().getClass());
		assertEquals("", starter._selected_monitor_device);
	}
}
