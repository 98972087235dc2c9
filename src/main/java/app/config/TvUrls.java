/*
 * Parses a fixed URL once at class load and keeps only its host.
 */
package app.config;

import android.net.Uri;

public class TvUrls {
    public static final String host;

    static {
        host = Uri.parse("https://tv.example").getHost();
    }
}
