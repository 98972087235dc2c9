/*
 * Formats Integer or Long counts with a grouping separator every three digits, and turns null into
 * "0".
 */
package com.kakao.tv.player.utils;

import java.text.DecimalFormat;

public class FormatUtils {

    public static final DecimalFormat df;

    static {
        // Uses the default locale's separator, so 1234567 becomes "1,234,567" where that separator
        // is a comma.
        df = new DecimalFormat("###,###");
    }

    public static String parse(Integer value) {
        if (value == null) {
            return "0";
        }
        return df.format(value);
    }

    public static String parse(Long value) {
        if (value == null) {
            return "0";
        }
        return df.format(value);
    }
}
