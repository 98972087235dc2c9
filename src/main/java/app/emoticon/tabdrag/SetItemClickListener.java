/*
 * The click handler on each tab icon. Tapping the tab that is already selected does nothing. For
 * any other tab, reorderable tabs turn the pager straight to their page, and fixed tabs such as
 * settings and store run their own handleClick. If no sync listener is set, a tap on a reorderable
 * tab does nothing.
 */
package app.emoticon.tabdrag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.emoticon.core.keyboard.KeyboardTabSync;

public final class SetItemClickListener implements View.OnClickListener {
    public final EmoticonSetAdapter adapter;
    public final EmoticonSetAdapter.EmoticonViewHolder holder;
    public final TabMenuItem item;

    public SetItemClickListener(EmoticonSetAdapter adapter, EmoticonSetAdapter.EmoticonViewHolder holder, TabMenuItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        EmoticonSetAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        TabMenuItem item = this.item;
        // Positions are read at click time, not at bind time, so they stay correct after drags
        // move the row.
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            if (item.isReorderable()) {
                EmoticonSetAdapter.TabSyncListener listener = adapter.listener;
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    KeyboardTabSync keyboardTabSync = (KeyboardTabSync) listener;
                    ViewPager viewPager = keyboardTabSync.viewPager;
                    // jump straight to the page without smooth scrolling
                    viewPager.setCurrentItem(position, false);
                }
            } else {
                // Non-reorderable tabs act as buttons: they open something instead of turning the
                // pager.
                item.handleClick(holder.itemView.getContext(), holder.itemView);
            }
        }
    }
}
