/*
 * Checks that a string is non-empty and made only of ASCII digits, with no sign or spaces.
 */
package com.kakao.tv.player.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class RegUtils {

    public static boolean isNumeric(@Nullable String str) {
        return !TextUtils.isEmpty(str) && str.matches("\\d+");
    }

}
