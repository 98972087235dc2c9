/*
 * Zero-argument function that reads the player view from the fragment's binding at each call
 * instead of caching it, so callers get whatever view the current binding holds.
 */
package app.player.ui;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TvPlayerViewProvider extends Lambda<SyriNiaPlayerView> implements Function0<SyriNiaPlayerView> {
    public final PlayerFragment fragment;

    @Override
    public SyriNiaPlayerView invoke() {
        SyriNiaPlayerView syriNiaPlayerView = PlayerFragment.bindingOf(this.fragment).tvPlayerView;
        // Throws if the binding's view is null rather than returning null.
        Intrinsics.checkNotNullExpressionValue(syriNiaPlayerView, "binding.tvPlayerView");
        return syriNiaPlayerView;
    }

    public TvPlayerViewProvider(PlayerFragment playerFragment) {
        super(0);
        this.fragment = playerFragment;
    }
}
