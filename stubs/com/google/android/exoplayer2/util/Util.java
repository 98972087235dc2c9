// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    private static final java.util.regex.Pattern ISM_URL_PATTERN =
            java.util.regex.Pattern.compile(".*\\.isml?(?:/(manifest(.*))?)?");

    private Util() {}

    public static boolean areEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Returns C.TYPE_DASH (0), TYPE_SS (1), TYPE_HLS (2) or TYPE_OTHER (3), from the path. */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        return path == null ? 3 : inferContentType(path);
    }

    public static int inferContentType(String fileName) {
        fileName = toLowerInvariant(fileName);
        if (fileName.endsWith(".mpd")) return 0;
        if (fileName.endsWith(".m3u8")) return 2;
        java.util.regex.Matcher ismMatcher = ISM_URL_PATTERN.matcher(fileName);
        if (ismMatcher.matches()) {
            String extensions = ismMatcher.group(2);
            if (extensions != null) {
                if (extensions.contains("format=mpd-time-csf")) return 0;
                if (extensions.contains("format=m3u8-aapl")) return 2;
            }
            return 1;
        }
        return 3;
    }

    public static String getUserAgent(android.content.Context context, String applicationName) {
        // The context is ignored in this stub, unlike ExoPlayer, which reads the app's version
        // name and puts it after the application name and a slash.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }
}
