package app.player.glue;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new instance from the view's context and its gestureListener.
 */
public final class GestureDetectorProvider extends l implements Function0<c2.i.k.d> {
    public final SyriNiaPlayerView playerView;

    public GestureDetectorProvider(SyriNiaPlayerView syriNiaPlayerView) {
        super(0);
        this.playerView = syriNiaPlayerView;
    }

    @Override
    public c2.i.k.d invoke() {
        return new c2.i.k.d(this.playerView.getContext(), this.playerView.gestureListener);
    }
}
