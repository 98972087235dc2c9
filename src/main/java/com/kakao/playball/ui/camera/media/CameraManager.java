/*
 * Opens and configures one Android camera at a time for video preview: `prepareCamera` opens the
 * camera for `cameraId` and applies focus, fixed FPS, stabilization, orientation and preview size
 * in one `setParameters` call. `startPreview` then streams frames into a caller-supplied
 * `SurfaceTexture`, and `releaseCamera` stops and frees it. Orientation is computed from the
 * shared `display` rotation and the sensor mounting angle, and `updateCamera` reapplies it after
 * the display changes. `frontAndBackSwitch` chains release, facing flip, prepare, update and
 * preview in that order, so callers must not hold the old `camera` reference across it.
 */
package com.kakao.playball.ui.camera.media;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kakao.playball.ui.camera.media.common.BroadcastConstants;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class CameraManager {

    /**
     * Maps `Surface.ROTATION_*` constants to degrees; `SparseIntArray.get` returns 0 for any key
     * not listed here.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    /**
     * Facing of the camera that `prepareCamera` will open next; `replaceCameraFacing` toggles it.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Null whenever no camera is open; `releaseCamera` resets it, and the preview and flash
     * methods return early on null.
     */
    public Camera camera;

    public final Display display;

    public CameraManager(@NonNull Display display) {
        this.display = display;
    }

    /**
     * Preview FPS ranges are in thousandths of a frame per second. A supported fixed range equal
     * to the request wins. Otherwise the current range is pinned to a single value: for a current
     * range of 15000 to 30000 the result is 15000 to 15000.
     */
    private void chooseFixedPreviewFps(Camera.Parameters parameters, int desiredThousandFps) {
        if (parameters == null) {
            return;
        }

        for (int[] pair : parameters.getSupportedPreviewFpsRange()) {
            if (pair[0] == pair[1] && pair[0] == desiredThousandFps) {
                parameters.setPreviewFpsRange(pair[0], pair[1]);
                Timber.d("debug -- couldn't find match for " + desiredThousandFps
                                 + ", using " + pair[0] + " : " + pair[1]);
                return;
            }
        }
        int[] range = new int[2];
        parameters.getPreviewFpsRange(range);
        int fps;
        if (range[0] == range[1]) {
            fps = range[0];
        } else {
            fps = range[1] / 2;
        }
        parameters.setPreviewFpsRange(fps, fps);
        Timber.d("debug -- couldn't find match for " + desiredThousandFps + ", using " + fps);
    }

    /**
     * Preference order is continuous video, auto, fixed, infinity; failing all four, the first
     * mode the device reports is used.
     */
    private void chooseFocusMode(Camera.Parameters parameters) {
        if (parameters == null) {
            return;
        }

        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes == null) {
            return;
        }

        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else {
            parameters.setFocusMode(supportedFocusModes.get(0));
        }
    }

    /**
     * Rotation passed to `setDisplayOrientation`. The front camera's value is negated to undo the
     * mirroring. Example: front sensor at 270 with the display at 90 gives (270+90)%360 = 0, then
     * (360-0)%360 = 0. A back sensor at 90 with the display at 0 gives 90.
     */
    private int getCameraDisplayOrientation() {
        int rotation = getDisplayRotation(); // degrees

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int degrees = (info.orientation + rotation) % 360;
            result = (360 - degrees) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - rotation + 360) % 360;
        }
        return result;
    }

    /**
     * Rotation stored via `Parameters.setRotation`. Unlike the display value it is not negated for
     * the front camera. Example: front sensor 270, display 90 gives (270+360+90)%360 = 0. The +360
     * keeps the back-facing result non-negative.
     */
    private int getCameraRotation() {
        int rotation = getDisplayRotation(); // degrees

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + 360 + rotation) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation + 360 - rotation) % 360;
        }
        return result;
    }

    private int getDisplayRotation() {
        int rotation = display.getRotation();
        return ORIENTATIONS.get(rotation);
    }

    private void replaceCameraFacing() {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    /**
     * Ratios are height/width, so 1280x720 targets 0.5625. Sizes within 0.1 of the target ratio
     * are considered first, and the one with height closest to `optimalHeight` wins: 640x480
     * (0.75) is skipped, and 1280x720 beats 1920x1080. If no size fits the ratio, the closest
     * height of any size is used. An empty list leaves the preview size unchanged.
     */
    private void setOptimalPreviewSize(Camera.Parameters parameters, int optimalWidth,
                                       int optimalHeight) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return;
        }

        final double ASPECT_TOLERANCE = 0.1;
        double targetHeight = optimalHeight;
        double targetWidth = optimalWidth;
        double targetRatio = targetHeight / targetWidth;

        Camera.Size optimalSize = null;
        double heightDiff = Double.MAX_VALUE;

        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = size.height / (double) size.width;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            if (Math.abs(size.height - optimalHeight) < heightDiff) {
                optimalSize = size;
                heightDiff = Math.abs(size.height - optimalHeight);
            }
        }

        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - optimalHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - optimalHeight);
                }
            }
        }

        if (optimalSize == null) {
            return;
        }

        Timber.d("debug -- camera preview size - %d x %d", optimalSize.width, optimalSize.height);
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
    }

    /**
     * Only a back camera is touched. If the requested mode is unsupported, the parameters are
     * written back unchanged.
     */
    public void flashCamera(boolean useFlash) {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return;
        }

        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null) {
            if (useFlash) {
                if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
            } else {
                if (modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
            camera.setParameters(parameters);
        } else {
            Timber.w("Not found! front camera flash light.");
        }
    }

    /**
     * The open camera is released before the other facing is opened. Preview restarts on the same
     * texture. Returns true when the new camera faces back.
     */
    public boolean frontAndBackSwitch(@NonNull SurfaceTexture surfaceTexture) {
        releaseCamera();

        replaceCameraFacing();

        prepareCamera();
        updateCamera();

        startPreview(surfaceTexture);
        return isFacingBack();
    }

    public boolean isFacingBack() {
        return (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Must run with no camera held, since it overwrites `camera` without releasing it. The FPS
     * request is multiplied by 1000 to match the units of the supported ranges. Display
     * orientation is applied to the camera directly, while the other settings take effect only in
     * the final `setParameters`.
     */
    public void prepareCamera() {
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new RuntimeException("Unable to open camera");
        }

        Camera.Parameters parameters = camera.getParameters();
        chooseFocusMode(parameters);

        chooseFixedPreviewFps(parameters, BroadcastConstants.FRAME_RATE * 1000);

        // Give the camera a hint that we're recording video.
        parameters.setRecordingHint(true);
        parameters.setVideoStabilization(parameters.isVideoStabilizationSupported()); // stabilize

        Camera.Size previewSize = parameters.getPreviewSize();

        int camOrientation = getCameraDisplayOrientation();
        camera.setDisplayOrientation(camOrientation);
        parameters.setRotation(getCameraRotation());
        setOptimalPreviewSize(parameters, 1280, 720);

        camera.setParameters(parameters);
    }

    /**
     * Preview is stopped before release. Once `camera` is null, repeat calls do nothing.
     */
    public void releaseCamera() {
        stopPreview();

        if (camera != null) {
            camera.release();
            camera = null;
            Timber.d("debug -- release camera -- done");
        }
    }

    /**
     * Returns silently when either the camera or the texture is missing. A texture binding failure
     * becomes an unchecked exception.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        if (camera == null) {
            return;
        }

        if (surfaceTexture == null) {
            return;
        }

        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            throw new RuntimeException("Unable to preview texture");
        }
        camera.startPreview();
        Timber.d("debug -- start preview -- done");
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            Timber.d("debug -- stop preview -- done");
        }
    }

    /**
     * Reapplies only the orientation values, for use after the display rotation may have changed
     * since `prepareCamera`.
     */
    public void updateCamera() {
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        int camOrientation = getCameraDisplayOrientation();
        camera.setDisplayOrientation(camOrientation);
        parameters.setRotation(getCameraRotation());

        camera.setParameters(parameters);
    }
}
