/*
 * Base view holder for the channel home list, with one subclass per row kind. The adapter picks
 * the subclass by view type and calls bind with the item at that position. Each bind checks the
 * item's type and ignores an item of another kind, leaving the row's previous content in place.
 */
package app.channel.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding;
import app.databinding.VideoItemBinding;

public abstract class ChannelHomeViewHolder extends RecyclerView.ViewHolder {

   public ChannelHomeViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind(ChannelHomeItem item);

   public static final class LoadingViewHolder extends ChannelHomeViewHolder {

      public LoadingViewHolder(View itemView) {
         super(itemView);
      }

      /**
       * Loading rows show fixed content, so there is nothing to bind.
       */
      public void bind(ChannelHomeItem item) {
      }
   }

   public static final class VideoViewHolder extends ChannelHomeViewHolder {

      public final VideoItemBinding binding;

      public VideoViewHolder(VideoItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public void bind(ChannelHomeItem item) {
         if(item instanceof ChannelHomeItem.Video) {
            // Hands the wrapped search item to the binding, which the layout reads its values
            // from.
            this.binding.setItem(((ChannelHomeItem.Video)item).model);
         }
      }
   }

   public static final class HeaderViewHolder extends ChannelHomeViewHolder {

      public final TextItemBinding binding;

      public HeaderViewHolder(TextItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public void bind(ChannelHomeItem item) {
         if(item instanceof ChannelHomeItem.Header) {
            // The whole Header object, not just its text, goes to the binding.
            this.binding.setItem(((ChannelHomeItem.Header)item));
         }
      }
   }
}
