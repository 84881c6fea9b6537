package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPowerManager;

/** Main's language switch, About overlay, menu navigation and update check. */
@RunWith(HostRunner.class)
public class MainScreenTest {
	AppHost host = new AppHost();
	@Rule
	public TemporaryFolder updates = new TemporaryFolder();
	/** Titles of the modal dialogs answered with their first button. */
	List<String> asked = new ArrayList<>();

	/** A registered user with a database, known to the server (else its user check closes the app). */
	@Before
	public void user() throws Exception {
		// The advertising id is the app's unique id, so the seeded row and the server user match
		// what the app reports.
		String uid = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(host.app()).getId();
		// Values go positionally into email, unique_id and void, with void '0'.
		host.seed("INSERT INTO tbl_user VALUES ('me@example.com', '" + uid + "', '0')");
		HostRunner.hosts("user " + uid);
	}

	@After
	public void noHook() {
		Msgbox.idleHook = null;
	}

	String text(String view) {
		// Looks in main even when another activity is on top.
		return ((TextView) host.view(host.activity(main.class), view)).getText().toString();
	}

	String subtitle() {
		return ((Toolbar) host.view(host.activity(main.class), "actoolbardark1")).getSubtitle().toString();
	}

	/**
	 * Counts named views recursively, so a panel loaded twice counts 2.
	 */
	static int count(View v, String name) {
		int n = name.equals(LayoutBuilder.viewNames.get(v)) ? 1 : 0;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				n += count(((ViewGroup) v).getChildAt(i), name);
		return n;
	}

	/**
	 * Messages the app logged under the B4A tag, in order.
	 */
	List<String> logs() {
		List<String> l = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("B4A"))
			l.add(i.msg);
		return l;
	}

	/** Serves the given update files, starts main with a database and grants storage: the update check runs. */
	void startWithUpdates(String version, String apk) throws Exception {
		// A null argument writes no file, so the server has nothing to serve: no version makes the
		// check fail, and no package makes the download fail.
		if (version != null)
			Files.writeString(updates.getRoot().toPath().resolve("ldmlite.version"), version);
		if (apk != null)
			Files.writeString(updates.getRoot().toPath().resolve("ldm_lite.apk"), apk);
		HostRunner.hosts("updates " + updates.getRoot());
		// Runs while a modal dialog waits. It presses the positive button and notes "title /
		// button", so asked lists every modal dialog answered during the test.
		Msgbox.idleHook = () -> {
			AlertDialog d = (AlertDialog) host.dialog();
			asked.add(shadowOf(d).getTitle() + " / " + d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		};
		host.start(null);
		host.permission(true);
		// Gives the update check time to fetch the version, ask and download.
		host.pump(1500);
	}

	@Test
	public void pickedLanguageRestartsMainAndIsKeptOnNextStart() throws Exception {
		host.start(null);
		host.pick("spn_lang", "Japanese");
		// The choice is stored as the code "jp" in lang.txt.
		assertEquals("jp", Files.readString(new File(host.app().getFilesDir(), "lang.txt").toPath()));
		// Main restarts in place rather than stacking a second copy.
		assertEquals(1, host.stack.size());
		assertEquals("アプリケーションバージョン : " + starter._appversion, subtitle());
		assertEquals("バージョン情報", text("lbl_about"));
		host.current().finish();
		host.pump(100);
		// A new AppHost gives a fresh start that must read lang.txt again.
		host = new AppHost();
		host.start(null);
		assertEquals("日本語", ((Spinner) host.view("spn_lang")).getSelectedItem().toString());
		assertEquals("コントロールモニター", text("lbl_control_monitor"));
	}

	@Test
	public void unknownLanguageCodeSelectsEnglish() throws Exception {
		// An unrecognised code falls back to the first spinner entry, English.
		Files.writeString(new File(host.app().getFilesDir(), "lang.txt").toPath(), "xx");
		host.start(null);
		assertEquals(0, ((Spinner) host.view("spn_lang")).getSelectedItemPosition());
		assertEquals("English", ((Spinner) host.view("spn_lang")).getSelectedItem().toString());
		assertEquals("About", text("lbl_about"));
	}

	@Test
	public void aboutShowsVersionNotesAndCloseOrBackClosesIt() throws Exception {
		host.start(null);
		host.tap("lbl_about");
		String notes = new String(host.app().getAssets().open("version_info.txt").readAllBytes(), "UTF-8");
		assertEquals(1, host.rows("clv_info").size());
		// show() writes line breaks as the two characters \n, so the notes are escaped the same
		// way before matching.
		assertTrue(host.show().contains(notes.replace("\n", "\\n")));
		assertNull(host.view("lbl_hide_info"));
		host.tap("lbl_ver_info_close");
		assertNull(host.view("pnl_ver_info"));
		host.tap("lbl_about_icon");
		assertNotNull(host.view("clv_info"));
		// Back closes the overlay without leaving the app.
		host.back();
		assertNull(host.view("pnl_ver_info"));
		assertFalse(host.exited);
		assertEquals(main.class, host.current().getClass());
	}

	@Test
	public void secondAboutTapWhileOpenDoesNothing() throws Exception {
		host.start(null);
		host.tap("lbl_about");
		host.tap("lbl_about_icon");
		// A second tap while the overlay is open must not load another panel or add rows.
		assertEquals(1, count(host.current().getWindow().getDecorView(), "pnl_ver_info"));
		assertEquals(1, host.rows("clv_info").size());
	}

	@Test
	public void menuEntriesAndIconsOpenTheirScreensAndBackReturns() throws Exception {
		host.start(null);
		// Each label and its icon lead to the same screen. The first element also serves as the
		// assertion message, naming the entry that failed.
		Object[][] menu = {{"lbl_backup_restore", frm_backup_restore.class}, {"lbl_backup_icon", frm_backup_restore.class},
				{"lbl_control_monitor", frm_control_monitor_main.class}, {"lbl_monitor_icon", frm_control_monitor_main.class},
				{"lbl_control_profile_setting", frm_control_profile.class}, {"lbl_setting_icon", frm_control_profile.class},
				{"lbl_device_wifi_setting", frm_wifi_setting.class}, {"lbl_wifi_icon", frm_wifi_setting.class},
				{"lbl_user", frm_user_profile.class}, {"lbl_user_icon", frm_user_profile.class}};
		for (Object[] m : menu) {
			host.tap((String) m[0]);
			assertEquals((String) m[0], m[1], host.current().getClass());
			host.back();
			assertEquals((String) m[0], main.class, host.current().getClass());
		}
		assertNotNull(host.view(host.activity(main.class), "clv_main"));
	}

	@Test
	public void newerVersionDownloadsAndDeletesPackageThatDoesNotMatch() throws Exception {
		// Version 1.01 counts as newer than the installed one. The served package is plain text,
		// so it fails the package check and is deleted.
		startWithUpdates("1.01", "not a package");
		assertEquals(List.of("New version found / Download"), asked);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Please wait, downloading ...", shadowOf((ProgressDialog) d).getMessage().toString());
		assertFalse(d.isShowing());
		// The progress dialog must be hidden and the downloaded file removed.
		assertFalse(new File(starter._externaldir, "ldm_lite.apk").exists());
		assertTrue(logs().contains("Downloaded package does not match the installed application"));
	}

	@Test
	public void equalOrOlderVersionOnlyLogs() throws Exception {
		startWithUpdates("1.0", null);
		// After "1.0" gives no update at start, a direct second check against "0.99" must log the
		// same message again, two in all, with no dialog.
		Files.writeString(updates.getRoot().toPath().resolve("ldmlite.version"), "0.99");
		main._checking_version();
		host.pump(1000);
		assertTrue(asked.isEmpty());
		assertEquals(2, logs().stream().filter("No New Version Found"::equals).count());
	}

	@Test
	public void failedVersionCheckShowsNothing() throws Exception {
		startWithUpdates(null, null);
		assertNull(ShadowDialog.getLatestDialog());
		// Matching "Version Found" covers both the new-version and the no-new-version messages, so
		// neither outcome may be logged when the version file is missing.
		assertFalse(logs().stream().anyMatch(m -> m.contains("Version Found")));
	}

	@Test
	public void failedDownloadHidesTheProgressDialog() throws Exception {
		startWithUpdates("1.01", null);
		assertEquals(1, asked.size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(new File(starter._externaldir, "ldm_lite.apk").exists());
		assertFalse(logs().contains("Downloaded package does not match the installed application"));
		// A failed download must also release the wake lock.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void matchingPackageAsksForInstallPermissionThenStartsTheInstaller() throws Exception {
		String pkg = host.app().getPackageName();
		Signature sig = new Signature("0102");
		ShadowPackageManager pm = shadowOf(host.app().getPackageManager());
		// The installed package and the downloaded archive are given the same signature and
		// package name, so the downloaded package passes the check.
		pm.getInternalMutablePackageInfo(pkg).signatures = new Signature[] {sig};
		PackageInfo archive = new PackageInfo();
		archive.packageName = pkg;
		archive.signatures = new Signature[] {sig};
		pm.setPackageArchiveInfo(new File(host.app().getExternalFilesDir(null), "ldm_lite.apk").getPath(), archive);
		startWithUpdates("1.01", "signed package");
		assertEquals("Please allow me to install applications.", shadowOf((AlertDialog) host.dialog()).getMessage().toString());
		// The positive answer opens the system setting for installing unknown apps.
		host.answer("positive");
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", host.outside.get(0).getAction());
		pm.setCanRequestPackageInstalls(true);
		// Once installs are allowed, a resume makes the app retry and start the installer with a
		// file provider Uri for the package.
		host.top().pause().resume();
		host.pump(300);
		Intent install = host.outside.get(1);
		assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
		assertEquals("content://" + pkg + ".provider/external_files/ldm_lite.apk", install.getData().toString());
		assertTrue(new File(starter._externaldir, "ldm_lite.apk").exists());
		// After handing over to the installer, main is gone or finishing.
		assertTrue(host.current() == null || host.current().isFinishing());
	}
}
