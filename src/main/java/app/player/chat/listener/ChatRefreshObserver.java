/*
 * LiveData observer that scrolls the chat layout to its latest message each time the observed Unit
 * event fires; the value itself is ignored.
 */
package app.player.chat.listener;

import androidx.lifecycle.Observer;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public final class ChatRefreshObserver implements Observer<kotlin.Unit> {
    public final ChatLayout chatLayout;

    @Override
    public final void onChanged(kotlin.Unit obj) {
        ChatLayout chatLayout = this.chatLayout;
        chatLayout.scrollToLatest();
    }

    public ChatRefreshObserver(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
