/*
 * Builds a runtime-permission check fluently: the setters store callbacks and the permission list
 * on public fields and return this, so calls chain and end with check(). check() picks at most one
 * callback and runs it synchronously, based on the platform version and the current grant state;
 * it never requests permissions itself.
 */
package com.kakao.playball.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.common.collect.Sets;
import com.kakao.playball.utils.VersionUtils;

import java.util.Set;

public class PermissionChecker {

    public Context context;
    public OnHasPermissionAction hasPermissions;
    public OnNoPermissionAction noPermissions;
    public String[] permissions;

    public interface OnHasPermissionAction {
        void hasPermissionCall(String[] permissions);
    }
    public interface OnNoPermissionAction {
        void noPermissionCall(String[] permissions);
    }

    public PermissionChecker(@NonNull final Context context) {
        this.context = context;
    }

    public PermissionChecker hasPermissions(final OnHasPermissionAction hasPermissions) {
        this.hasPermissions = hasPermissions;
        return this;
    }

    /**
     * Below Marshmallow the callback is dropped, so only the has-permission path can fire there.
     */
    public PermissionChecker noPermissions(final OnNoPermissionAction noPermissions) {
        if (VersionUtils.hasMarshmallow()) {
            this.noPermissions = noPermissions;
        } else {
            this.noPermissions = null;
        }

        return this;
    }

    public PermissionChecker permissions(final String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void check() {
        if (permissions == null || permissions.length < 0 || context == null) {
            return;
        }

        // Before runtime permissions, everything requested is treated as granted.
        if (!VersionUtils.hasMarshmallow()) {
            if (hasPermissions != null) { hasPermissions.hasPermissionCall(permissions); }
            return;
        }

        // Only denied permissions are collected; e.g. CAMERA granted and RECORD_AUDIO denied gives
        // one entry, which routes to noPermissions.
        Set<String> permissionsBeChecked = Sets.newHashSet();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsBeChecked.add(permission);
            }
        }

        // An empty permissions array also lands here and counts as granted.
        if (permissionsBeChecked.size() == 0) {
            if (hasPermissions != null) {
                hasPermissions.hasPermissionCall(permissions);
            }
        } else {
            if (noPermissions != null) {
                // Receives the full requested array, not just the denied ones.
                noPermissions.noPermissionCall(permissions);
            }
        }
    }
}
