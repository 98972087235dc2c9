package com.kakao.playball.utils;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Compares the server's time texts ("yyyy-MM-dd HH:mm:ss", Seoul time) with each other and with
 * now. A text that cannot be read makes the differences Long.MAX_VALUE (days: Integer.MAX_VALUE),
 * as if it were long ago.
 */
public class TimeCompareUtils {

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(FormatUtils.TIMEZONE_ID_DEFAULT));
        return format;
    }

    @Nullable
    private static Date parse(@Nullable String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTimeFormat() {
        return format(FormatUtils.INPUT_DATE_FORMAT_FULL).format(new Date());
    }

    /** Today, as "yyyy.MM.dd". */
    public static String getCurrentDateFormat() {
        return format(FormatUtils.INPUT_DATE_FORMAT_DAY).format(new Date());
    }

    /** The day of a time, as "yyyy.MM.dd"; "" when the time cannot be read. */
    public static String timeToDate(@Nullable String time) {
        Date date = parse(time, FormatUtils.INPUT_DATE_FORMAT_FULL);
        return date == null ? "" : format(FormatUtils.INPUT_DATE_FORMAT_DAY).format(date);
    }

    /** Milliseconds from one time to a later one. */
    public static long diffMs(@Nullable String from, @Nullable String to) {
        Date start = parse(from, FormatUtils.INPUT_DATE_FORMAT_FULL);
        Date end = parse(to, FormatUtils.INPUT_DATE_FORMAT_FULL);
        return start == null || end == null ? Long.MAX_VALUE : end.getTime() - start.getTime();
    }

    /** Whole hours from one time to a later one. */
    public static long diffHour(@Nullable String from, @Nullable String to) {
        long ms = diffMs(from, to);
        return ms == Long.MAX_VALUE ? ms : TimeUnit.MILLISECONDS.toHours(ms);
    }

    /** Days from one day ("yyyy.MM.dd") to a later one. */
    public static int diffDay(@Nullable String fromDate, @Nullable String toDate) {
        Date start = parse(fromDate, FormatUtils.INPUT_DATE_FORMAT_DAY);
        Date end = parse(toDate, FormatUtils.INPUT_DATE_FORMAT_DAY);
        return start == null || end == null ? Integer.MAX_VALUE : (int) TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /** True while now is between start and end (both included). */
    public static boolean isIncluded(@Nullable String start, @Nullable String end, @Nullable String now) {
        Date s = parse(start, FormatUtils.INPUT_DATE_FORMAT_FULL);
        Date e = parse(end, FormatUtils.INPUT_DATE_FORMAT_FULL);
        Date n = parse(now, FormatUtils.INPUT_DATE_FORMAT_FULL);
        return s != null && e != null && n != null && !n.before(s) && !n.after(e);
    }

    /** True when the time can be read and is not past yet. */
    public static boolean isValidTime(@Nullable String endTime) {
        Date end = parse(endTime, FormatUtils.INPUT_DATE_FORMAT_FULL);
        return end != null && !end.before(new Date());
    }
}
