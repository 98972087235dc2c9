/*
 * Scroll listener that tracks whether the user is dragging the chat list and whether the list
 * shows its last item, and writes the result into the player view model. onScrollStateChanged sets
 * pendingJoin, and onScrolled reads it to set autoPlay and selectedIndex. Once the end is reached,
 * onScrolled also calls updateNewButton with false. Scroll events are ignored while the layout's
 * configChangePosted flag is set.
 */
package app.player.chat.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import app.ui.layout.FirstVisibleItemFinder;

public class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatLayout chatLayout;

    public ChatScrollListener(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging sets pendingJoin to TRUE and idle sets it to FALSE. SCROLL_STATE_SETTLING
        // leaves it unchanged, so a fling keeps the value from the drag.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.chatLayout.pendingJoin = Boolean.FALSE;
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.chatLayout.pendingJoin = Boolean.TRUE;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean atEnd;
        boolean z;
        // ScrollLockReset clears this flag; until then, scrolls do not touch the view model.
        if (this.chatLayout.configChangePosted) {
            return;
        }
        if (this.chatLayout.visibleItemHelper != null) {
            int childCount = this.chatLayout.binding.recyclerView.getChildCount();
            FirstVisibleItemFinder firstVisibleItemFinder = this.chatLayout.visibleItemHelper;
            RecyclerView.LayoutManager layoutManager = firstVisibleItemFinder.layoutManager;
            int itemCount = layoutManager == null ? 0 : layoutManager.getItemCount();
            int firstVisible = firstVisibleItemFinder.findFirstVisiblePosition();
            // The list is at its end when the visible child count plus the first visible position
            // equals the item count. Example: 10 items with first visible 6 and 4 children gives
            // 10. An empty list, or a missing layout manager, never counts as the end.
            atEnd = itemCount > 0 && childCount + firstVisible == itemCount;
        } else {
            atEnd = false;
        }
        if (atEnd) {
            ChatLayout chatLayout = this.chatLayout;
            PlayerViewModel playerViewModel = chatLayout.playerViewModel;
            playerViewModel.selectedIndex = -1;
            Boolean bool = chatLayout.pendingJoin;
            // At the end, autoPlay is false only when pendingJoin is FALSE. Both null, as set by
            // ResumeClickListener, and TRUE give true.
            if (bool != null && !bool.booleanValue()) {
                z = false;
            } else {
                z = true;
            }
            playerViewModel.autoPlay = z;
            ChatLayout.updateNewButton(this.chatLayout, false);
        } else {
            ChatLayout chatLayout = this.chatLayout;
            chatLayout.playerViewModel.selectedIndex = ChatLayout.firstVisiblePosition(chatLayout);
            Boolean pendingJoin = this.chatLayout.pendingJoin;
            // Away from the end, autoPlay is switched off only while pendingJoin is TRUE;
            // otherwise it keeps its earlier value.
            if (pendingJoin != null && pendingJoin.booleanValue()) {
                this.chatLayout.playerViewModel.autoPlay = false;
            }
        }
    }
}
