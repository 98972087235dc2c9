/*
 * Holds player constants: -1 sentinel ids, a device-name list and a timeout.
 */
package app.request;

import java.util.HashMap;

public class PlayerConstants {
    public static final Long NONE_ID = -1L;
    public static final Long INVALID_ID = -1L;
    /**
     * 10 × 60 × 1000 = 600000 ms, ten minutes.
     */
    public static final Long TIMEOUT_MS = 10 * 60 * 1000L;

    public static final String[] BLACKLISTED_DEVICES = new String[]{
            "Xiaomi Redmi Note 3"
    };

    static {
        new HashMap<>();
    }
}
