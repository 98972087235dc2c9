/*
 * Static checks of the running API level against named releases, plus a lookup of the messenger
 * app's installed version.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VersionUtils {

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The installed messenger's version name, or null when it is not installed.
     */
    @Nullable
    public static String kakaoTalkVersionName(@NonNull Context context) {
        try {
            // The messenger is looked up by its package name, and flags 0 ask only for the basic
            // package info that holds the version name.
            return context.getPackageManager().getPackageInfo("com.kakao.talk", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
