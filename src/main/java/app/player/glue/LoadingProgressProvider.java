/*
 * Kotlin zero-argument function that looks up the loading progress bar by id inside the given
 * player view on each invoke; it returns null when the view has no child with that id.
 */
package app.player.glue;

import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.kakao.tv.player.widget.SyriNiaProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingProgressProvider extends Lambda<SyriNiaProgressBar> implements Function0<SyriNiaProgressBar> {
    public final SyriNiaPlayerView playerView;

    public LoadingProgressProvider(SyriNiaPlayerView syriNiaPlayerView) {
        super(0);
        this.playerView = syriNiaPlayerView;
    }

    @Override
    public SyriNiaProgressBar invoke() {
        return (SyriNiaProgressBar) this.playerView.findViewById(R.id.syrinia_loading_progress);
    }
}
