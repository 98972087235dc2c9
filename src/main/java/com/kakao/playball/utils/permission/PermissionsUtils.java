/*
 * Static entry points for permission work: check() starts a PermissionChecker chain, result()
 * returns a new PermissionResult, and three overloads report whether the app may draw overlays.
 * The activity and fragment overloads can also open the system overlay settings screen for this
 * package, with the outcome arriving in that component's onActivityResult under the given request
 * code.
 */
package com.kakao.playball.utils.permission;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;
import com.kakao.playball.utils.VersionUtils;

public class PermissionsUtils {

    public static PermissionChecker check(final Context context) {
        return new PermissionChecker(context);
    }

    public static PermissionResult result() {
        return new PermissionResult();
    }

    /**
     * activity 에서 permission 확인
     */
    public static boolean permissionDrawOverlayChecker(@Nullable Activity activity, int requestCode, boolean isJustCheck) {
        // Despite @Nullable, a null activity throws IllegalArgumentException here.
        Preconditions.checkArgument(activity != null);

        // Below Marshmallow, overlays need no runtime grant, so the result is true.
        if (VersionUtils.hasMarshmallow() && !Settings.canDrawOverlays(activity)) {
            // SYSTEM_ALERT_WINDOW permission not granted...
            if (!isJustCheck) {
                // The package: URI opens the settings page for this app; with isJustCheck true
                // nothing is shown and false is simply returned.
                activity.startActivityForResult(new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:" + activity.getPackageName())), requestCode);
            }
            return false;

        } else {
            return true;

        }
    }

    /**
     * fragment 에서 permission 확인
     */
    public static boolean permissionDrawOverlayChecker(@Nullable Fragment fragment, int requestCode, boolean isJustCheck) {
        // Uses the fragment's context for the check and the package name, and the fragment itself
        // to start the screen so the result returns to it.
        Preconditions.checkArgument(fragment != null);

        if (VersionUtils.hasMarshmallow() && !Settings.canDrawOverlays(fragment.getContext())) {
            // SYSTEM_ALERT_WINDOW permission not granted...
            if (!isJustCheck) {
                fragment.startActivityForResult(new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:" + fragment.getContext().getPackageName())), requestCode);
            }
            return false;

        } else {
            return true;

        }
    }

    /**
     * service 에서 permission 확인
     */
    public static boolean permissionDrawOverlayChecker(@Nullable Service service) {
        Preconditions.checkArgument(service != null);

        if (VersionUtils.hasMarshmallow() && !Settings.canDrawOverlays(service)) {
            // SYSTEM_ALERT_WINDOW permission not granted...
            return false;

        } else {
            return true;

        }
    }
}
