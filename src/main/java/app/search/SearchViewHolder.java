/*
 * Binds search rows to RecyclerView item views through data binding. The base holder keeps the
 * binding, whose root view becomes the item view, and each subclass implements bind for its own
 * binding type. The video holder acts only on video rows, the default holder hands any row to a
 * binding variable, and the channel holder's bind sets nothing on its loading layout.
 */
package app.search;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingViewHolderBinding;
import app.databinding.VideoItemBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public SearchViewHolder(T binding) {
        // getRoot runs before the null check below, so a null binding fails here with a
        // NullPointerException rather than the named-parameter message.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Called with the row for this holder's position; each implementation decides which row types
     * it reacts to.
     */
    public abstract void bind(SearchSection item);

    public static final class ChannelViewHolder extends SearchViewHolder<LoadingViewHolderBinding> {
        public ChannelViewHolder(LoadingViewHolderBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        @Override
        public void bind(SearchSection item) {
            Intrinsics.checkNotNullParameter(item, "item");

        }
    }

    public static final class VideoViewHolder extends SearchViewHolder<VideoItemBinding> {

        public VideoViewHolder(VideoItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        @Override
        public void bind(SearchSection item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Any other row type is ignored, so the view keeps whatever it showed before.
            if (item instanceof SearchSection.VideoItem) {
                binding.setItem(((SearchSection.VideoItem) item).model);
            }
        }
    }

    public static final class DefaultViewHolder extends SearchViewHolder<ViewDataBinding> {
        public DefaultViewHolder(ViewDataBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        @Override
        public void bind(SearchSection item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // binds the section to binding variable id 2
            binding.setVariable(2, item);
        }
    }
}
