/*
 * Relays taps from the recommend list adapter to the owning CompletionView2's overlay listener: a
 * clip tap becomes onClipLinkClicked and a URL tap becomes onLinkTextClicked. The listener is
 * fetched on each tap, so a tap made while no listener is set is dropped.
 */
package app.player.ui;

import android.content.Context;

import app.player.ui.recommend.ClipLinkAdapter;
import com.kakao.tv.player.model.impression.ClipLink;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendClickRelay implements ClipLinkAdapter.ClipListener {
    public final CompletionView2 owner;

    public RecommendClickRelay(CompletionView2 owner, Context context) {
        this.owner = owner;
    }

    @Override
    public void onClipClick(ClipLink clipLink) {
        AdPlayerView.PlayerOverlayListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onClipLinkClicked(clipLink);
        }

    }

    @Override
    public void onUrlClick(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        AdPlayerView.PlayerOverlayListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onLinkTextClicked(url);
        }

    }
}
