// Stand-in for com.kakao.adfit.log.AdLog of the ads SDK (not served by any registry): writes to the Android log.
package com.kakao.adfit.log;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void log(String message) {
        Log.d("AdSdk", message);
    }
}
