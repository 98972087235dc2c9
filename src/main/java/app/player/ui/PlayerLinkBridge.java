/*
 * Forwards clicks from the recommended-clip list to the CompletionView's overlay listener: a clip
 * tap goes to onClipLinkClicked and a link text goes to onLinkTextClicked.
 */
package app.player.ui;

import android.content.Context;

import com.kakao.tv.player.model.impression.ClipLink;

import app.player.ui.recommend.ClipLinkAdapter.ClipListener;
import h2.n.c.k;

public final class PlayerLinkBridge implements ClipListener {
    public final CompletionView playerLayout;

    public PlayerLinkBridge(CompletionView completionView, Context context) {
        this.playerLayout = completionView;
    }

    @Override
    public void onClipClick(ClipLink clipLink) {
        // The listener is read on every click rather than kept here, so one set or cleared later
        // on the layout applies at once; while it is null the click is dropped.
        CompletionView.PlayerOverlayListener listener = this.playerLayout.getListener();
        if (listener != null) {
            listener.onClipLinkClicked(clipLink);
        }
    }

    @Override
    public void onUrlClick(String str) {
        k.e(str, "url");
        CompletionView.PlayerOverlayListener listener = this.playerLayout.getListener();
        if (listener != null) {
            listener.onLinkTextClicked(str);
        }
    }
}
