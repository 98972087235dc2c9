/*
 * Live detail fragment under the player that shares three view models with its grandparent
 * fragment, spaces the feedback list items and subscribes handlers to view model events once its
 * view exists. Chat message events go to chat sending, channel changes toggle the favorite
 * suggestion, removal events open a confirm dialog, link changes reload the details, and panel
 * state starts or cancels the favorite guide job. All observers are bound to the view lifecycle,
 * so they stop when the view is destroyed.
 */
package ui.player.live.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ContextExtensionsKt;

import androidx.lifecycle.LifecycleOwner;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.ObserverCallbackForwarder;

public final class LivePlayerFragment
        extends HiltClipFragment<LiveLink> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Each view model resolves its store through a ParentFragmentProvider, so the instance lives
     * in the grandparent fragment's store rather than this fragment's.
     */
    public final Lazy playerDetailViewModelLazy;
    public final Lazy playerViewModelLazy;
    public final Lazy chatViewModelLazy;

    /**
     * Pixel sizes from dimension resources, resolved on first use rather than at construction,
     * when no context exists yet.
     */
    public final Lazy lastItemExtraMargin;
    public final Lazy itemMargin;

    /**
     * LiveLinkChangeHandler compares each incoming link id with this one and reloads details only
     * when they differ.
     */
    public String selectedLinkId = "";

    public LivePlayerFragment() {
        // The int given to each provider only picks a branch; every branch returns the grandparent
        // fragment.
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(2, this);
        // A null factory producer makes the lazy use this fragment's default factory, which
        // HiltClipFragment overrides.
        this.playerDetailViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerDetailViewModel.class), new ViewModelStoreProvider(0, ownerProducer), null);
        ownerProducer = new ParentFragmentProvider(1, this);
        this.playerViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(1, ownerProducer), null);
        ownerProducer = new ParentFragmentProvider(0, this);
        this.chatViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatViewModel.class), new ViewModelStoreProvider(2, ownerProducer), null);
        this.lastItemExtraMargin = ContextExtensionsKt.lazyDimension(this, R.dimen.dimen_size_40dp);
        this.itemMargin = ContextExtensionsKt.lazyDimension(this, R.dimen.video_item_list_margin);
    }

    @Override
    public PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    @Override
    public PlayerDetailViewModel getPlayerDetailViewModel() {
        return (PlayerDetailViewModel) this.playerDetailViewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every item gets itemMargin below it; the last adapter position, unless its view type is
        // 1 or 2, also gets lastItemExtraMargin. For example, with 5 items, a type 0 row at
        // position 4 gets both margins added as its bottom offset.
        this.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((RecyclerView.LayoutParams) view.getLayoutParams()).isItemRemoved();
                // Top, left and right offsets stay zero; only the bottom is set below.
                outRect.set(0, 0, 0, 0);
                LivePlayerFragment.this.getLayoutManager();
                final int viewType = LivePlayerFragment.this.getRecyclerView().getChildViewHolder(view).getItemViewType();
                boolean videoVH = false;
                // Items of view type 1 or 2 never get the extra last-item space.
                if (viewType == 1 || viewType == 2) {
                    videoVH = true;
                }
                // the last item gets extra space below it
                if (!videoVH && LivePlayerFragment.this.getRecyclerView().getChildAdapterPosition(view) == LivePlayerFragment.this.getFeedbackAdapter().getItemCount() - 1) {
                    outRect.bottom = ((Number) LivePlayerFragment.this.lastItemExtraMargin.getValue()).intValue() + ((Number) LivePlayerFragment.this.itemMargin.getValue()).intValue();
                } else {
                    outRect.bottom = ((Number) LivePlayerFragment.this.itemMargin.getValue()).intValue();
                }
            }
        });

        // The base class's observers are registered before this fragment's own.
        super.observeViewModel();
        final LiveData<Unit> removeFavoriteEvent = this.getPlayerDetailViewModel().removeFavoriteEvent;
        final ShowRemoveFavoriteDialog showRemoveFavoriteDialog = new ShowRemoveFavoriteDialog(this);
        // The view lifecycle owner, not the fragment, is used so observers are removed when the
        // view is destroyed and are not duplicated when it is recreated.
        final LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Each Kotlin function handler is adapted into the Observer that observe requires; the
        // same int 2 is passed for all five.
        removeFavoriteEvent.observe(owner, new ObserverCallbackForwarder<>(2, showRemoveFavoriteDialog));
        final LiveData<String> chatMessageEvent = this.getPlayerDetailViewModel().chatMessageEvent;
        final ChatInputHandler chatInputHandler = new ChatInputHandler(this);
        final LifecycleOwner owner1 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner1, "viewLifecycleOwner");
        chatMessageEvent.observe(owner1, new ObserverCallbackForwarder<>(2, chatInputHandler));
        final LiveData<Channel> channelLive = this.getPlayerDetailViewModel().channelLive;
        final ChannelChangeHandler channelChangeHandler = new ChannelChangeHandler(this);
        final LifecycleOwner owner2 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner2, "viewLifecycleOwner");
        channelLive.observe(owner2, new ObserverCallbackForwarder<>(2, channelChangeHandler));
        // The link comes from the player view model and decides which details the detail view
        // model loads.
        final LiveData<LiveLink> liveLink = this.getPlayerViewModel().liveLink;
        final LiveLinkChangeHandler liveLinkChangeHandler = new LiveLinkChangeHandler(this);
        final LifecycleOwner owner3 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner3, "viewLifecycleOwner");
        liveLink.observe(owner3, new ObserverCallbackForwarder<>(2, liveLinkChangeHandler));
        // Collapsing the panel may start the favorite guide job, while other states cancel it; see
        // PanelStateHandler.
        final LiveData slidingPanelState = this.getPlayerViewModel().slidingPanelState;
        final PanelStateHandler panelStateHandler = new PanelStateHandler(this);
        final LifecycleOwner owner4 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner4, "viewLifecycleOwner");
        slidingPanelState.observe(owner4, new ObserverCallbackForwarder<>(2, panelStateHandler));
    }
}
