/*
 * Takes a nullable debug message and returns early when it is null or empty; nothing else is done
 * with it.
 */
package com.kakao.playball.utils;

import androidx.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class DebugUtils {
    public static void showToastDebugMessage(@Nullable String debugMessage) {
        if (StringUtils.isEmpty(debugMessage)) return;
    }

}
