package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The MQTT connection to the app's server: register, start with a database, user check, server status. */
@RunWith(HostRunner.class)
public class MqttServerTest {
	AppHost host = new AppHost();
	MqttClient watch;
	/** "topic=payload" of every ldm_server/... message the broker carried since the test began. */
	List<String> seen = new CopyOnWriteArrayList<>();

	@Before
	public void watch() throws Exception {
		// Paho delivers messages on its own thread while the test reads seen on the main one,
		// which is why seen is a CopyOnWriteArrayList.
		watch = AppHost.subscribe("ldm_server/#", (t, m) -> seen.add(t + "=" + new String(m.getPayload(), "UTF-8")));
	}

	@After
	public void close() throws Exception {
		watch.disconnect();
		watch.close();
	}

	/**
	 * Unlike a fixed count of pumps, this stops at a deadline in real milliseconds and then
	 * asserts the condition.
	 */
	void waitFor(BooleanSupplier ok, long ms) {
		for (long end = System.currentTimeMillis() + ms; !ok.getAsBoolean() && System.currentTimeMillis() < end;)
			host.pump(100);
		assertTrue(ok.getAsBoolean());
	}

	boolean sent(String start) {
		return seen.stream().anyMatch(s -> s.startsWith(start));
	}

	String uid() {
		try {
			return AdvertisingIdClient.getAdvertisingIdInfo(host.app()).getId();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	String query(String sql) {
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app().getFilesDir(), "ldmlite.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
				Cursor c = db.rawQuery(sql, null)) {
			// Gives the first row's first two columns as "a|b", for example "0|<id>", or null when
			// the query returns no rows.
			return c.moveToFirst() ? c.getString(0) + "|" + c.getString(1) : null;
		}
	}

	int toolbar() {
		// Main's toolbar background colour, which reflects the server status.
		return ((ColorDrawable) host.view(host.activity(main.class), "actoolbardark1").getBackground()).getColor();
	}

	/** Starts with a database holding a user the server knows (with that void). */
	void startKnown(String voidValue) throws Exception {
		// The local void starts empty, while the server is given voidValue. Tests then wait for
		// the local row to take the server's value, for example "7|<id>".
		host.seed("INSERT INTO tbl_user VALUES ('me@example.com', '" + uid() + "', '')");
		HostRunner.hosts("user " + uid() + " " + voidValue);
		host.start(null);
	}

	/** Registers in the open register screen once the starter is connected and knows its id. */
	void register(String email, String password) {
		waitFor(() -> starter._mqttconnected && !starter._unique_id.isEmpty(), 10000);
		host.type("edt_email", email);
		host.type("edt_password", password);
		host.tap("lbl_save");
	}

	@Test
	public void firstStartRegistersAndOpensMainWithDatabase() throws Exception {
		host.start(null);
		host.permission(true);
		assertEquals(frm_register_page.class, host.current().getClass());
		register("me@example.com", "secret");
		waitFor(() -> host.current() instanceof main, 5000);
		// The registration payload is "<id>#<email>#<password>".
		assertTrue(sent("ldm_server/user_register=" + uid() + "#me@example.com#secret"));
		assertEquals("me@example.com|" + uid(), query("SELECT email, unique_id FROM tbl_user"));
		assertTrue(starter._sql.IsInitialized());
		// The server now knows the user: its user check keeps the app open.
		waitFor(() -> ("0|" + uid()).equals(query("SELECT void, unique_id FROM tbl_user")), 5000);
		assertNull(host.dialog());
	}

	@Test
	public void registerWithAnEmptyFieldShowsMessageAndSendsNothing() throws Exception {
		host.start(null);
		// Each pair leaves one field empty or blank, and "  " must count as empty. Neither may
		// publish a registration or create the database file.
		for (String[] in : new String[][] {{"me@example.com", ""}, {"  ", "secret"}}) {
			register(in[0], in[1]);
			host.pump(500);
			assertEquals("Please enter email and password.", ((TextView) host.view("snackbar")).getText().toString());
		}
		assertFalse(sent("ldm_server/user_register"));
		assertFalse(new File(host.app().getFilesDir(), "ldmlite.db").exists());
	}

	@Test
	public void laterStartConnectsPublishesAndReadsEmail() throws Exception {
		startKnown("7");
		host.permission(true);
		waitFor(() -> starter._mqttconnected, 10000);
		assertEquals(main.class, host.current().getClass());
		assertEquals("me@example.com", starter._useremail);
		// After connecting, the app publishes these four messages.
		waitFor(() -> sent("ldm_server/user_void=" + uid()) && sent("ldm_server/user_app_version=")
				&& sent("ldm_server/are_you_online=") && sent("ldm_server/update_user_detail="), 5000);
		// Subscribed to its own topic: the server's answer reaches it, is stored, and a known user stays.
		waitFor(() -> ("7|" + uid()).equals(query("SELECT void, unique_id FROM tbl_user")), 5000);
		assertNull(host.dialog());
		assertFalse(host.exited);
	}

	@Test
	public void unknownUserIsToldOffAndOkExits() throws Exception {
		// The local void is '1' and the server was never told of this id, so the user check
		// refuses the app.
		host.seed("INSERT INTO tbl_user VALUES ('me@example.com', '" + uid() + "', '1')");
		host.start(null);
		waitFor(() -> host.dialog() != null, 10000);
		assertEquals("You are not allow to use this application.", shadowOf((AlertDialog) host.dialog()).getMessage());
		// The refusal is stored as an empty void.
		assertEquals("|" + uid(), query("SELECT void, unique_id FROM tbl_user"));
		host.answer("Ok");
		assertTrue(host.exited);
	}

	@Test
	public void toolbarTurnsRedWhenServerStopsAndBlackWhenBack() throws Exception {
		startKnown("0");
		waitFor(() -> starter._serverstatus == 1 && toolbar() == Colors.Black, 5000);
		try {
			// The server is restarted in finally so later tests find it running.
			HostRunner.hosts("server stop");
			waitFor(() -> toolbar() == Colors.Red, 7000);
		} finally {
			HostRunner.hosts("server start");
		}
		waitFor(() -> toolbar() == Colors.Black, 5000);
	}

	@Test
	public void silentServerTurnsToolbarRedOnSecondTick() throws Exception {
		startKnown("0");
		waitFor(() -> starter._mqttconnected, 10000);
		// Stopping the status timer lets the test call each tick by hand.
		starter._servstattimer.setEnabled(false);
		try {
			HostRunner.hosts("server stop");
			// Status 2 shows the app has noticed the server is gone.
			waitFor(() -> starter._serverstatus == 2, 3000);
			// A hand-sent server_online marks the server as back: status 1 and a black toolbar.
			watch.publish("ldm_server/server_online", new byte[0], 0, false);
			waitFor(() -> starter._serverstatus == 1 && toolbar() == Colors.Black, 3000);
			// With no further messages, the first tick leaves the toolbar black and the second
			// turns it red.
			starter._tserverstatus_tick();
			assertEquals(Colors.Black, toolbar());
			starter._tserverstatus_tick();
			assertEquals(Colors.Red, toolbar());
		} finally {
			HostRunner.hosts("server start");
		}
	}
}
