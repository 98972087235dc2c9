/*
 * Cuts strings to a length and adds a suffix, and treats empty text, or text that trims to the
 * JSON null literal, as null.
 */
package com.kakao.playball.utils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class StringUtil {

    /**
     * ("abcdef", 3, "...") gives "abc..."; the result can be longer than maxLength by the suffix
     * length.
     */
    public static String cutString(String text, int maxLength, String suffix) {
        return (text.length() <= maxLength) ? text : text.substring(0, maxLength) + suffix;
    }

    public static boolean isNull(String str) {
        return StringUtils.isEmpty(str) || str.trim().equals(JSONObject.NULL.toString());
    }
}
