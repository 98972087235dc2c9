/*
 * Toggles the clicked edit row's emoticon id in the adapter's selection set and rebinds just that
 * row, which repaints its selected or default background. Clicks are ignored while a drag is in
 * progress.
 */
package emoticon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.emoticon.net.response.Emoticon;

public final class EmoticonToggleClickListener implements View.OnClickListener {
    public final EmoticonEditAdapter      holder;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        EmoticonEditAdapter emoticonEditAdapter = this.holder;
        RecyclerView.ViewHolder      itemHolder            = this.viewHolder;
        if (!emoticonEditAdapter.dragging) {
            // Reads the adapter position at click time and subtracts one for the guide row, so a
            // moved row still maps to its current emoticon.
            Emoticon emoticon = emoticonEditAdapter.emoticons.get(itemHolder.getAdapterPosition() - 1);
            if (emoticon != null) {
                String id = emoticon.getId();
                if (emoticonEditAdapter.selectedIds.contains(id)) {
                    emoticonEditAdapter.selectedIds.remove(id);
                } else {
                    emoticonEditAdapter.selectedIds.add(id);
                }
                emoticonEditAdapter.notifyItemRangeChanged(itemHolder.getAdapterPosition(), 1, null);
            }
        }
    }

    public EmoticonToggleClickListener(EmoticonEditAdapter emoticonEditAdapter, RecyclerView.ViewHolder itemHolder) {
        this.holder = emoticonEditAdapter;
        this.viewHolder = itemHolder;
    }
}
