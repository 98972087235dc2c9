/*
 * Wraps two platform calls whose method names changed between Android versions, calling the newer
 * method when a PlayerVersionUtils check passes and the older one otherwise; both methods are
 * static and keep no state.
 */
package com.kakao.tv.player.utils.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.kakao.tv.player.utils.PlayerVersionUtils;

public class PlayerApiCompat {

    @TargetApi(21)
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only isScreenOn exists on older devices, so calling isInteractive there would fail with
        // NoSuchMethodError; the version check keeps each device on a method it has.
        if (PlayerVersionUtils.hasLollipop()) {
            return powerManager.isInteractive();
        }
        return powerManager.isScreenOn();
    }

    @TargetApi(16)
    public static void removeOnGlobalLayoutListener(
            View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        // The shorter removeOnGlobalLayoutListener name exists only from API 16, which matches the
        // TargetApi annotation; below it the older misspelled method removes the same listener.
        if (PlayerVersionUtils.hasJellyBean()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
    }

}
