/*
 * Glide bitmap transformation that crops the image to a circle and draws a ring of the given color
 * and width around it, growing the bitmap by the border width on each side. The color and width
 * enter both the disk cache key and equals, so transformations with different borders cache
 * separately, while equal ones share entries.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Key.CHARSET);
    public int borderColor;
    public int borderWidth;

    public CircleCropTransformation(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest takes the fixed identifier bytes, then this class name, then eight bytes
        // holding color and width, so each color and width pair gives a different key.
        messageDigest.update(ID_BYTES);
        messageDigest.update(CircleCropTransformation.class.getName().getBytes(Key.CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderColor).putInt(borderWidth).array());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circleCrop = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        int borderWidth = this.borderWidth;
        int borderColor = this.borderColor;
        // Example: a 100 px crop with a 4 px border gives a 108 by 108 result, with the crop drawn
        // at offset 4.
        Bitmap result = Bitmap.createBitmap(circleCrop.getWidth() + (2 * borderWidth), circleCrop.getWidth() + (2 * borderWidth), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(circleCrop, (float) borderWidth, (float) borderWidth, null);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) borderWidth);
        paint.setAntiAlias(true);
        // The stroke is centered on the radius, so half the width minus half the border keeps the
        // ring inside: at 108 px and border 4 the radius is 52 and the ring spans 50 to 54.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, (canvas.getWidth() / 2) - (borderWidth / 2), paint);
        // The intermediate crop is recycled after drawing rather than returned to the pool.
        circleCrop.recycle();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation ? this.borderColor == ((CircleCropTransformation) obj).borderColor ? this.borderWidth == ((CircleCropTransformation) obj).borderWidth : false : false;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, since equal instances always share it.
        return 1101716364;
    }
}
