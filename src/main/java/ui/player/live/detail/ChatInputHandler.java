/*
 * Forwards each chat message string it receives to the chat view model for sending, with both
 * extra arguments passed as null.
 */
package ui.player.live.detail;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatInputHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final LivePlayerFragment fragment;

    public ChatInputHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final String message) {
        // A null message fails here with an exception before anything is sent.
        Intrinsics.checkNotNullParameter(message, "it");
        ((ChatViewModel) fragment.chatViewModelLazy.getValue()).sendMessage(message, null, null);
        return Unit.INSTANCE;
    }
}
