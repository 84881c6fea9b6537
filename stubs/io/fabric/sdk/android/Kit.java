// Plain stand-in for Fabric's Kit (io.fabric.sdk.android.Kit): a service Fabric starts.
package io.fabric.sdk.android;

public interface Kit {
}
