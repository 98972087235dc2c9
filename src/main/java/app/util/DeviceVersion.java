/*
 * Each check compares the running device's Build.VERSION.SDK_INT with one version code and is true
 * at or above it.
 */
package app.util;

import android.os.Build;

public final class DeviceVersion {
    public static final boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static final boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
