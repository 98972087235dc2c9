/*
 * ListAdapter for the channel home list. It maps each ChannelHomeItem subtype to a view type,
 * inflates a matching view holder, binds items and asks the listener for more data near the end.
 * DiffCallback decides item identity and content equality for list updates, and the listener also
 * serves as the item handler on video rows. Any item or view type outside the three known ones
 * throws IllegalStateException.
 */
package app.channel.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.player.detail.list.VideoListItem.SearchVideoItem.SearchItemListener;
import app.coroutine.ContextExtensionsKt;
import app.databinding.TextItemBinding;
import app.databinding.VideoItemBinding;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelHomeListAdapter extends ListAdapter<ChannelHomeItem, ChannelHomeViewHolder> {

  /**
   * Receives load-more requests from onBindViewHolder and item events through the video bindings.
   */
  public final ChannelHomeListAdapter.ChannelHomeListener listener;

  public static final class DiffCallback extends DiffUtil.ItemCallback<ChannelHomeItem> {
    @Override public boolean areContentsTheSame(ChannelHomeItem oldItem, ChannelHomeItem newItem) {
      // Contents compare with equals, so Headers differ when their text differs and Videos differ
      // when their models differ.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    // Headers always match each other; videos match by their id.
    @Override public boolean areItemsTheSame(ChannelHomeItem oldItem, ChannelHomeItem newItem) {
      // Any other pair, including two LoadingItems or a Header and a Video, is reported as
      // different items.
      boolean same = false;
      if(oldItem instanceof ChannelHomeItem.Header && newItem instanceof ChannelHomeItem.Header) {
         // Treating all headers as one item lets a text change show as an update rather than a
         // removal plus an insertion.
         same = true;
      } else if(oldItem instanceof ChannelHomeItem.Video && newItem instanceof ChannelHomeItem.Video) {
         same = Intrinsics.areEqual(((ChannelHomeItem.Video)oldItem).model.video.getId(), ((ChannelHomeItem.Video)newItem).model.video.getId());
      }

      return same;
   }
  }

  /**
   * One shared callback serves every adapter instance, since it holds no state.
   */
  public static final ChannelHomeListAdapter.DiffCallback diffCallback = new ChannelHomeListAdapter.DiffCallback();

  public interface ChannelHomeListener extends SearchItemListener {
      void onLoadMore();
  }

  public ChannelHomeListAdapter(ChannelHomeListener channelHomeListener) {
    super(diffCallback);
    this.listener = channelHomeListener;
  }

  /**
   * The codes 0, 1 and 100 must match the cases handled in onCreateViewHolder.
   */
  @Override public int getItemViewType(int position) {
    ChannelHomeItem item = getItem(position);
    int res;
    if (item instanceof ChannelHomeItem.Header) {
      res = 0;
    } else if (item instanceof ChannelHomeItem.Video) {
      res = 1;
    } else {
      if (!(item instanceof ChannelHomeItem.LoadingItem)) {
        throw new IllegalStateException("Invalid item type");
      }

      res = 100;
    }

    return res;
  }

  @Override
  public void onBindViewHolder(ChannelHomeViewHolder holder, int position) {
    ChannelHomeItem itemAt = getItem(position);
    holder.bind(itemAt);
    // Ask for the next page when one of the last three items is bound.
    if (position >= this.getItemCount() - 1 - 2) {
      this.listener.onLoadMore();
    }
  }

  @Override public ChannelHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch(viewType) {
    case 0:
        LayoutInflater headerInflater = ContextExtensionsKt.getLayoutInflater(parent);
        // The header layout is inflated through the generic data binding call, then cast to
        // TextItemBinding.
        TextItemBinding headerBinding = (TextItemBinding) ViewDataBinding.inflateInternal(headerInflater, R.layout.viewholder_channel_home_header, parent, false, null);
        return new ChannelHomeViewHolder.HeaderViewHolder(headerBinding);
     case 1:
         LayoutInflater videoInflater = ContextExtensionsKt.getLayoutInflater(parent);
         VideoItemBinding videoBinding = VideoItemBinding.inflate(videoInflater, parent, false);
         // Video rows send their item events to the same listener that handles load-more.
         videoBinding.setItemHandler(this.listener);
         return new ChannelHomeViewHolder.VideoViewHolder(videoBinding);
     case 100:
         LayoutInflater inflater = ContextExtensionsKt.getLayoutInflater(parent);
         // The loading row is a plain view with no data binding.
         View view = inflater.inflate(R.layout.viewholder_loading, parent, false);
        return new ChannelHomeViewHolder.LoadingViewHolder(view);
        default:
            String message = "Invalid view Type " + viewType;
            throw new IllegalStateException(message);
    }
  }
}
