package app.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import g.c.a.o.l;
import g.c.a.o.v.c.z;

import java.security.MessageDigest;

public class CircleCropTransformation extends g.c.a.o.v.c.f {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(l.a_4);
    public int borderColor;
    public int borderWidth;

    public CircleCropTransformation(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap c(g.c.a.o.t.b0.d pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circleCrop = z.b(pool, toTransform, outWidth, outHeight);
        int borderWidth = this.borderWidth;
        int borderColor = this.borderColor;
        Bitmap result = Bitmap.createBitmap(circleCrop.getWidth() + (2 * borderWidth), circleCrop.getWidth() + (2 * borderWidth), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(circleCrop, (float) borderWidth, (float) borderWidth, null);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) borderWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, (canvas.getWidth() / 2) - (borderWidth / 2), paint);
        // circleCrop is recycled here; only result leaves the method.
        circleCrop.recycle();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation ? this.borderColor == ((CircleCropTransformation) obj).borderColor ? this.borderWidth == ((CircleCropTransformation) obj).borderWidth : false : false;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }
}
