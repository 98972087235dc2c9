/*
 * Turns a list of SearchSection values into RecyclerView rows: each section subtype maps to a
 * fixed view type number, onCreateViewHolder inflates the matching layout and hands it the shared
 * listener, and binding a row near the end of the list asks the listener for the next page. The
 * static diff callback lets ListAdapter work out updates when a new list is submitted. It treats
 * section headers of the same kind as one item, matches videos by title and matches channels by
 * id.
 */
package app.search;

import android.view.ViewGroup;

import app.coroutine.ContextExtensionsKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.LoadingViewHolderBinding;
import app.databinding.VideoItemBinding;
import app.player.detail.list.VideoListItem.SearchVideoItem;
import com.kakao.playball.R;
import app.ranking.order.ChannelSortType;
import app.ranking.order.ClipSortType;
import app.ranking.order.LiveSortField;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Objects;

public final class SearchListAdapter extends ListAdapter<SearchSection, SearchViewHolder> {
  /**
   * Receives every click, sort change and page request from the rows; the same instance is bound
   * into each inflated layout.
   */
  public final SearchListAdapter.SearchListener listener;
  
  public static final DiffUtil.ItemCallback<SearchSection> diffCallback;
  
  public SearchListAdapter(SearchListAdapter.SearchListener listener) {
    super(diffCallback);
    this.listener = listener;
  }
  
  @Override
  public int getItemViewType(int position) {
    // The numbers returned here must match the cases in onCreateViewHolder; 0 to 5 cover the six
    // subtypes and 6 the spacer.
    SearchSection searchSection = getItem(position);
    int viewType;
    if (searchSection instanceof SearchSection.TotalSection) {
      viewType = 0;
    } else if (searchSection instanceof SearchSection.LiveSection) {
      viewType = 1;
    } else if (searchSection instanceof SearchSection.ClipSection) {
      viewType = 2;
    } else if (searchSection instanceof SearchSection.ChannelSection) {
      viewType = 3;
    } else if (searchSection instanceof SearchSection.ChannelItem) {
      viewType = 4;
    } else if (searchSection instanceof SearchSection.VideoItem) {
      viewType = 5;
    } else {
      // An item that is none of the checked subtypes must equal the spacer singleton; anything
      // else is unsupported and throws.
      if (!Objects.equals(searchSection, SearchSection.Spacer.Instance)) {
        throw new IllegalStateException("invalid item " + getItem(position));
      }
      viewType = 6;
    }
    return viewType;
  }
  
  @Override
  public void onBindViewHolder(SearchViewHolder holder, int position) {
    SearchSection item = getItem(position);
    holder.bind(item);
    // With 10 items, binding positions 7, 8 or 9 (count minus 3 and up) each calls loadMore, so
    // one page end can call the listener several times; SearchTabFragment guards this with its
    // hasMore flag.
    int i = getItemCount();
    // Request the next page when the end of the list comes near
    if (position >= i - 1 - 2)
      this.listener.loadMore(); 
  }
  
  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SearchViewHolder holder;
    // Each case builds a holder for a number returned by getItemViewType; an unknown number
    // throws.
    switch (viewType) {
      case 0: {
        ViewDataBinding binding = DataBindingUtil.inflate(ContextExtensionsKt.getLayoutInflater(parent), R.layout.viewholder_search_total_section, parent, false);
        binding.setVariable(3, this.listener);
        holder = new SearchViewHolder.DefaultViewHolder(binding);
        break;
      }
      case 1: {
        ViewDataBinding binding = DataBindingUtil.inflate(ContextExtensionsKt.getLayoutInflater(parent), R.layout.viewholder_search_live_section, parent, false);
        binding.setVariable(3, this.listener);
        holder = new SearchViewHolder.DefaultViewHolder(binding);
        break;
      }
      case 2: {
        ViewDataBinding binding = DataBindingUtil.inflate(ContextExtensionsKt.getLayoutInflater(parent), R.layout.viewholder_search_clip_section, parent, false);
        binding.setVariable(3, this.listener);
        holder = new SearchViewHolder.DefaultViewHolder(binding);
        break;
      }
      case 3: {
        ViewDataBinding binding = DataBindingUtil.inflate(ContextExtensionsKt.getLayoutInflater(parent), R.layout.viewholder_search_channel_section, parent, false);
        binding.setVariable(3, this.listener);
        holder = new SearchViewHolder.DefaultViewHolder(binding);
        break;
      }
      case 4: {
        ViewDataBinding binding = DataBindingUtil.inflate(ContextExtensionsKt.getLayoutInflater(parent), R.layout.viewholder_search_channel, parent, false);
        binding.setVariable(3, this.listener);
        holder = new SearchViewHolder.DefaultViewHolder(binding);
        break;
      }
      case 5: {
        // Video rows use their own binding class and receive the listener through setItemHandler
        // instead of the numbered binding variable.
        VideoItemBinding binding = VideoItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent), parent, false);
        binding.setItemHandler(this.listener);
        holder = new SearchViewHolder.VideoViewHolder(binding);
        break;
      }
      case 6: {
        // The spacer row, type 6, inflates the loading layout.
        LoadingViewHolderBinding binding = LoadingViewHolderBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent), parent, false);
        holder = new SearchViewHolder.ChannelViewHolder(binding);
        break;
      }
      default:
        throw new IllegalStateException("invalid viewType " + viewType);
    }
    return holder;
  }
  
  static {
    diffCallback = new DiffUtil.ItemCallback<SearchSection>() {
        @Override
        public boolean areContentsTheSame(SearchSection oldItem, SearchSection newItem) {
          // Contents compare by equals, so a change in any field of a section rebinds that row.
          return Objects.equals(oldItem, newItem);
        }
        
        @Override
        public boolean areItemsTheSame(SearchSection oldItem, SearchSection newItem) {
          // Same header kind gives true; otherwise two VideoItems match when their video titles
          // are equal, and two ChannelItems when their ids are equal. For example, two LiveSection
          // values count as one item even with different contents, while a VideoItem and a
          // ChannelItem fall through the ternary to the channel check, which fails.
          return ((oldItem instanceof SearchSection.TotalSection && newItem instanceof SearchSection.TotalSection) || (oldItem instanceof SearchSection.LiveSection && newItem instanceof SearchSection.LiveSection) || (oldItem instanceof SearchSection.ClipSection && newItem instanceof SearchSection.ClipSection) || (oldItem instanceof SearchSection.ChannelSection && newItem instanceof SearchSection.ChannelSection)) || ((oldItem instanceof SearchSection.VideoItem && newItem instanceof SearchSection.VideoItem) ? Objects.equals((((SearchSection.VideoItem)oldItem).model.video).videoTitle, (((SearchSection.VideoItem)newItem).model.video).videoTitle) : (((oldItem instanceof SearchSection.ChannelItem && newItem instanceof SearchSection.ChannelItem) && ((SearchSection.ChannelItem)oldItem).id == ((SearchSection.ChannelItem)newItem).id)));
        }
      };
  }
  
  /**
   * Extends the video item listener so video rows report their clicks through the same object as
   * the section rows.
   */
  public static interface SearchListener extends SearchVideoItem.SearchItemListener {
    void loadMore();
    
    void onChannelSortChanged(ChannelSortType channelSortType);
    
    void onClipSortChanged(ClipSortType clipSortType);
    
    void onItemClick(SearchSection.ChannelItem channelItem);
    
    void onImageClick(SearchSection.ChannelItem channelItem);
    
    void onLiveSortChanged(LiveSortField liveSortField);
    
    void onTagClick(SearchSection.TotalSection totalSection);
  }
}
