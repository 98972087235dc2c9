/*
 * On each new live link, redraws the chat list by telling the chat layout's adapter that all of
 * its data changed. A missing chat layout or adapter skips the refresh without error.
 */
package ui.player.live.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatClearOnLinkChange extends Lambda<Unit> implements Function1<LiveLink, Unit> {
    public final PlayerFragment fragment;

    public ChatClearOnLinkChange(final PlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final LiveLink link) {
        // A null link throws here before any refresh.
        Intrinsics.checkNotNullParameter(link, "it");
        final ChatLayout chatLayout = fragment.chatLayout;
        if (chatLayout != null) {
            final RecyclerView.Adapter<?> chatAdapter = chatLayout.chatAdapter;
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
