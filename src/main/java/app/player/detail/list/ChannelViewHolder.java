/*
 * Builds video-list rows from a VideoItemBinding: create inflates the binding under the parent
 * without attaching it, sets the search-item listener as its handler, and wraps the binding in a
 * ChannelViewHolder.
 */
package app.player.detail.list;

import android.view.ViewGroup;

import app.databinding.VideoItemBinding;
import app.coroutine.ContextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelViewHolder extends DataBindingViewHolder {

    public ChannelViewHolder(VideoItemBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public static final ChannelViewHolder create(ViewGroup parent, VideoListItem.SearchVideoItem.SearchItemListener listener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // attachToParent is false because RecyclerView adds the row view itself.
        VideoItemBinding aVideoItemBinding =  VideoItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent), parent, false);
         aVideoItemBinding.setItemHandler(listener);
         return new ChannelViewHolder(aVideoItemBinding);
    }
}
