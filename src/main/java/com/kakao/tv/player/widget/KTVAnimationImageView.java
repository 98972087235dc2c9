/*
 * Image view that runs its drawable's frame animation while attached to a window. Attaching starts
 * it and detaching stops it; a null drawable or one of any other type is left alone.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class KTVAnimationImageView extends AppCompatImageView {
    public KTVAnimationImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Returns null both when no drawable is set and when it is not an AnimationDrawable, so
     * callers need only a null check.
     */
    private final AnimationDrawable getImageDrawable() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof AnimationDrawable)) {
            drawable = null;
        }
        return (AnimationDrawable) drawable;
    }

    /**
     * A drawable set after attachment is not started here; only these attach and detach callbacks
     * start or stop it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AnimationDrawable imageDrawable = getImageDrawable();
        if (imageDrawable != null) {
            imageDrawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimationDrawable imageDrawable = getImageDrawable();
        if (imageDrawable != null) {
            imageDrawable.stop();
        }
    }
}
