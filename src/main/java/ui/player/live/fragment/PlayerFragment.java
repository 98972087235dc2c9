package ui.player.live.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import app.ads.LoadingHolders;
import app.analytics.tracking.CompositeTracker;
import app.databinding.LiveBaseBinding;
import ui.player.live.detail.LivePlayerFragment;
import app.ticker.SpacingItemDecoration;
import app.ticker.TickerAdapter;
import app.ticker.TickerItemAnimator;
import app.ticker.TickerViewModel;
import app.lifecycle.ObserverCallbackForwarder;

/**
 * The live's panel under the player (PlayerLinkHandler adds it to container_bottom with the live
 * in "LIVE_LINK"): the live's detail list on top (LivePlayerFragment in frame_live_info_container), and a
 * sliding panel with the portrait chat list (a ChatLayout in container_chat while the player is not
 * in full mode), the title or preview line that opens it, the ticker bar of rewards and the
 * fan-rank button. The panel and the list share the player screen's view models.
 */
public final class PlayerFragment extends HiltBindingFragment<LiveBaseBinding> {
    public CompositeTracker tracker;
    public LoadingHolders imageLoadingDelegator;

    public ChatLayout chatLayout;
    public TickerAdapter tickerAdapter;
    public TickerViewModel tickerViewModel;
    public final ValueAnimator tickerAnimator = new ValueAnimator();
    /** Whether the ticker bar is open (or opening). */
    public boolean tickerVisible;
    public int tickerHeight;
    /** The height of the chat preview line under the ticker bar. */
    public int bottomInset;

    public static LiveBaseBinding bindingOf(PlayerFragment fragment) {
        return fragment.getBinding();
    }

    /** The view models of the player screen (this panel's parent), made by the activity's factory. */
    private ViewModelProvider playerScreen() {
        return new ViewModelProvider(requireParentFragment(), requireActivity().getDefaultViewModelProviderFactory());
    }

    /** The list inside the panel asks its parent for the player screen's view models: it gets the screen's store. */
    @Override
    public androidx.lifecycle.ViewModelStore getViewModelStore() {
        return requireParentFragment().getViewModelStore();
    }

    public PlayerViewModel getPlayerViewModel() {
        return playerScreen().get(PlayerViewModel.class);
    }

    public PlayerDetailViewModel getDetailViewModel() {
        return playerScreen().get(PlayerDetailViewModel.class);
    }

    public ChatViewModel getChatViewModel() {
        return playerScreen().get(ChatViewModel.class);
    }

    public TickerViewModel getTickerViewModel() {
        return tickerViewModel;
    }

    public TickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }

    public boolean hasChatLayout() {
        return chatLayout != null && getBinding().chatContainer.indexOfChild(chatLayout) >= 0;
    }

    @Override
    public LiveBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_player_live_cover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveBaseBinding binding = getBinding();
        tickerHeight = getResources().getDimensionPixelSize(R.dimen.ticker_bar_height);
        bottomInset = getResources().getDimensionPixelSize(R.dimen.chat_preview_layout_height);
        if (getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_LIVE_CHANNEL") == null) {
            Fragment info = new LivePlayerFragment();
            info.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame_live_info_container, info, "FRAGMENT_STACK_LIVE_CHANNEL")
                    .commit();
        }

        PlayerViewModel playerViewModel = getPlayerViewModel();
        PlayerDetailViewModel detailViewModel = getDetailViewModel();
        ChatViewModel chatViewModel = getChatViewModel();
        binding.chatInputView.bindViewModels(playerViewModel, detailViewModel, chatViewModel);
        binding.collapsedTitleLayout.setOnClickListener(new PlayerClickListener(1, this));
        binding.expandedTitleLayout.setOnClickListener(new PlayerClickListener(0, this));
        binding.fanRankButton.setOnClickListener(new PlayerClickListener(2, this));
        playerViewModel.slidingPanelState.setValue(binding.slidingPanel.getPanelState());
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            // The last offset, by which an anchored panel snaps open or shut.
            float slideOffset;

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                this.slideOffset = slideOffset;
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                getPlayerViewModel().slidingPanelState.setValue(newState);
                boolean expanded = newState == PanelState.EXPANDED || newState == PanelState.DRAGGING;
                if (newState == PanelState.ANCHORED) {
                    binding.slidingPanel.setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                    return;
                }
                binding.expandedTitleLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
                binding.collapsedTitleLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
                // the fan-rank button shows on an expanded panel when the live has a ranking
                new FanRankVisibilityAction(PlayerFragment.this).invoke(
                        Boolean.TRUE.equals(getDetailViewModel().getCanShowFanRankingState().getValue()));
            }
        });

        // the ticker bar: a row per sender of rewards, opened and closed by PanelSlideListener
        tickerViewModel = new ViewModelProvider(requireParentFragment(), new ViewModelProvider.NewInstanceFactory())
                .get(TickerViewModel.class);
        chatViewModel.tickerViewModel = tickerViewModel;
        tickerAdapter = new TickerAdapter(tickerViewModel, imageLoadingDelegator, tracker);
        binding.tickerRecyclerView.setAdapter(tickerAdapter);
        binding.tickerRecyclerView.setHasFixedSize(true);
        binding.tickerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.tickerRecyclerView.setItemAnimator(new TickerItemAnimator());
        int startMargin = getResources().getDimensionPixelSize(R.dimen.ticker_list_start_margin);
        binding.tickerRecyclerView.addItemDecoration(new SpacingItemDecoration(startMargin, startMargin,
                getResources().getDimensionPixelSize(R.dimen.ticker_list_margin), false));
        tickerVisible = tickerViewModel.getTickerCount() > 0;
        binding.tickerFrame.getLayoutParams().height = tickerVisible ? tickerHeight : 0;
        tickerAnimator.setDuration(500L);
        tickerAnimator.addUpdateListener(animation -> {
            binding.tickerFrame.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            binding.tickerFrame.requestLayout();
        });
        tickerViewModel.countListener = new PanelSlideListener(this);
        tickerViewModel.tickerListener = new TickerSelectionListener(this);

        playerViewModel.fullMode.observe(getViewLifecycleOwner(), new LiveChatVisibilityObserver(0, this));
        if (playerViewModel.fullMode.getValue() == null) {
            new LiveChatVisibilityObserver(0, this).onChanged(Boolean.FALSE);
        }
        playerViewModel.completed.observe(getViewLifecycleOwner(), new LiveChatVisibilityObserver(1, this));
        chatViewModel.chatPreview.observe(getViewLifecycleOwner(), new ChatPreviewObserver(this));
        playerViewModel.liveLink.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ChatClearOnLinkChange(this)));
        detailViewModel.getCanShowFanRankingState().observe(getViewLifecycleOwner(),
                new ObserverCallbackForwarder<>(2, new FanRankVisibilityAction(this)));
        // the chat's subscribe suggestion follows the live's channel
        detailViewModel.channelLive.observe(getViewLifecycleOwner(), (Channel channel) -> {
            if (channel != null) {
                getChatViewModel().setChannel(String.valueOf(channel.getId()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        tickerAnimator.cancel();
        tickerAnimator.removeAllUpdateListeners();
        tickerViewModel.countListener = null;
        tickerViewModel.tickerListener = null;
        if (chatLayout != null) {
            chatLayout.release();
            chatLayout = null;
        }
        super.onDestroyView();
    }
}
