/*
 * Applies the renderer's flashEnabled flag to the open camera: torch when on, off when off, each
 * only if the device lists that flash mode. Nothing happens without a camera controller or an
 * opened camera, or when the camera id is 1. A warning is logged when the device reports no flash
 * modes.
 */
package app.camera;

import android.hardware.Camera;

import java.util.List;

public final class FlashToggleTask implements Runnable {
    public final ScreenStreamRenderer controller;

    @Override
    public final void run() {
        ScreenStreamRenderer broadcastRenderer = this.controller;
        CameraController cameraController = broadcastRenderer.cameraController;
        if (cameraController != null) {
            boolean z = broadcastRenderer.flashEnabled;
            if (cameraController.cameraId == 1) {
                return;
            }
            Camera camera = cameraController.camera;
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> list = parameters.getSupportedFlashModes();
                if (list != null) {
                    if (z) {
                        if (list.contains("torch")) {
                            parameters.setFlashMode("torch");
                        }
                    } else if (list.contains("off")) {
                        parameters.setFlashMode("off");
                    }
                    // Parameters are written back even when the requested mode was unsupported; in
                    // that case the flash mode stays unchanged.
                    cameraController.camera.setParameters(parameters);
                    return;
                }
                timber.log.Timber.w("Not found! front camera flash light.");
            }
        }
    }

    public FlashToggleTask(ScreenStreamRenderer broadcastRenderer) {
        this.controller = broadcastRenderer;
    }
}
