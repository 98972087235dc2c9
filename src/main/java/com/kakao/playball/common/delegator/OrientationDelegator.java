package com.kakao.playball.common.delegator;

import android.content.Context;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Watches how the device is held and reports each change of the held orientation:
 * 1 portrait, 2 landscape (turned left), 3 upside down, 4 reverse landscape. The first report
 * comes when the device is held other than the screen showed at enable(). Unless
 * unuseAccelerometerRotation(true), nothing is reported while the system's auto-rotate is off.
 */
public class OrientationDelegator {

    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int ORIENTATION_REVERSE_PORTRAIT = 3;
    public static final int ORIENTATION_REVERSE_LANDSCAPE = 4;

    public interface OnOrientationEventListener {
        void onOrientationChanged(int orientation);
    }

    private final Context context;
    private final OrientationEventListener sensorListener;
    @Nullable
    private OnOrientationEventListener eventListener;
    private boolean ignoreAutoRotateSetting;
    private int lastOrientation;

    public OrientationDelegator(@NonNull Context context) {
        this.context = context;
        this.sensorListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int degrees) {
                onDegrees(degrees);
            }
        };
    }

    public void enable() {
        lastOrientation = screenOrientation();
        if (sensorListener.canDetectOrientation()) {
            sensorListener.enable();
        }
    }

    public void disable() {
        sensorListener.disable();
    }

    public void setEventListener(@Nullable OnOrientationEventListener listener) {
        this.eventListener = listener;
    }

    public void removeEventListener() {
        this.eventListener = null;
    }

    /**
     * @param unuse true to report changes even while the system's auto-rotate is off
     */
    public void unuseAccelerometerRotation(boolean unuse) {
        this.ignoreAutoRotateSetting = unuse;
    }

    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (!ignoreAutoRotateSetting
                && Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        // Device degrees turn the other way from the screen rotation: 270 is held landscape.
        int orientation;
        if (degrees >= 315 || degrees < 45) {
            orientation = ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            orientation = ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            orientation = ORIENTATION_REVERSE_PORTRAIT;
        } else {
            orientation = ORIENTATION_LANDSCAPE;
        }
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            if (eventListener != null) {
                eventListener.onOrientationChanged(orientation);
            }
        }
    }

    private int screenOrientation() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return ORIENTATION_PORTRAIT;
        }
    }
}
