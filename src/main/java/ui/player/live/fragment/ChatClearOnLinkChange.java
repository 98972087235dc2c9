package ui.player.live.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * Runs on every live link change and touches only the chat adapter. The link itself is only
 * null-checked.
 */
public final class ChatClearOnLinkChange extends Lambda implements Function1<LiveLink, Unit> {
    public final PlayerFragment fragment;

    public ChatClearOnLinkChange(final PlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final LiveLink link) {
        Intrinsics.e(link, "it");
        final ChatLayout chatLayout = fragment.chatLayout;
        // With no chat layout or adapter yet, a link change does nothing here.
        if (chatLayout != null) {
            final RecyclerView.Adapter chatAdapter = chatLayout.chatAdapter;
            if (chatAdapter != null) {
                chatAdapter.a_4.b();
            }
        }
        return Unit.a;
    }
}
