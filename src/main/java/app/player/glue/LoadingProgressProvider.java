package app.player.glue;

import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.kakao.tv.player.widget.SyriNiaProgressBar;

import h2.n.b.a;
import h2.n.c.l;

public final class LoadingProgressProvider extends l implements a<SyriNiaProgressBar> {
    public final SyriNiaPlayerView playerView;

    public LoadingProgressProvider(SyriNiaPlayerView syriNiaPlayerView) {
        super(0);
        this.playerView = syriNiaPlayerView;
    }

    @Override
    public SyriNiaProgressBar invoke() {
        // Looked up by id on every invoke. This gives null if the layout lacks the id, and the
        // cast throws if the view has another type.
        return (SyriNiaProgressBar) this.playerView.findViewById(R.id.syrinia_loading_progress);
    }
}
