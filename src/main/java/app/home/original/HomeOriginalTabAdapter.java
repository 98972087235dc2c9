/*
 * Shows HomeOriginalItem rows in a RecyclerView with three view types: 0 for videos, 1 for the
 * total row and 2 for the company information row. getItemViewType picks the type from the item's
 * class, and onCreateViewHolder inflates the matching layout and hands the listener to its
 * binding. onBindViewHolder then passes the row to the holder's bind. Lists are diffed with
 * DIFF_CALLBACK, which matches video rows by video identity and compares their content by
 * equality.
 */
package app.home.original;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.CompanyInformationView;

import app.coroutine.ContextExtensionsKt;
import app.databinding.FrameBinding;
import app.databinding.StatsDetailBinding;
import app.player.detail.list.VideoListItem.LinkVideoItem;

import kotlin.jvm.internal.Intrinsics;

public final class HomeOriginalTabAdapter extends ListAdapter<HomeOriginalItem, HomeOriginalViewHolder> {

    /**
     * The video cells and the total row's binding both receive this listener, and
     * HomeOriginalTabFragment implements it.
     */
    public interface HomeOriginalTabListener extends LinkVideoItem.LinkItemListener {
        void onMoreClick();
    }

    /**
     * Only a pair of VideoItems can match. Every other pair, including two TotalItem rows, counts
     * as different, so DiffUtil removes and reinserts the marker rows on each submitted list.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            HomeOriginalItem oldContent = (HomeOriginalItem) oldItem;
            HomeOriginalItem newContent = (HomeOriginalItem) newItem;
            Intrinsics.checkNotNullParameter(oldContent, "oldItem");
            Intrinsics.checkNotNullParameter(newContent, "newItem");
            if (oldContent instanceof HomeOriginalItem.VideoItem && newContent instanceof HomeOriginalItem.VideoItem) {
                return Intrinsics.areEqual(((HomeOriginalItem.VideoItem) oldContent).model, ((HomeOriginalItem.VideoItem) newContent).model);
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            HomeOriginalItem oldContent = (HomeOriginalItem) oldItem;
            HomeOriginalItem newContent = (HomeOriginalItem) newItem;
            Intrinsics.checkNotNullParameter(oldContent, "oldItem");
            Intrinsics.checkNotNullParameter(newContent, "newItem");
            // isSameVideo decides identity, so a video whose fields changed keeps its place. It is
            // rebound only when areContentsTheSame, which uses equals, returns false.
            if (oldContent instanceof HomeOriginalItem.VideoItem && newContent instanceof HomeOriginalItem.VideoItem) {
                return ((HomeOriginalItem.VideoItem) oldContent).model.isSameVideo(((HomeOriginalItem.VideoItem) newContent).model);
            }
            return false;
        }
    } ;
    public final HomeOriginalTabListener listener;

    public HomeOriginalTabAdapter(HomeOriginalTabListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * The numbers returned here are the viewType values that onCreateViewHolder switches on. A row
     * of any other class throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int i) {
        HomeOriginalItem item = getItem(i);
        if (item instanceof HomeOriginalItem.VideoItem) {
            return 0;
        }
        if (item instanceof HomeOriginalItem.TotalItem) {
            return 1;
        }
        if (item instanceof HomeOriginalItem.CompanyInformationItem) {
            return 2;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Invalid item ", item));
    }

    @Override
    public void onBindViewHolder(HomeOriginalViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((HomeOriginalItem) item);
    }

    @Override
    public HomeOriginalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            LayoutInflater from = ContextExtensionsKt.getLayoutInflater(viewGroup);
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // Inflates the grid cell for a video; its binding gets the listener so that link
            // clicks and info clicks reach the fragment.
            StatsDetailBinding binding = (StatsDetailBinding) DataBindingUtil.inflate(from, R.layout.viewholder_video_grid, viewGroup, false, null);
            binding.setSummary(listener);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    parent.layoutInflater,\n                    parent,\n                    false\n                ).apply {\n                    listener = this@HomeOriginalTabAdapter.listener\n                }");
            return new HomeOriginalViewHolder.VideoViewHolder(binding);
        }
        if (i == 1) {
            LayoutInflater from = ContextExtensionsKt.getLayoutInflater(viewGroup);
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // The total row's binding gets the same listener, set as its presenter.
            FrameBinding binding = (FrameBinding) DataBindingUtil.inflate(from, R.layout.viewholder_home_original_total, viewGroup, false, null);
            binding.setPresenter(this.listener);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    parent.layoutInflater,\n                    parent, false\n                ).apply {\n                    listener = this@HomeOriginalTabAdapter.listener\n                }");
            return new HomeOriginalViewHolder.TotalViewHolder(binding);
        }
        // A viewType other than 0, 1 or 2 throws IllegalStateException.
        if (i != 2) {
            throw new IllegalStateException(Intrinsics.stringPlus("Invalid viewType ", i));
        }
        // The company information row is built in code from the parent's context, with no layout
        // inflation, no attributes and a zero default style.
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        Intrinsics.checkNotNullParameter(context, "context");
        CompanyInformationView view = new CompanyInformationView(context, null, 0);
        return new HomeOriginalViewHolder.CompanyInformationViewHolder(view);
    }
}
