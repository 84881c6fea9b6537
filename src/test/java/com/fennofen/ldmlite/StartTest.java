/*
 * Tests start-up through main: its toolbar and controls, the permission prompt and its denial, and
 * exit on Back. Each test starts the app afresh with no seeded database.
 */
package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Start-up through main's real start path, permissions, Back. */
@RunWith(HostRunner.class)
public class StartTest {
	AppHost host = new AppHost();

	@Before
	public void start() throws Exception {
		host.start(null);
	}

	@Test
	public void startShowsMainScreenAndRegisterWithoutDatabase() {
		Activity main = host.activity(main.class);
		assertNotNull(main);
		assertNotNull(starter.processBA);
		Toolbar bar = (Toolbar) host.view(main, "actoolbardark1");
		assertEquals("LDM Lite", bar.getTitle().toString());
		assertEquals("Application Version : " + starter._appversion, bar.getSubtitle().toString());
		assertEquals("Control Monitor", ((TextView) host.view(main, "lbl_control_monitor")).getText().toString());
		// The language spinner offers four entries.
		assertEquals(4, ((Spinner) host.view(main, "spn_lang")).getCount());
		// With no database seeded, granting the permission moves on to the register page.
		host.permission(true);
		assertEquals(frm_register_page.class, host.current().getClass());
		assertNotNull(host.view("edt_email"));
	}

	@Test
	public void deniedPermissionShowsSnackbarAndAsksAgain() {
		host.permission(false);
		// The snackbar about the permission appears on main, and granting afterwards answers the
		// repeated request.
		host.tap("lbl_back");
		TextView bar = (TextView) host.view(host.activity(main.class), "snackbar");
		assertEquals("Please enable the permission.", bar.getText().toString());
		host.permission(true);
	}

	@Test
	public void backOnMainExits() {
		host.tap("lbl_back");
		// The on-screen back label leaves main in place; only the system Back exits.
		assertEquals(main.class, host.current().getClass());
		host.back();
		assertTrue(host.exited);
	}
}
