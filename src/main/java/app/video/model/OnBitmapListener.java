/*
 * Single-method callback that receives a Bitmap.
 */
package app.video.model;

import android.graphics.Bitmap;

public interface OnBitmapListener {
    void onBitmap(Bitmap bitmap);
}
