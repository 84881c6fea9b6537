/*
 * Tests the profile export and import screen by driving the app through AppHost and checking the
 * zip files and databases that result. The setup seeds three profiles with child rows, starts the
 * app, grants the permission and opens the import/export screen. Export tests pass each archive to
 * unzip(), which opens the single .db inside it. They then compare rows() strings such as "Alpha
 * E01 Door;Gamma E03 Fire". Import tests first build a zip with zip(), holding Alpha and Delta
 * under a chosen database code. They then read the app's own ldmlite.db from the files folder. All
 * tests share the external root held in root.
 */
package com.fennofen.ldmlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Export control profiles to a zip file and import them back, reached from main's menu. */
@RunWith(HostRunner.class)
public class ProfilesTest {
	/**
	 * JUnit 4 builds a new instance for each test method, so every test gets its own AppHost and
	 * starts from fresh seed data.
	 */
	AppHost host = new AppHost();
	/**
	 * The external root as the app's File object reports it; exports land in its ldmlite folder
	 * unless another folder is picked.
	 */
	File root;

	@Before
	public void start() throws Exception {
		// Alpha has rows in all three child tables, Beta has no control setting and Gamma has no
		// send data. Each export assertion can therefore show that child rows follow only the
		// ticked profiles.
		host.seed("INSERT INTO tbl_control_profile VALUES (NULL,'Alpha'),(NULL,'Beta'),(NULL,'Gamma')",
				"INSERT INTO tbl_error_code_setting VALUES (NULL,'Alpha','E01','Door'),(NULL,'Beta','E02','Load'),(NULL,'Gamma','E03','Fire')",
				"INSERT INTO tbl_control_setting VALUES (NULL,'Alpha','CL','1','Light','1'),(NULL,'Gamma','CL','3','Bell','2')",
				"INSERT INTO tbl_send_data VALUES (NULL,'Alpha','SD','1','Up'),(NULL,'Beta','SD','2','Down')");
		host.start(null);
		host.permission(true);
		root = new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal());
		// Every test begins on the import/export screen reached through the control profile
		// settings.
		host.tap("lbl_control_profile_setting");
		host.tap("lbl_import_export");
	}

	@Test
	public void exportWritesTickedProfilesAndRefusesAnExistingName() throws Exception {
		// The first tap enters export mode. Rows 0 and 2 are Alpha and Gamma in seed order, and
		// the second tap asks for confirmation.
		host.tap("lbl_export");
		host.tapRow("clv_main", 0);
		host.tapRow("clv_main", 2);
		host.type("edt_file_name", "two");
		host.tap("lbl_export");
		assertEquals("Are you sure want to export these profile?", message());
		host.answer("YES");
		assertEquals("Export file successful.", host.text("snackbar"));
		// The typed name "two" becomes ldmlite_export_two.zip in the default ldmlite folder.
		File zip = new File(root, "ldmlite/ldmlite_export_two.zip");
		SQLiteDatabase db = unzip(zip);
		assertEquals("Alpha;Gamma", rows(db, "SELECT profile_name FROM tbl_control_profile"));
		assertEquals("Alpha E01 Door;Gamma E03 Fire", rows(db, "SELECT profile_name,error_code,description FROM tbl_error_code_setting"));
		assertEquals("Alpha 1;Gamma 3", rows(db, "SELECT profile_name,control_number FROM tbl_control_setting"));
		// Beta's "Down" row is left out because Beta was not ticked, and Gamma has no send data to
		// carry.
		assertEquals("Alpha Up", rows(db, "SELECT profile_name,description FROM tbl_send_data"));
		// The export stamps the same database code that import compares; the import tests add an x
		// to it to make a foreign file.
		assertEquals(starter._storedtag, rows(db, "SELECT database_code FROM tbl_database_detail"));
		// The temporary .db that goes into the zip must not be left beside it.
		assertFalse(new File(root, "ldmlite/ldmlite_export_two.db").exists());
		// The size is kept so the refused second export can be shown to leave the existing zip
		// untouched.
		long size = zip.length();
		// The ticks and the name are still set, so this tap goes straight to the confirmation.
		host.tap("lbl_export");
		host.answer("YES");
		assertEquals("File name already exist, please change the filename and try again.", host.text("snackbar"));
		assertEquals(size, zip.length());
	}

	@Test
	public void exportNeedsATickAndWritesTimestampedFileIntoPickedFolder() throws Exception {
		host.tap("lbl_export");
		host.tap("lbl_export");
		// With nothing ticked there is no confirmation dialog, only the snackbar.
		assertNull(host.dialog());
		assertEquals("Please select at least one profile to export.", host.text("snackbar"));
		new File(root, "Download/ldm").mkdirs();
		host.tap("lbl_export_path");
		// The picker returns a tree URI whose encoded document id primary:Download/ldm is shown
		// decoded and maps to root/Download/ldm, created just above.
		host.result("content://com.android.externalstorage.documents/tree/primary%3ADownload%2Fldm");
		assertEquals("Export Location : primary:Download/ldm", host.text("lbl_export_path"));
		host.tapRow("clv_main", 1);
		host.tap("lbl_export");
		host.answer("YES");
		String[] files = new File(root, "Download/ldm").list();
		assertEquals(1, files.length);
		// With no name typed, the file is named ldmlite_export_ plus 14 digits, and it is the only
		// file in the picked folder.
		assertTrue(files[0], files[0].matches("ldmlite_export_\\d{14}\\.zip"));
		assertEquals("Beta", rows(unzip(new File(root, "Download/ldm/" + files[0])), "SELECT profile_name FROM tbl_control_profile"));
		host.tap("lbl_export_path");
		// A tree URI with nothing after "primary:" is labelled primary:root.
		host.result("content://com.android.externalstorage.documents/tree/primary%3A");
		assertEquals("Export Location : primary:root", host.text("lbl_export_path"));
	}

	@Test
	public void importReplacesProfilesAfterTheOverwriteQuestion() throws Exception {
		// The file to import holds Alpha, which exists locally, and Delta, which is new. notes.zip
		// is a one-byte file that is not a valid archive.
		zip(new File(root, "ldmlite/ldmlite_export_in.zip"), "ldmlite_export_in.db", starter._storedtag);
		Files.write(new File(root, "ldmlite/notes.zip").toPath(), new byte[] {1});
		host.tap("lbl_import");
		// Only one file is offered, so notes.zip is not listed.
		assertEquals(1, host.rows("clv_main").size());
		host.tapRow("clv_main", 0);
		// The second list numbers the profiles found in the file and flags those already in the
		// local database.
		assertEquals("1) Alpha (Exist in database)", row("clv_main2", 0));
		assertEquals("2) Delta", row("clv_main2", 1));
		host.tap("lbl_import");
		assertEquals("Please select at least one profile to import.", host.text("snackbar"));
		host.tapRow("clv_main2", 0);
		host.tapRow("clv_main2", 1);
		host.tap("lbl_import");
		// Alpha is ticked and already exists, so an overwrite question comes before anything is
		// written.
		assertEquals("Selected profile found in existing database, if you import the file will overwrite your current database?", message());
		host.answer("YES");
		assertEquals("Import Successful.", host.text("snackbar"));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app().getFilesDir(), "ldmlite.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Beta and Gamma stay untouched, Alpha is overwritten and Delta is added.
		assertEquals("Alpha;Beta;Delta;Gamma", rows(db, "SELECT profile_name FROM tbl_control_profile ORDER BY profile_name"));
		// Alpha's local E01 Door row was replaced by the file's E09 New, so child rows of an
		// imported profile are replaced, not merged.
		assertEquals("Alpha E09 New;Beta E02 Load;Delta E09 New;Gamma E03 Fire",
				rows(db, "SELECT profile_name,error_code,description FROM tbl_error_code_setting ORDER BY profile_name"));
		// Alpha's local "Up" send row is gone because the file has no send data for Alpha, and
		// Delta's "Go" row came in.
		assertEquals("Beta Down;Delta Go", rows(db, "SELECT profile_name,description FROM tbl_send_data ORDER BY profile_name"));
		String[] left = new File(root, "ldmlite").list();
		java.util.Arrays.sort(left);
		// No extracted .db is left in the ldmlite folder, and both zips stay in place.
		assertEquals("[ldmlite_export_in.zip, notes.zip]", java.util.Arrays.toString(left));
		// Back from the import view returns to the import/export screen rather than to main.
		host.back();
		assertEquals(frm_import_export.class, host.current().getClass());
	}

	@Test
	public void importRefusesNoFileAForeignDatabaseAndAnEscapingZip() throws Exception {
		// The alien file carries a database code that differs from the app's. The bad file's entry
		// name climbs out of the folder with ../.
		zip(new File(root, "ldmlite/ldmlite_export_alien.zip"), "ldmlite_export_alien.db", starter._storedtag + "x");
		zip(new File(root, "ldmlite/ldmlite_export_bad.zip"), "../ldmlite_export_bad.db", starter._storedtag);
		host.tap("lbl_import");
		// A second tap before any file is chosen only shows the snackbar.
		host.tap("lbl_import");
		assertEquals("Please select the import file.", host.text("snackbar"));
		host.tapRow("clv_main", 0);
		assertEquals("Database structure not valid.", host.text("snackbar"));
		// After a rejected file, the profile list stays empty.
		assertEquals(0, host.rows("clv_main2").size());
		host.tap("lbl_back");
		host.tap("lbl_import");
		host.tapRow("clv_main", 1);
		assertEquals("Database structure not valid.", host.text("snackbar"));
		// The escaping entry must not be written one level above the ldmlite folder.
		assertFalse(new File(root, "ldmlite_export_bad.db").exists());
	}

	private String message() {
		// The current dialog must be an AlertDialog; its message is read through the Robolectric
		// shadow.
		return shadowOf((AlertDialog) host.dialog()).getMessage().toString();
	}

	private String row(String list, int n) {
		// Each row view of the list is taken as a ViewGroup whose first child is the TextView
		// holding the label.
		return ((android.widget.TextView) ((android.view.ViewGroup) host.rows(list).get(n)).getChildAt(0)).getText().toString();
	}

	/** A profile file as another phone would export it: Alpha and Delta, stored under code. */
	private void zip(File zip, String entry, String code) throws Exception {
		File f = File.createTempFile("profiles", ".db");
		// The empty temp file is deleted so that openOrCreateDatabase creates the database itself
		// at that unique path.
		f.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
		// The tables use the column layout the app exports. tbl_control_setting stays empty, and
		// tbl_send_data gets only Delta's row.
		db.execSQL("CREATE TABLE tbl_database_detail (id INTEGER PRIMARY KEY, database_code TEXT)");
		db.execSQL("CREATE TABLE tbl_control_profile (id INTEGER PRIMARY KEY, profile_name TEXT)");
		db.execSQL("CREATE TABLE tbl_error_code_setting (id INTEGER PRIMARY KEY, profile_name TEXT,error_code TEXT,description TEXT)");
		db.execSQL("CREATE TABLE tbl_control_setting (id INTEGER PRIMARY KEY, profile_name TEXT,control_prefix TEXT,control_number TEXT,control_description TEXT,page_no TEXT)");
		db.execSQL("INSERT INTO tbl_database_detail VALUES (NULL,?)", new Object[] {code});
		for (String p : new String[] {"Alpha", "Delta"}) {
			db.execSQL("INSERT INTO tbl_control_profile VALUES (NULL,?)", new Object[] {p});
			db.execSQL("INSERT INTO tbl_error_code_setting VALUES (NULL,?,'E09','New')", new Object[] {p});
		}
		db.execSQL("CREATE TABLE tbl_send_data (id INTEGER PRIMARY KEY, profile_name TEXT, prefix TEXT,control TEXT,description TEXT)");
		db.execSQL("INSERT INTO tbl_send_data VALUES (NULL,'Delta','SD','3','Go')");
		db.close();
		// The ldmlite folder may not exist yet on a fresh external root.
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// The entry name is used as given, so a caller can pass a path such as ../name.db.
			out.putNextEntry(new ZipEntry(entry));
			Files.copy(f.toPath(), out);
		}
	}

	/**
	 * Asserts that the archive holds exactly one entry, that it ends in .db, copies it to a temp
	 * file and opens it read-only.
	 */
	private SQLiteDatabase unzip(File zip) throws Exception {
		File f = File.createTempFile("export", ".db");
		try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
			assertTrue(in.getNextEntry().getName().endsWith(".db"));
			Files.write(f.toPath(), in.readAllBytes());
			assertNull(in.getNextEntry());
		}
		return SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Flattens a result set, joining columns with a space and rows with ";". For example, rows
	 * (Alpha,E01,Door) and (Gamma,E03,Fire) give "Alpha E01 Door;Gamma E03 Fire", and no rows give
	 * "". Without ORDER BY, the order is whatever SQLite returns.
	 */
	private static String rows(SQLiteDatabase db, String sql) {
		StringBuilder sb = new StringBuilder();
		try (Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext())
				for (int i = 0; i < c.getColumnCount(); i++)
					sb.append(i == 0 ? (c.getPosition() == 0 ? "" : ";") : " ").append(c.getString(i));
		}
		return sb.toString();
	}
}
