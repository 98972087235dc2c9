/*
 * Rx error consumer that takes each Throwable it receives and passes it to the chat layout's chat
 * manager through recordException2, so a stream failure is recorded there.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import io.reactivex.functions.Consumer;

public final class ChatErrorConsumer implements Consumer<Throwable> {
    public final ChatLayout chatLayout;

    @Override
    public final void accept(Throwable obj) {
        ChatLayout chatLayout = this.chatLayout;
        Throwable error = obj;
        chatLayout.chatManager.recordException2(error);
    }

    public ChatErrorConsumer(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
