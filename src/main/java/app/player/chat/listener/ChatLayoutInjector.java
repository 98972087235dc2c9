/*
 * Injection entry point that the chat layout's generated component is cast to.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public interface ChatLayoutInjector {
    void inject(ChatLayout chatLayout);
}
