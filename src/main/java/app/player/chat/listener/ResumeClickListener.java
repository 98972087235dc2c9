/*
 * Click handler that resumes following the chat: it clears the drag state, turns autoPlay back on
 * and scrolls to the latest message.
 */
package app.player.chat.listener;

import android.view.View;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public final class ResumeClickListener implements View.OnClickListener {
    public final ChatLayout chatLayout;

    @Override
    public final void onClick(View view) {
        ChatLayout chatLayout = this.chatLayout;
        // Null is read like TRUE by ChatScrollListener's end-of-list check, so reaching the end
        // keeps autoPlay true.
        chatLayout.pendingJoin = null;
        chatLayout.playerViewModel.autoPlay = true;
        chatLayout.scrollToLatest();
    }

    public ResumeClickListener(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }
}
