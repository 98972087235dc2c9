/*
 * Reads display metrics, dimension and string resources, connectivity and a tablet flag from a
 * Context. Each method looks its value up again on every call and keeps no state.
 */
package com.kakao.tv.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.kakao.tv.player.R;

public class AndroidUtils {

    public static int getDensityDpi(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics come from the default display only, and width and height follow the current
        // rotation.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    public static int getDimenToPixel(@NonNull Context context, @DimenRes int dimenResId) {
        // Rounds the dimension to whole pixels, keeping any non-zero size at least one pixel.
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static int getScreenHeight(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static String getString(@NonNull Context context, @StringRes int stringResId) {
        return context.getResources().getString(stringResId);
    }

    public static String getString(@NonNull Context context, @StringRes int stringResId, Object... args) {
        return context.getResources().getString(stringResId, args);
    }

    public static boolean isConnectedNetwork(Context theContext) {
        ConnectivityManager conmgr = (ConnectivityManager) theContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives false, and a network that is still
        // connecting already counts as connected.
        return (conmgr != null) && (conmgr.getActiveNetworkInfo() != null) && (conmgr.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    public static boolean isTablet(@NonNull Context context) {
        // Resolved through resource qualifiers, so the answer follows the current configuration
        // rather than a measured screen size.
        return context.getResources().getBoolean(R.bool.is_tablet_screen);
    }
}
