/*
 * Shared permission-result callback that only logs an error, whatever permissions were allowed or
 * denied.
 */
package com.kakao.playball.ui.my;

import app.util.permission.PermissionRequestManager;

import timber.log.Timber;

public final class PermissionDeniedCallback implements PermissionRequestManager.PermissionResultCallback {
    public static final PermissionDeniedCallback INSTANCE = new PermissionDeniedCallback();

    @Override
    public final void onResult(String[] allowedPerms, String[] deniedPerms) {
        Timber.e("NoPermission!");
    }
}
