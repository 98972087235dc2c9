/*
 * Fades out the dialog's titleText and closeIcon through ViewHelper.fadeOut, passing 200L to each
 * call. It reaches both views through the listener's dialog binding, so the dialog's onCreate must
 * already have built that binding.
 */
package app.tv.mobile.ui.player.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.coroutine.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInRunnable implements Runnable {
    public FadeInRunnable(FadeInAnimationListener listener) {
        this.listener = listener;
    }

    public final FadeInAnimationListener listener;
    @Override
    public final void run() {
            TextView titleText = listener.dialog.binding.titleText;
            Intrinsics.checkNotNullParameter(titleText, "<this>");
            ViewHelper.fadeOut(titleText, 200L);
            ImageView closeIcon = listener.dialog.binding.closeIcon;
            Intrinsics.checkNotNullParameter(closeIcon, "<this>");
            ViewHelper.fadeOut(closeIcon, 200L);
    }
}
