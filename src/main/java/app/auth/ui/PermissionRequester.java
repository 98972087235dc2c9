/*
 * Bottom-sheet handler that routes a picked mode to the camera or gallery flow of
 * ProfileEditFragment. Mode 4001 needs camera plus external storage read and write, mode 4000
 * needs only storage read, and any other mode does nothing. On Android M and later it launches
 * directly when every listed permission is already granted; otherwise a PermissionResultCallback
 * requests them. Below M it launches without checking.
 */
package app.auth.ui;

import android.content.pm.PackageManager;
import android.content.Context;

import app.ui.bottomsheet.OnItemSelectedListener;
import app.util.DeviceVersion;

import java.util.HashSet;

public final class PermissionRequester implements OnItemSelectedListener {
  public final ProfileEditFragment host;

  public PermissionRequester(ProfileEditFragment host) {
    this.host = host;
  }

  @Override
  public final void onItemSelected(int mode) {
    // A single counter serves both loops; only one branch runs per call, so whichever loop
    // executes starts at 0.
    int index = 0;
    PermissionResultCallback callback = null;
    if (mode != 4000) {
      if (mode == 4001) {
        if (DeviceVersion.isAtLeastM()) {
          Context context = this.host.requireContext();
          String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                  "android.permission.READ_EXTERNAL_STORAGE"};
          ProfileEditFragment fragment = this.host;
          // Mode 1 makes the callback request the camera set under request code 2012 when onDenied
          // is called.
          PermissionResultCallback cameraCallback = new PermissionResultCallback(1, fragment);
          if (DeviceVersion.isAtLeastM()) {
            callback = cameraCallback;
          }
          if (permissions.length >= 0) {
            if (!DeviceVersion.isAtLeastM()) {
              ProfileEditFragment.launchCamera(fragment);
            } else {
              // collect the permissions that are not granted yet
              HashSet<String> missing = new HashSet<>();
              int length = permissions.length;
              for (; index < length; index++) {
                String permission = permissions[index];
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                  missing.add(permission);
                }
              }
              // One missing permission is enough to go to the callback, which requests its own
              // fixed set. For example, if camera is granted but both storage permissions are
              // missing, all three are requested again.
              if (missing.size() == 0) {
                ProfileEditFragment.launchCamera(fragment);
              } else if (callback != null) {
                callback.onDenied(permissions);
              }
            }
          }
        } else {
          ProfileEditFragment.launchCamera(this.host);
        }
      }
    } else if (DeviceVersion.isAtLeastM()) {
      Context context = this.host.requireContext();
      String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
      ProfileEditFragment fragment = this.host;
      // Mode 0 makes the callback request storage read alone under request code 2013.
      PermissionResultCallback galleryCallback = new PermissionResultCallback(0, fragment);
      if (DeviceVersion.isAtLeastM()) {
        callback = galleryCallback;
      }
      if (permissions.length >= 0) {
        if (!DeviceVersion.isAtLeastM()) {
          ProfileEditFragment.launchGallery(fragment);
        } else {
          // collect the permissions that are not granted yet
          HashSet<String> missing = new HashSet<>();
          int length = permissions.length;
          for (; index < length; index++) {
            String permission = permissions[index];
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
              missing.add(permission);
            }
          }
          if (missing.size() == 0) {
            ProfileEditFragment.launchGallery(fragment);
          } else if (callback != null) {
            callback.onDenied(permissions);
          }
        }
      }
    } else {
      ProfileEditFragment.launchGallery(this.host);
    }

  }
}
