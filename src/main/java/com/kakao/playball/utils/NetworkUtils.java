/*
 * Reduces the active network to one of three int constants, and isDisconnected is a check on that
 * result.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    /**
     * 0: not connected, 1: mobile, 2: wifi (and any other connected network).
     */
    @SuppressWarnings("deprecation")
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        // Only the mobile type is told apart from the others.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_WIFI;
    }

    public static boolean isDisconnected(Context context) {
        return getConnectivityStatus(context) == TYPE_NOT_CONNECTED;
    }
}
