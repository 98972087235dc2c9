/*
 * Supplies the PlayerView on demand by looking up R.id.player_view inside the SyriNiaPlayerView on
 * each invoke; nothing is cached.
 */
package app.player.glue;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerViewFinder extends Lambda<PlayerView> implements Function0<PlayerView> {
    public final SyriNiaPlayerView view;

    public PlayerViewFinder(SyriNiaPlayerView syriNiaPlayerView) {
        super(0);
        this.view = syriNiaPlayerView;
    }

    @Override
    public PlayerView invoke() {
        // findViewById gives null when the id is absent, and the cast passes that null through.
        return (PlayerView) this.view.findViewById(R.id.player_view);
    }
}
