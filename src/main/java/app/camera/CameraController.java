/*
 * Wraps the legacy android.hardware.Camera. open() gets camera cameraId and sets focus, a fixed
 * preview fps, stabilization, rotation and a preview size near 720 high. startPreview() binds a
 * SurfaceTexture, updateOrientation() applies rotation again after the display turns, and
 * release() stops and frees the camera. The camera field is shared state: it is null until open()
 * succeeds and again after release(), and the other methods do nothing while it is null.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.SparseIntArray;
import android.view.Display;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class CameraController {
    /**
     * Maps Display.getRotation() values 0 to 3 to degrees; a key not in the map returns 0 from
     * SparseIntArray.get.
     */
    public static final SparseIntArray ORIENTATIONS;
    public final Display display;
    /**
     * Id passed to Camera.open and Camera.getCameraInfo; set it before open() to choose another
     * camera.
     */
    public int cameraId = 0;
    public Camera camera;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ORIENTATIONS = sparseIntArray;
        sparseIntArray.append(0, 0);
        ORIENTATIONS.append(1, 90);
        ORIENTATIONS.append(2, 180);
        ORIENTATIONS.append(3, 270);
    }

    public CameraController(Display display) {
        this.display = display;
    }

    /**
     * Degrees for setDisplayOrientation. Front-facing sensors (facing 1) mirror the image, so the
     * sum is subtracted from 360: orientation 270 at display rotation 1 gives (360 - 360 % 360) %
     * 360 = 0. Back sensors subtract the display angle instead: orientation 90 at rotation 0 gives
     * 90.
     */
    public final int getPreviewRotation() {
        int rotation = this.display.getRotation();
        int degrees = ORIENTATIONS.get(rotation);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        if (cameraInfo.facing == 1) {
            return (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        }
        return ((cameraInfo.orientation - degrees) + 360) % 360;
    }

    /**
     * Degrees for Parameters.setRotation. Front sensors add the display angle and back sensors
     * subtract it, and the +360 with modulo keeps the result in 0..359. Back orientation 90 at
     * rotation 1 gives (90 + 360 - 90) % 360 = 0.
     */
    public final int getCameraRotation() {
        int rotation = this.display.getRotation();
        int degrees = ORIENTATIONS.get(rotation);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        if (cameraInfo.facing == 1) {
            return ((cameraInfo.orientation + 360) + degrees) % 360;
        }
        return ((cameraInfo.orientation + 360) - degrees) % 360;
    }

    public void open() {
        int previewFps;
        // Camera.open can return null; that case skips all setup and reaches the RuntimeException
        // at the end.
        Camera open = Camera.open(this.cameraId);
        this.camera = open;
        if (open != null) {
            Camera.Parameters param = open.getParameters();
            if (param != null) {
                List<String> modes = param.getSupportedFocusModes();
                // Focus order of preference: continuous-video, then auto, fixed, infinity, and
                // otherwise the first mode the device lists.
                if (modes != null) {
                    if (modes.contains("continuous-video")) {
                        param.setFocusMode("continuous-video");
                    } else if (modes.contains("auto")) {
                        param.setFocusMode("auto");
                    } else if (modes.contains("fixed")) {
                        param.setFocusMode("fixed");
                    } else if (modes.contains("infinity")) {
                        param.setFocusMode("infinity");
                    } else {
                        param.setFocusMode(modes.get(0));
                    }
                }
            }
            // Preview fps ranges are in frames per second times 1000, so the expected value is
            // scaled to match.
            int expectedFps = device.quirks.ModelQuirks.frameDelay * 1000;
            if (param != null) {
                Iterator<int[]> iterator = param.getSupportedPreviewFpsRange().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        int[] range = new int[2];
                        param.getPreviewFpsRange(range);
                        int minFps = range[0];
                        int maxFps = range[1];
                        // No fixed range matched, so the current range is pinned to one value:
                        // [30000, 30000] stays 30000, and [15000, 30000] becomes 15000 for both
                        // ends.
                        if (minFps == maxFps) {
                            previewFps = range[0];
                        } else {
                            previewFps = maxFps / 2;
                        }
                        param.setPreviewFpsRange(previewFps, previewFps);
                        timber.log.Timber.d("debug -- couldn't find match for " + expectedFps + ", using " + previewFps);
                        break;
                    }
                    int[] elem = iterator.next();
                    int min = elem[0];
                    int max = elem[1];
                    // A range is accepted only if it is fixed and both ends equal expectedFps.
                    if (min == max && min == expectedFps) {
                        param.setPreviewFpsRange(elem[0], elem[1]);
                        timber.log.Timber.d("debug -- couldn't find match for " + expectedFps + ", using " + elem[0] + " : " + elem[1]);
                        break;
                    }
                }
            }
            param.setRecordingHint(true);
            param.setVideoStabilization(param.isVideoStabilizationSupported());
            param.getPreviewSize();
            int previewRotation = getPreviewRotation();
            this.camera.setDisplayOrientation(previewRotation);
            param.setRotation(getCameraRotation());
            List<Camera.Size> previewSize = param.getSupportedPreviewSizes();
            if (previewSize != null) {
                // Prefer a 720x1280-ratio size closest to a height of 720, else any size closest to that height.
                Camera.Size size = null;
                double previewRatio = 720.0d / 1280.0d;
                double d = Double.MAX_VALUE;
                for (Camera.Size candidate : previewSize) {
                    double ratio = ((double) candidate.height) / ((double) candidate.width);
                    // Given 1920x1080 and 1280x720, both with ratio 0.5625, 1280x720 wins because
                    // its height differs from 720 by 0.
                    if (Math.abs(ratio - previewRatio) <= 0.1d && Math.abs(((double) candidate.height) - 720.0d) < d) {
                        size = candidate;
                        d = Math.abs(((double) candidate.height) - 720.0d);
                    }
                }
                if (size == null) {
                    // The fallback ignores ratio: given 640x480 and 1024x768, height 768 is closer
                    // to 720 and wins.
                    double minHeightDiff = Double.MAX_VALUE;
                    for (Camera.Size candidate : previewSize) {
                        if (Math.abs(((double) candidate.height) - 720.0d) < minHeightDiff) {
                            size = candidate;
                            minHeightDiff = Math.abs(((double) candidate.height) - 720.0d);
                        }
                    }
                }
                if (size != null) {
                    timber.log.Timber.d("debug -- camera preview size - %d x %d", size.width, size.height);
                    param.setPreviewSize(size.width, size.height);
                }
            }
            // None of the changes above reach the device until this single setParameters call.
            this.camera.setParameters(param);
            return;
        }
        throw new RuntimeException("Unable to open camera");
    }

    /**
     * The preview is stopped before release. The camera is then set to null, so calling this again
     * does nothing.
     */
    public void release() {
        if (this.camera != null) {
            this.camera.stopPreview();
            timber.log.Timber.d("debug -- stop preview -- done");
        }
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
            timber.log.Timber.d("debug -- release camera -- done");
        }
    }

    /**
     * Needs open() first; with no camera or a null texture it returns without doing anything. An
     * IOException from setPreviewTexture becomes a RuntimeException.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        Camera camera = this.camera;
        if (camera != null && surfaceTexture != null) {
            try {
                camera.setPreviewTexture(surfaceTexture);
                this.camera.startPreview();
                timber.log.Timber.d("debug -- start preview -- done");
            } catch (IOException e) {
                throw new RuntimeException("Unable to preview texture");
            }
        }
    }

    /**
     * Call after the display rotates; both rotations are computed again and applied to freshly
     * read parameters.
     */
    public void updateOrientation() {
        if (this.camera != null) {
            Camera.Parameters param = this.camera.getParameters();
            int previewRotation = getPreviewRotation();
            this.camera.setDisplayOrientation(previewRotation);
            param.setRotation(getCameraRotation());
            this.camera.setParameters(param);
        }
    }
}
