/*
 * Ties a LifecycleHolder to a frame layout's time on screen: the holder is marked created when the
 * view is built, started when it is attached to a window, back to created when it is detached, and
 * destroyed only by dispose. Observers bound to it therefore stay registered across detach and
 * re-attach until dispose is called.
 */
package app.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.lifecycle.Disposable;
import app.lifecycle.LifecycleHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link FrameLayout} that owns a lifecycle which follows its attachment to the window.
 */
public abstract class BaseLifecycleView extends FrameLayout implements Disposable {

    public final LifecycleHolder lifecycleOwner = new LifecycleHolder();

    public final LifecycleHolder getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.lifecycleOwner.markStarted();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.lifecycleOwner.markCreatedAgain();
    }

    @Override
    public void dispose() {
        this.lifecycleOwner.markDestroyed();
    }

    public BaseLifecycleView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        // Marked after the superclass constructor, so the holder is created before any attach can
        // mark it started.
        lifecycleOwner.markCreated();
    }
}
