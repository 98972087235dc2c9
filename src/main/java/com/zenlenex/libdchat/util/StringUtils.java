/*
 * Null-tolerant helpers: equals treats two nulls as equal and one null as unequal, and isEmpty
 * counts null as empty.
 */
package com.zenlenex.libdchat.util;

/**
 * Simple String Utils.
 */

public class StringUtils {
    public static String EMPTY = "";

    public static boolean equals(String s1, String s2) {
        if (s1 == s2)
            return true;
        else if (null == s1 || null == s2)
            return false;
        else
            return s1.equals(s2);
    }

    public static boolean isEmpty(String text) {
        return null == text || text.isEmpty();
    }
}
