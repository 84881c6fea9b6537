// Stand-in for the Archiver library (flm.b4a.archiver.ArchiverForB4A): zip and unzip with java.util.zip.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

// Works before returning; raises <prefix>_ZipProgression / _UnZipProgression(count, fileName) after each file.
public class ArchiverForB4A {
	public void ZipFiles(BA ba, String srcDir, String[] fileNames, String destDir, String zipName, String eventPrefix) throws IOException {
		String ev = eventPrefix.toLowerCase(BA.cul) + "_zipprogression";
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(destDir, zipName)))) {
			int count = 0;
			for (String name : fileNames) {
				zip.putNextEntry(new ZipEntry(name));
				try (InputStream in = new FileInputStream(new File(srcDir, name))) {
					in.transferTo(zip);
				}
				zip.closeEntry();
				ba.raiseEvent(this, ev, ++count, name);
			}
		}
	}

	// Entries that would land outside destDir are skipped.
	public void UnZip(BA ba, String srcDir, String zipName, String destDir, String eventPrefix) throws IOException {
		String ev = eventPrefix.toLowerCase(BA.cul) + "_unzipprogression";
		File dest = new File(destDir).getCanonicalFile();
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(srcDir, zipName)))) {
			int count = 0;
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				File f = new File(dest, e.getName()).getCanonicalFile();
				if (!f.toPath().startsWith(dest.toPath()))
					continue;
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					zip.transferTo(out);
				}
				ba.raiseEvent(this, ev, ++count, e.getName());
			}
		}
	}
}
