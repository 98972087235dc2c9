/*
 * Denial callback that asks the target ProfileEditFragment for permissions again, choosing the set
 * and request code by mode. Mode 0 requests storage read under 2013; mode 1 requests camera and
 * both storage permissions under 2012. The permissions array passed to onDenied is ignored, and
 * the target must be a ProfileEditFragment.
 */
package app.auth.ui;

import app.util.permission.PermissionDeniedCallback;

public final class PermissionResultCallback implements PermissionDeniedCallback {
  public final int mode; public final Object target;

  public PermissionResultCallback(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onDenied(String[] permissions) {
    switch(this.mode) {
      case 0:
        ((ProfileEditFragment)this.target).requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2013);
        break;
      case 1:
        ((ProfileEditFragment)this.target).requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, 2012);
        break;
      default:
        throw null;
    }

  }
}
