/*
 * Builds the overlay shown when a live broadcast has finished: it inflates its layout, wires a
 * recommendation list and two debounced buttons, and switches control visibility for the prepared,
 * paused and ended states. While attached to a window it observes two LiveData streams of the
 * detail view model through EpisodeListObserver and ChannelObserver, which write back into its
 * binding and adapter. LiveFinishedFactory constructs the view and then assigns the listener and
 * view model, which must be in place before attachment.
 */
package app.player.cover;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.LayoutPlayerLiveFinishBinding;
import app.player.detail.list.ListItem.VideoItem;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.player.ui.AdPlayerView;
import app.ui.bindings.ViewExtensionsKt;

import java.util.List;

public final class LiveFinishedView extends AdPlayerView implements PlayerRecommendListAdapter.OnRecommendClickListener {
  public final LayoutPlayerLiveFinishBinding binding;
  public final PlayerRecommendListAdapter adapter;
  public CoverViewListener customViewListener;
  /**
   * This field is dereferenced in onAttachedToWindow and onDetachedFromWindow, so it has to be set
   * before the view enters a window.
   */
  public PlayerDetailViewModel detailViewModel;

  public LiveFinishedView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // attrs are not passed on; bit 4 of defaultsMask selects the default style
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    binding = LayoutPlayerLiveFinishBinding.inflate(ContextExtensionsKt.getLayoutInflater(this), this, true);
    // The view passes itself as the click listener, so clicks in the list arrive at onItemClick.
    adapter = new PlayerRecommendListAdapter(this);
    // A fixed size lets item changes skip relayout of the list's own bounds, and a null item
    // animator drops change animations when the items are replaced.
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setItemAnimator(null);
    // Each router gets an index and this view; clicks are debounced and tied to the lifecycle
    // scope of the view's lifecycle owner.
    ViewHelper.setDebouncedClickListenerWithScope(binding.imageDown, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
        new LiveFinishClickRouter(0, this)
    );
    ViewHelper.setDebouncedClickListenerWithScope(binding.imageFavorite, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
        new LiveFinishClickRouter(1, this)
    );
  }

  /**
   * The observers are held in fields so that removeObserver on detach receives the same instances
   * registered on attach; these initializers run before the constructor body.
   */
  public final Observer<List<VideoItem>> itemsObserver = new EpisodeListObserver(this);
  public final Observer<Channel> channelObserver = new ChannelObserver(this);

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // observeForever is not bound to a lifecycle, so these registrations last until the matching
    // removals in onDetachedFromWindow.
    detailViewModel.subscribedChannelList.observeForever(itemsObserver);
    detailViewModel.channelLive.observeForever(channelObserver);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    detailViewModel.subscribedChannelList.removeObserver(itemsObserver);
    detailViewModel.channelLive.removeObserver(channelObserver);
  }

  @Override public void onItemClick(RecommendItem item) {
    // A null listener silently drops the click.
    if (customViewListener != null) customViewListener.onRecommendItemClick(item);
  }

  @Override public void onPrepared() {
    binding.containerInform.setVisibility(GONE);
    binding.imageDown.setVisibility(GONE);
    binding.imageFavorite.setVisibility(GONE);
    binding.imageFavorite.setSelected(false);
    binding.textVideoList.setVisibility(GONE);
    binding.recyclerView.setVisibility(GONE);
    binding.textComplete.setVisibility(VISIBLE);
  }

  @Override public void onEnded() {
    // The ended state shows the info container and the down button but keeps the favorite button
    // and list hidden; the favorite selection is left as it was.
    binding.containerInform.setVisibility(VISIBLE);
    binding.imageDown.setVisibility(VISIBLE);
    binding.imageFavorite.setVisibility(GONE);
    binding.textVideoList.setVisibility(GONE);
    binding.recyclerView.setVisibility(GONE);
    binding.textComplete.setVisibility(GONE);
  }

  @Override public void onPaused() {
    binding.containerInform.setVisibility(VISIBLE);
    binding.imageDown.setVisibility(VISIBLE);
    binding.imageFavorite.setVisibility(VISIBLE);
    binding.imageFavorite.setSelected(true);
    // The list and its header animate in only when the adapter holds items, so an empty
    // recommendation list shows neither.
    ViewExtensionsKt.setVisibleAnimated(binding.textVideoList, adapter.getItemCount() > 0, null);
    ViewExtensionsKt.setVisibleAnimated(binding.recyclerView, adapter.getItemCount() > 0, null);
    binding.textComplete.setVisibility(GONE);
  }

  @Override public void onFullScreenChanged(boolean isFullScreen) {
  }

  private void setViewModel(PlayerDetailViewModel viewModel) {
    this.detailViewModel = viewModel;
  }

  public static final class LiveFinishedFactory implements AdPlayerView.OverlayViewFactory {
    public final CoverViewListener customViewListener;
    public final PlayerDetailViewModel detailViewModel;

    public LiveFinishedFactory(CoverViewListener customViewListener, PlayerDetailViewModel detailViewModel) {
      this.customViewListener = customViewListener;
      this.detailViewModel = detailViewModel;
    }

    @Override public AdPlayerView create(Context context) {
      // Mask 6 has bit 4 set (6 & 4 = 4), so the default style 0 is used; the listener and view
      // model are assigned only after construction returns.
      LiveFinishedView view = new LiveFinishedView(context, null, 0, 6);
      view.customViewListener = customViewListener;
      view.setViewModel(detailViewModel);
      return view;
    }

    @Override public String getName() {
      return "LIVE_FINISHED_TYPE";
    }
  }
}
