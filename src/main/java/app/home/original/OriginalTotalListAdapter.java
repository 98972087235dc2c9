/*
 * Feeds a RecyclerView from a paginated list of ListItem rows, with one view type and one holder
 * for each row kind. getItemViewType picks the type from the row, onCreateViewHolder inflates the
 * matching layout for that type, and onBindViewHolder hands the row to the holder's bind. The diff
 * callback keeps video rows that show the same video across list updates and re-binds them when
 * their contents differ. The listener given at construction becomes the item handler of every
 * video binding.
 */
package app.home.original;

import androidx.recyclerview.widget.DiffUtil;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ContextExtensionsKt;
import app.databinding.LoadingViewHolderBinding;
import app.databinding.VideoItemBinding;
import app.paging.PaginatedListAdapter;
import app.paging.Paginator;
import app.player.detail.list.VideoListItem.SearchVideoItem;
import app.player.detail.list.VideoListItem.SearchVideoItem.SearchItemListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OriginalTotalListAdapter extends PaginatedListAdapter<ListItem, RecyclerView.ViewHolder> {

    public static final DiffUtil.ItemCallback<ListItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        // Same contents when both items are equal
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Same item only when both are videos of the same model
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ListItem.VideoItem ov, nv;
            // Loading rows are never the same item as any other row, not even another loading row,
            // so a diff treats them as removed and inserted. Video identity comes from
            // isSameVideo, while the content check above uses model equals through
            // VideoItem.equals.
            return oldItem instanceof ListItem.VideoItem && newItem instanceof ListItem.VideoItem
                    && (ov = (ListItem.VideoItem) oldItem) != null && (nv = (ListItem.VideoItem) newItem) != null
                    && ov.model.isSameVideo(nv.model);
        }
    };

    public final SearchItemListener listener;

    public OriginalTotalListAdapter(SearchItemListener listener, Paginator paginator) {
        // Java runs super first, so a null paginator reaches the PaginatedListAdapter constructor
        // before the null checks below can reject it.
        super(paginator, ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(paginator, "paginator");
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a VideoItem or the shared LoadingItem instance maps to a type; any other row
        // throws, so a new ListItem subclass needs a branch here and in onCreateViewHolder.
        ListItem item = getItem(position);
        if (item instanceof ListItem.VideoItem) {
            return BaseViewHolder.VideoViewHolder.ITEM_VIEW_TYPE;
        } else if (Intrinsics.areEqual(item, ListItem.LoadingItem.INSTANCE)) {
            return BaseViewHolder.LoadingViewHolder.ITEM_VIEW_TYPE;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base adapter's bind runs first with the same position. The cast holds because
        // onCreateViewHolder only ever returns BaseViewHolder subclasses.
        super.onBindViewHolder(holder, position);
        ((BaseViewHolder) holder).bind(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int viewHolderType = viewType;
        BaseViewHolder baseViewHolder;
        // viewType comes from getItemViewType: 0 inflates a video row and 1 a loading row. For
        // example, a LoadingItem at position 5 gives type 1 and so a LoadingViewHolder.
        if (viewHolderType == BaseViewHolder.VideoViewHolder.ITEM_VIEW_TYPE) {
            VideoItemBinding binding = VideoItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent), parent, false);
            // The handler is set once when the holder is created, not on each bind, so a recycled
            // video holder keeps this adapter's listener.
            binding.setItemHandler(this.listener);
            baseViewHolder = new BaseViewHolder.VideoViewHolder(binding);
        }
        else if (viewHolderType == BaseViewHolder.LoadingViewHolder.ITEM_VIEW_TYPE) {
            View root = LoadingViewHolderBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent), parent, false).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "inflate(parent.layoutInflater, parent, false).root");
            baseViewHolder = new BaseViewHolder.LoadingViewHolder(root);
        }
        else {
            throw new IllegalStateException(Intrinsics.stringPlus("Invalid viewType ", viewType));
        }
        return baseViewHolder;
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public abstract void bind(ListItem item);

        public static final class VideoViewHolder extends BaseViewHolder {

            /**
             * Must differ from LoadingViewHolder's type 1, because both getItemViewType and
             * onCreateViewHolder dispatch on these two values.
             */
            static final int ITEM_VIEW_TYPE = 0;

            public final VideoItemBinding binding;

            public VideoViewHolder(VideoItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
            }

            @Override
            public void bind(ListItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                VideoItemBinding videoItemBinding = this.binding;
                SearchVideoItem searchVideoItem = null;
                // A row that is not a video binds null instead of failing.
                ListItem.VideoItem videoItem = item instanceof ListItem.VideoItem ? (ListItem.VideoItem) item : null;
                if (videoItem != null) {
                    searchVideoItem = videoItem.model;
                }
                videoItemBinding.setItem(searchVideoItem);
            }

        }

        public static final class LoadingViewHolder extends BaseViewHolder {

            static final int ITEM_VIEW_TYPE = 1;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
            }

            @Override
            public void bind(ListItem item) {
                // A loading row carries no data, so binding only checks the argument.
                Intrinsics.checkNotNullParameter(item, "item");
            }

        }

    }

}
