package com.kakao.playball.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kakao.playball.common.UrlConstants;

import timber.log.Timber;

public class IntentUtils {

    public static boolean isInstalledApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void startGooglePlay(Context context, String packageName) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(UrlConstants.MARKET_URL, packageName))));
        } catch (ActivityNotFoundException e) {
            openLink(context, String.format(UrlConstants.MARKET_URL_2, packageName));
        }
    }

    /**
     * Opens the link in the app that handles it (usually the browser); nothing happens when none does.
     */
    public static void openLink(Context context, String url) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
