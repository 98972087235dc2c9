package com.kakao.tv.player.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SyriNiaDebugUtils {
    public static boolean isDebugToastMode = false;
    public static boolean isEnableDebugToast() {
        return isDebugToastMode;
    }

    public static void setEnableDebugToast(boolean isEnable) {
        isDebugToastMode = isEnable;
    }

    /**
     * Null or empty messages are dropped before the flag is checked. The toast reuses
     * SyriNiaToastUtils' single toast, so it replaces any message already showing.
     */
    public static void showDebugToast(@NonNull Context context, @Nullable String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isEnableDebugToast()) {
            SyriNiaToastUtils.show(context, message);
        }
    }
}
