// Plain stand-in for Fabric (io.fabric.sdk.android.Fabric; no Fabric service here): holds the kits of the running app.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	private static Fabric singleton;
	public final Context context;
	public final Kit[] kits;

	private Fabric(Context context, Kit[] kits) {
		this.context = context;
		this.kits = kits;
	}

	/**
	 * Kits are only logged here; Fabric.with initializes each kit it is given.
	 */
	public static synchronized Fabric with(Fabric fabric) {
		singleton = fabric;
		for (Kit k : fabric.kits)
			android.util.Log.i("Fabric", "started " + k.getClass().getSimpleName());
		return fabric;
	}

	public static class Builder {
		private final Context context;
		private Kit[] kits = new Kit[0];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder kits(Kit... kits) {
			this.kits = kits;
			return this;
		}

		public Fabric build() {
			return new Fabric(context, kits);
		}
	}
}
