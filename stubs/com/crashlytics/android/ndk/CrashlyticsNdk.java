/*
 * Stand-in for com.crashlytics.android.ndk.CrashlyticsNdk (native crash kit, served by no
 * registry): a kit with nothing to start.
 */
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
