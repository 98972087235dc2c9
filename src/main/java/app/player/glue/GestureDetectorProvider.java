/*
 * Kotlin zero-argument function that builds a new GestureDetectorCompat on each invoke, using the
 * player view's context and the gestureListener field that the view holds.
 */
package app.player.glue;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.GestureDetectorCompat;

public final class GestureDetectorProvider extends Lambda<GestureDetectorCompat> implements Function0<GestureDetectorCompat> {
    public final SyriNiaPlayerView playerView;

    public GestureDetectorProvider(SyriNiaPlayerView syriNiaPlayerView) {
        super(0);
        this.playerView = syriNiaPlayerView;
    }

    @Override
    public GestureDetectorCompat invoke() {
        return new GestureDetectorCompat(this.playerView.getContext(), this.playerView.gestureListener);
    }
}
