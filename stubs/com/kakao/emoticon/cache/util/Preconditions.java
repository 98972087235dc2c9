/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.cache.util.Preconditions (the maker's closed
 * library, served by no registry).
 */
package com.kakao.emoticon.cache.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
