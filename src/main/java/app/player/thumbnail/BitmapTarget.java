/*
 * Turns a Glide bitmap load into a coroutine result: the target wraps a CancellableContinuation
 * and resumes it once the load ends.
 */
package app.player.thumbnail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A ready resource resumes the continuation with the Bitmap. A load error resumes it with null.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final CancellableContinuation<Bitmap> continuation;

    public BitmapTarget(CancellableContinuation<? super Bitmap> continuation) {
        // The unchecked cast lets a continuation of any Bitmap supertype be stored under the
        // narrower type.
        this.continuation = (CancellableContinuation<Bitmap>) continuation;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.continuation.resumeWith(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.continuation.resumeWith(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
