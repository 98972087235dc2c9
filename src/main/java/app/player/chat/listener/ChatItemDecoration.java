/*
 * RecyclerView item decoration that sets the spacing of each chat row from values held by the chat
 * layout. Adapter position 0 gets firstPadding on top, and every row gets the same bottom spacing.
 * Side margins come from newButtonMargin unless the row is a full-width type-7 row in orientation
 * 1.
 */
package app.player.chat.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public class ChatItemDecoration extends RecyclerView.ItemDecoration {
    public final ChatLayout chatLayout;

    public ChatItemDecoration(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder;
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The rect is reused across calls, so it is zeroed first; otherwise offsets left from
        // another item would carry over.
        rect.set(0, 0, 0, 0);
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.chatLayout.firstPadding;
        }
        rect.bottom = this.chatLayout.spacing;
        // findContainingItemView returns null when the view is not inside this RecyclerView, so
        // the view holder is looked up only for a found item. A null holder is never treated as
        // full width.
        View itemView = recyclerView.findContainingItemView(view);
        if (itemView == null) {
            viewHolder = null;
        } else {
            viewHolder = recyclerView.getChildViewHolder(itemView);
        }
        ChatLayout chatLayout = this.chatLayout;
        // View type 7 spans the full width in orientation 1
        boolean fullWidth = chatLayout.orientationType == 1 && viewHolder != null && viewHolder.getItemViewType() == 7;
        // Full-width rows leave with zero side margins; all other rows get newButtonMargin on both
        // sides.
        if (fullWidth) {
            rect.left = 0;
            rect.right = 0;
            return;
        }
        int margin = chatLayout.newButtonMargin;
        rect.right = margin;
        rect.left = margin;
    }
}
