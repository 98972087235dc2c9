/*
 * Supplies permission-result callbacks that do nothing. The two shared instances use ids 0 and 1,
 * and for them onResult returns at once. Any other id reaches throw null, which throws a
 * NullPointerException.
 */
package app.auth.ui;

import app.util.permission.PermissionRequestManager;

public final class EmptyPermissionCallback implements PermissionRequestManager.PermissionResultCallback {
    public static final EmptyPermissionCallback noOpCameraCallback = new EmptyPermissionCallback(0);
    public static final EmptyPermissionCallback noOpStorageCallback = new EmptyPermissionCallback(1);
    public final int $id;

    public EmptyPermissionCallback(int id) {
        this.$id = id;
    }

    @Override
    public final void onResult(String[] grantedPermissions, String[] deniedPermissions) {
        switch (this.$id) {
            case 0:
            case 1:
                return;
            default:
                throw null;
        }
    }
}
