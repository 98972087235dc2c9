package app.player.thumbnail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.c.a.s.k.c;
import g.c.a.s.l.d;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A ready resource goes to continuation.e as a Bitmap. A load error goes to continuation.i with
 * null.
 */
public final class BitmapTarget extends c {
    public final CancellableContinuation<Bitmap> continuation;

    public BitmapTarget(CancellableContinuation<? super Bitmap> continuation) {
        this.continuation = (CancellableContinuation<Bitmap>) continuation;
    }

    @Override
    public void d(Object resource, d adapter) {
        Bitmap bitmap = (Bitmap)resource;
        this.continuation.e(bitmap);
    }

    @Override
    public void j(Drawable errorDrawable) {
        this.continuation.i(null);
    }
}
