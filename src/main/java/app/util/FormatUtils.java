/*
 * Formats durations as clock strings and numbers with digit grouping.
 */
package app.util;

import java.text.DecimalFormat;

public class FormatUtils {
    public static final DecimalFormat numberFormat = new DecimalFormat("###,###");

    public FormatUtils() {
    }

    public static String formatDuration(long milliseconds) {
        return formatDurationWithLimit(milliseconds, "99:99:99");
    }

    public static String formatDurationWithLimit(long milliseconds, String maximum) {
        int MILLIS_PER_SECOND = 1000;
        int MILLIS_PER_HOUR = 60 * 60 * MILLIS_PER_SECOND;

        // 99 hours in milliseconds (99 × 3,600,000); anything longer returns maximum unchanged.
        long ms99Hours = 356400000L;
        if (milliseconds <= 0) {
            return "00:00";
        } else if (milliseconds > ms99Hours) {
            return maximum;
        } else if (milliseconds < MILLIS_PER_HOUR) {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(milliseconds, "mm:ss");
        } else {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(milliseconds, "HH:mm:ss");
        }
    }

    public static String formatInt(Integer value) {
        String convertedString;

        // Groups thousands, e.g. 1234567 gives "1,234,567" with the default locale's separator.
        // Unlike formatLong, a null value is not mapped to "0".
        convertedString = numberFormat.format(value);

        return convertedString;
    }

    public static String formatLong(Long value) {
        String convertedString;
        if (value == null) {
            convertedString = "0";
        } else {
            convertedString = numberFormat.format(value);
        }

        return convertedString;
    }
}
