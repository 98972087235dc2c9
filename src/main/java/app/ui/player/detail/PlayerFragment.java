/*
 * List fragment for the player detail screen. It shares two view models with its parent fragment
 * and tunes the inherited RecyclerView: no item animations, every scroll forwarded, and a bottom
 * margin on each item. Once the view exists, it observes the current clip link and channel. A new
 * clip link resets impression tracking and loads that clip's detail, and a new channel redraws the
 * feedback list. Observers are bound to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package app.ui.player.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ContextExtensionsKt;
import app.home.original.ViewModelStoreProvider;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.ObserverCallbackForwarder;

public final class PlayerFragment extends HiltFragment {

    public static final int initialIndex = 0;
    /**
     * Both view model lazies resolve their store through requireParentFragment on the first
     * getValue, so they share instances with the parent and throw if read before the fragment has
     * a parent.
     */
    public final Lazy detailViewModel;
    public final Lazy playerViewModel;
    /**
     * Lazy pixel size of R.dimen.video_item_list_margin, read on each getItemOffsets call.
     */
    public final Lazy itemMargin;

    @Override
    public PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel)this.playerViewModel.getValue();
    }

    @Override
    public PlayerDetailViewModel getPlayerDetailViewModel() {
        return (PlayerDetailViewModel)this.detailViewModel.getValue();
    }

    @Override
    public void onListRefresh() {
        launchFavoriteGuideJob();
    }

    public PlayerFragment() {
        super();
        Function0<ViewModelStoreOwner> detailProvider = this::requireParentFragment;
        detailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerDetailViewModel.class), new ViewModelStoreProvider(detailProvider), null);
        Function0<ViewModelStoreOwner> playerProvider = this::requireParentFragment;
        playerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(playerProvider), null);
        itemMargin = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.video_item_list_margin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With no item animator, notifyDataSetChanged updates such as the feedback refresh apply
        // without change animations.
        getRecyclerView().setItemAnimator(null);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Every scroll is reported, whatever its direction or distance.
                getScrollCallback().onListScrolled();
            }
        });
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                layoutParams.getViewLayoutPosition();
                // Every item gets no offset except a bottom gap of itemMargin; with a 16px margin,
                // each row, the last one included, has 16px below it.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number)itemMargin.getValue()).intValue();
            }
        });
        super.observeViewModel();
        LiveData<ClipLink> clipLink = getPlayerViewModel().clipLink;
        OnClipLinkChanged onClipLinkChanged = new OnClipLinkChanged(this);
        // viewLifecycleOwner ties each observer to the view, so a recreated view registers fresh
        // observers without keeping the old ones.
        LifecycleOwner clipLinkOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(clipLinkOwner, "viewLifecycleOwner");
        clipLink.observe(clipLinkOwner, new ObserverCallbackForwarder<>(2, onClipLinkChanged));
        LiveData<Channel> channelLive = getPlayerDetailViewModel().channelLive;
        OnChannelChanged onChannelChanged = new OnChannelChanged(this);
        LifecycleOwner channelOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(channelOwner, "viewLifecycleOwner");
        channelLive.observe(channelOwner, new ObserverCallbackForwarder<>(2, onChannelChanged));

    }
}
