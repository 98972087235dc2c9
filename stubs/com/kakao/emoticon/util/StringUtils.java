/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.util.StringUtils (the maker's closed library,
 * served by no registry): the string helpers the app calls.
 */
package com.kakao.emoticon.util;

public final class StringUtils {
    public static final String EMPTY = "";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
