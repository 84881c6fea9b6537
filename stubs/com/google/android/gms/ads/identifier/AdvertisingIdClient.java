// Plain stand-in for Google Play services' AdvertisingIdClient (no Play services here): a stable id for this install, kept in the app's files dir.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class AdvertisingIdClient {
	// The id is made once (a random UUID) and read back on every later call.
	public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
		File f = new File(context.getFilesDir(), "advertising_id");
		if (!f.exists()) {
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
		}
		return new Info(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim());
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
