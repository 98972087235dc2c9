/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.util.helper.log.Logger, logging to logcat. */
package com.kakao.util.helper.log;

import android.util.Log;

public final class Logger {
    public static void e(Throwable t) {
        Log.e("LoginSdk", String.valueOf(t), t);
    }

    public static void d(String message) {
        Log.d("LoginSdk", message);
    }
}
