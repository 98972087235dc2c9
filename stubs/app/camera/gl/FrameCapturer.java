// Stand-in for the renderer's window surface that reads back a frame (no GL under Robolectric):
// it gives a blank bitmap of its size.
package app.camera.gl;

import android.graphics.Bitmap;

public class FrameCapturer {
    public final int width;
    public final int height;

    public FrameCapturer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap readPixels(int x, int y, int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
