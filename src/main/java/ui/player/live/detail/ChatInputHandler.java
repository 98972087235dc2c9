package ui.player.live.detail;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

public final class ChatInputHandler extends Lambda implements Function1<String, Unit> {
    public final LivePlayerFragment fragment;

    public ChatInputHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Each chat message event from the detail view model is sent through the chat view model. A
     * null message fails this check.
     */
    @Override
    public Unit invoke(final String message) {
        Intrinsics.e(message, "it");
        ((ChatViewModel) fragment.chatViewModelLazy.getValue()).sendChatMessage(message);
        return Unit.a;
    }
}
