/*
 * Feeds the live list from a list of LiveListItem. View type 0 is the sort header, 1 is a video
 * row built by ChannelViewHolder and 2 is the loading footer. The diff callback matches rows by
 * video id and compares their contents by equality. Each created holder is recorded in holders,
 * which the fragment later marks destroyed. Binding the last position asks the listener for the
 * next page, and the same listener receives header sort changes and video clicks.
 */
package app.home.live;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import g.a.b.recycler.lifecycle.BindableViewHolder;
import g.a.b.recycler.lifecycle.LifecycleListAdapter;
import app.player.detail.list.ChannelViewHolder;
import app.player.detail.list.VideoListItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LiveVideoAdapter extends LifecycleListAdapter<LiveListItem, BindableViewHolder> {

    @NonNull
    private final LiveTabListener callback;

    /**
     * Only Video rows can match, so header and footer rows never count as the same item, and each
     * submitted list removes the old ones and inserts new ones.
     */
    private static final DiffUtil.ItemCallback<LiveListItem> diffCallback = new DiffUtil.ItemCallback<LiveListItem>() {

        @Override
        public boolean areContentsTheSame(@NonNull LiveListItem liveListItem, @NonNull LiveListItem newItem) {
            Intrinsics.checkNotNullParameter(liveListItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // Full equality of the wrapped items decides whether a matched Video row is rebound.
            if (liveListItem instanceof LiveListItem.Video && newItem instanceof LiveListItem.Video) {
                if (Intrinsics.areEqual(liveListItem, newItem)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(@NonNull LiveListItem liveListItem, @NonNull LiveListItem newItem) {
            Intrinsics.checkNotNullParameter(liveListItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            if (liveListItem instanceof LiveListItem.Video && newItem instanceof LiveListItem.Video) {
                LiveListItem.Video oldItem = (LiveListItem.Video) liveListItem;
                LiveListItem.Video newVideo = (LiveListItem.Video) newItem;

                // Identity is the video id, so a video whose details changed keeps its row and is
                // rebound rather than moved.
                if (Intrinsics.areEqual(oldItem.getItem().getId(), newVideo.getItem().getId())) {
                    return true;
                }
            }
            return false;
        }
    };

    public LiveVideoAdapter(@NonNull LiveTabListener listener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(listener, "listener");
        callback = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // These type numbers must match the branches in onCreateViewHolder.
        LiveListItem item = getCurrentList().get(position);

        if (item instanceof LiveListItem.SortItem) {
            return 0;
        } else if (item instanceof LiveListItem.Video) {
            return 1;
        } else if (Intrinsics.areEqual(item, LiveListItem.FooterItem.INSTANCE)) {
            return 2;
        } else if (item == null) {
            // A null entry gives IllegalStateException; any other unmatched kind gives
            // NoWhenBranchMatchedException.
            throw new IllegalStateException("invalid view type");
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder viewHolder, int position) {

        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // Header and footer holders receive the LiveListItem itself, while ChannelViewHolder
        // receives the unwrapped SearchVideoItem; a non-Video row reaching ChannelViewHolder binds
        // nothing.
        if (viewHolder instanceof HomeLiveViewHolder) {
            viewHolder.bind2(getCurrentList().get(position));
        } else if (viewHolder instanceof ChannelViewHolder) {
            LiveListItem item = getCurrentList().get(position);
            LiveListItem.Video videoItem = null;

            if (item instanceof LiveListItem.Video) {
                videoItem = (LiveListItem.Video) item;
            }

            if (videoItem != null) {
                viewHolder.bind2(videoItem.getItem());
            }
        }

        // Reaching the last item requests the next page
        if (position >= getItemCount() - 1) {
            // This runs on every bind of the last position, for example position 20 of 21 items,
            // so repeated binds depend on loadMore's hasMore guard.
            this.callback.loadMore();
        }
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindableViewHolder bindableViewHolder;

        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == 0) {
            bindableViewHolder = new HomeLiveViewHolder.HeaderViewHolder(parent, callback);
        } else if (viewType == 1) {
            bindableViewHolder = ChannelViewHolder.create(parent, this.callback);
        } else if (viewType == 2) {
            bindableViewHolder = new HomeLiveViewHolder.FooterViewHolder(parent);
        } else {
            throw new IllegalStateException("invalid view type");
        }

        // Holders are only ever added here, so the list covers every holder created, and the
        // fragment can destroy each one's lifecycle when its view goes away.
        Intrinsics.checkNotNullParameter(bindableViewHolder, "holder");
        ((java.util.List) holders.getValue()).add(bindableViewHolder);

        return bindableViewHolder;
    }

    /**
     * One listener serves paging, sort changes and, through SearchItemListener, clicks on video
     * rows.
     */
    public interface LiveTabListener extends VideoListItem.SearchVideoItem.SearchItemListener {
        void loadMore();
        void setSortByViewer(boolean sortByViewer);
    }
}
