/*
 * Reads the renderer's window surface into a Bitmap, flips it vertically, and hands the result to
 * an optional OnBitmapListener. Nothing is read when no window surface exists, and the time taken
 * is logged.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.camera.gl.FrameCapturer;
import app.video.model.OnBitmapListener;

public final class FlipBitmapTask implements Runnable {
    public final ScreenStreamRenderer controller;
    public final OnBitmapListener callback;

    @Override
    public final void run() {
        ScreenStreamRenderer broadcastRenderer = this.controller;
        OnBitmapListener onBitmapListener = this.callback;
        FrameCapturer frameCapturer = broadcastRenderer.windowSurface;
        if (frameCapturer != null) {
            // The logged time covers the read, flip and recycle, but not the listener call.
            long start = System.currentTimeMillis();
            Bitmap bitmap = frameCapturer.readPixels(0, 0, frameCapturer.getWidth(), frameCapturer.getHeight());
            Matrix matrix = new Matrix();
            // preScale(1, -1) flips rows top to bottom; createBitmap applies it with filtering
            // over the full width and height.
            matrix.preScale(1.0f, -1.0f);
            Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, frameCapturer.getWidth(), frameCapturer.getHeight(), matrix, true);
            // The unflipped source is recycled as soon as the flipped copy exists. Only flipped
            // reaches the listener.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            long end = System.currentTimeMillis();
            timber.log.Timber.d("make bitmap time " + (end - start) + " ms.");
            // With no listener, the flipped bitmap is still created and then dropped.
            if (onBitmapListener != null) {
                onBitmapListener.onBitmap(flipped);
            }
        }
    }

    public FlipBitmapTask(ScreenStreamRenderer broadcastRenderer, OnBitmapListener onBitmapListener) {
        this.controller = broadcastRenderer;
        this.callback = onBitmapListener;
    }
}
