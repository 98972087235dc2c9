/*
 * Follows the device's physical rotation and asks the activity for the matching screen
 * orientation, but only while enabled and while system auto-rotate is on. applyOrientation sets an
 * orientation by hand and locks it. Sensor readings then change nothing until the device is
 * physically turned to that orientation, which clears the lock.
 */
package app.player.ui;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

public final class AutoRotationListener extends OrientationEventListener {
    public final Activity activity;
    /**
     * -1 means nothing has been requested yet, so the first valid reading always differs from it.
     */
    public int currentOrientation = -1;
    public final int originalOrientation;
    public boolean listening;
    public boolean orientationLocked;

    public AutoRotationListener(Activity activity) {
        super(activity);
        java.util.Objects.requireNonNull(activity, "activity");
        this.activity = activity;
        this.originalOrientation = activity.getRequestedOrientation();
    }

    public final void applyOrientation(int orientation) {
        if (this.currentOrientation != orientation) {
            this.activity.setRequestedOrientation(orientation);
            this.currentOrientation = orientation;
        }
        this.orientationLocked = true;
    }

    @Override
    public void disable() {
        super.disable();
        this.listening = false;
    }

    @Override
    public void enable() {
        super.enable();
        this.listening = true;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int target;
        // Degrees map to ActivityInfo constants: 0–10 or 350–360 gives 1 (portrait), 170–190 gives
        // 9 (reverse portrait), 80–100 gives 8 (reverse landscape) and 260–280 gives 0
        // (landscape). Readings between the bands, such as 45, give -1 and are ignored.
        if (0 <= orientation && orientation <= 10 || 350 <= orientation && orientation <= 360) {
            target = 1;
        } else {
            if (170 <= orientation && orientation <= 190) {
                target = 9;
            } else {
                target = 80 <= orientation && orientation <= 100 ? 8 : 260 <= orientation && orientation <= 280 ? 0 : -1;
            }
        }
        if (target == -1) {
            return;
        }
        // The accelerometer_rotation system setting must be 1, which is the user's auto-rotate
        // switch.
        if (Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0) != 1) {
            return;
        }
        if (this.orientationLocked) {
            // Release the manual lock once the device physically reaches the locked orientation.
            boolean isTarget;
            // Sensor locks 6 and 7 clear on either direction of their axis; for example, lock 6
            // with a reading of 265 (target 0) clears.
            switch (this.currentOrientation) {
                case 6:
                    isTarget = target == 0 || target == 8;
                    break;
                case 7:
                    isTarget = target == 1 || target == 9;
                    break;
                case 0:
                case 1:
                case 8:
                case 9:
                    isTarget = this.currentOrientation == target;
                    break;
                default:
                    isTarget = false;
                    break;
            }
            if (isTarget) {
                this.orientationLocked = false;
            }
        }
        // Requests a change only when enabled, unlocked and actually different, so repeated
        // readings cause no redundant requests.
        if (this.listening && !this.orientationLocked && this.currentOrientation != target) {
            this.activity.setRequestedOrientation(target);
            this.currentOrientation = target;
        }
    }
}
