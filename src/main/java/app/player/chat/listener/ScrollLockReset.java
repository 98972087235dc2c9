/*
 * Runnable that clears the chat layout's configChangePosted flag, which lets ChatScrollListener
 * handle scroll events again once it runs.
 */
package app.player.chat.listener;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public final class ScrollLockReset implements Runnable {
    public final ChatLayout chatLayout;

    @Override
    public final void run() {
        this.chatLayout.configChangePosted = false;
    }

    public ScrollLockReset(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
