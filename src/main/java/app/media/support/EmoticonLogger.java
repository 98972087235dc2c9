package app.media.support;

import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Usage events of the emoticon keyboard (page code, action code, extras), written to the log.
 * viewCount counts the emoticon pages looked at.
 */
public final class EmoticonLogger {
    public static final AtomicInteger viewCount = new AtomicInteger();

    private EmoticonLogger() {
    }

    public static void logEvent(String page, String action, JSONObject extras) {
        log(page, action, extras);
    }

    /** flags 4: the extras are left out. */
    public static void logEventWithDefaults(String page, String action, JSONObject extras, int flags) {
        log(page, action, (flags & 4) != 0 ? null : extras);
    }

    public static void logEventDetail(String page, String action, JSONObject extras, int flags) {
        logEventWithDefaults(page, action, extras, flags);
    }

    public static void log(String page, String action, JSONObject extras) {
        Log.d("EmoticonLog", page + "/" + action + (extras != null ? " " + extras : ""));
    }
}
