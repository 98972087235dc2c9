/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (crash reporting SDK, served by no registry):
 * remembers that the kits were started; reports stay on the device (logcat).
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static volatile boolean initialized;

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
