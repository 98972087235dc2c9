/*
 * Converts sensor degree readings into orientation codes stored in OrientationHelper, and calls
 * the callback only when the code changes. On landscape-natural devices readings are first shifted
 * by 90 degrees. They are then bucketed into windows of about 20 degrees around 0, 90, 180 and
 * 270, and any reading between windows keeps the current code.
 */
package app.ads;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class ScreenOrientationListener extends OrientationEventListener {
    public final OrientationHelper.OrientationCallback callback;
    public final OrientationHelper helper;

    public ScreenOrientationListener(OrientationHelper orientationHelper, Context context, int i, OrientationHelper.OrientationCallback orientationCallback) {
        super(context, i);
        this.helper = orientationHelper;
        this.callback = orientationCallback;
    }

    @Override
    public void onOrientationChanged(int i) {
        // -1 is OrientationEventListener's unknown value, reported for example when the device
        // lies flat.
        if (i == -1) {
            return;
        }
        int orientation;
        // rotationLocked 가 아니면 시스템 자동 회전이 켜져 있을 때만 처리한다
        if (!this.helper.rotationLocked) {
            if (Settings.System.getInt(this.helper.context.getContentResolver(), "accelerometer_rotation", 0) != 1) {
                return;
            }
        }
        if (this.helper.landscape) {
            // Example: on a landscape-natural device a reading of 30 becomes 300 after the shift
            // and wraparound.
            i += -90;
            if (i < 0) {
                i += 360;
            }
        }
        if (i > 350 || i < 10) {
            orientation = 1;
        } else if (i > 80 && i < 100) {
            orientation = 4;
        } else if (i <= 170 || i >= 190) {
            orientation = (i <= 260 || i >= 280) ? this.helper.currentOrientation : 2;
        } else {
            orientation = 3;
        }
        if (orientation != this.helper.currentOrientation) {
            // Code 3, around 180 degrees, is never stored or reported, so the previous code stays
            // current.
            if (orientation == 3) {
                return;
            }
            this.helper.currentOrientation = orientation;
            this.callback.onOrientation(orientation);
        }
    }
}
