/*
 * Holders for the three row types of HomeOriginalTabAdapter. Each takes its root view from a
 * binding or from a ready-made view, and bind receives the row from onBindViewHolder. Only the
 * video holder draws data from that row; the total and company holders leave their views as built.
 */
package app.home.original;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameBinding;
import app.databinding.StatsDetailBinding;
import app.player.detail.list.VideoListItem.LinkVideoItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeOriginalViewHolder extends RecyclerView.ViewHolder {
    public HomeOriginalViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    /**
     * The adapter calls this on every bind, including rebinds after a diff finds changed contents.
     */
    public abstract void bind(HomeOriginalItem homeOriginalItem);

    /**
     * The view and presenter are set up once in onCreateViewHolder, so bind only checks the row
     * for null.
     */
    public static final class TotalViewHolder extends HomeOriginalViewHolder {
        public TotalViewHolder(FrameBinding binding) {
            super(binding.getRoot());
            View view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        }

        @Override
        public void bind(HomeOriginalItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    /**
     * Wraps a CompanyInformationView created in code, and bind has no state to apply.
     */
    public static final class CompanyInformationViewHolder extends HomeOriginalViewHolder {
        public CompanyInformationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bind(HomeOriginalItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    public static final class VideoViewHolder extends HomeOriginalViewHolder {
        public final StatsDetailBinding binding;

        public VideoViewHolder(StatsDetailBinding binding) {
            super(binding.getRoot());
            View view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            this.binding = binding;
        }

        /**
         * A VideoItem sets its model as the binding's detail. Any other row type would clear the
         * detail to null, but the adapter never routes one here because holder types follow item
         * types.
         */
        @Override
        public void bind(HomeOriginalItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            StatsDetailBinding binding = this.binding;
            LinkVideoItem linkVideoItem = null;
            HomeOriginalItem.VideoItem spanViewHolder = item instanceof HomeOriginalItem.VideoItem ? (HomeOriginalItem.VideoItem) item : null;
            if (spanViewHolder != null) {
                linkVideoItem = spanViewHolder.model;
            }
            binding.setDetail(linkVideoItem);
        }
    }
}
