package app.player.detail.list;

import androidx.recyclerview.widget.DiffUtil;

import app.player.detail.list.ListItem.HeaderItem;
import app.player.detail.list.ListItem.VideoItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells DiffUtil whether two entries are the same row and whether that row's content changed;
 * content is full equals, while identity depends on the kind of item.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem,"newItem");
            return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Headers match by id and videos by isSameVideo; any other pair is the same row only when
        // both share a class, so two EmptyItems with different stringRes count as one row with
        // changed content.
        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            return Intrinsics.areEqual(((HeaderItem) oldItem).id, ((HeaderItem) newItem).id);
        } else if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
            return ((VideoItem)oldItem).item.isSameVideo(((VideoItem)newItem).item);
        } else {
            return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
        }
    }
}
