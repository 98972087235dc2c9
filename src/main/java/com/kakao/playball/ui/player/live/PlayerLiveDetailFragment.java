/*
 * Runs the live-broadcast detail area under the player. It is a sliding panel: collapsed, its bar
 * previews the latest chat line, and expanded, it shows the full chat list. Around it sit a ticker
 * strip, a chat input bar and child fragments for channel info and fan ranking. State comes from
 * view models scoped to the parent fragment, so chat preview, fullscreen, completion and ticker
 * changes observed there drive the panel, the chat layout and the ticker height. The presenter,
 * bound in onCreateView just before onInitView, answers permission questions and performs chat
 * actions, calling back through the view interface for alerts and list refreshes.
 */
package com.kakao.playball.ui.player.live;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.domain.model.chat.ChatPreviewData;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.kakao.playball.ui.chat.widget.SimpleChatCallback;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.PlayerFragment;
import com.kakao.playball.ui.player.live.channel.PlayerLiveChannelFragment;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.kakao.playball.ui.player.live.rank.RankFragment;
import com.kakao.playball.ui.ticker.MarginItemDecoration;
import com.kakao.playball.ui.ticker.SelectedTickerDialog;
import com.kakao.playball.ui.ticker.Ticker;
import com.kakao.playball.ui.ticker.TickerAdapter;
import com.kakao.playball.ui.ticker.TickerItemAnimator;
import com.kakao.playball.ui.ticker.TickerViewModel;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

/**
 * Acts as the view the presenter drives; the parent fragment is expected to be a PlayerFragment,
 * since several callbacks cast it to that type before forwarding actions.
 */
public class PlayerLiveDetailFragment extends BaseFragment
    implements PlayerLiveDetailFragmentView {

    /**
     * Filled by injectComponent together with the other injected fields; all of them stay null
     * until that runs.
     */
    @Inject public PlayerLiveDetailFragmentPresenter presenter;

    @Inject public PlayballMessageDialog playballMessageDialog;

    @Inject public Gson gson;

    @Inject public Tracker tracker;

    @Inject public ImageLoadingDelegator imageLoadingDelegator;

    @BindView(R.id.container_main) public View containerMain;
    @BindView(R.id.layout_chat_expanded_title) public View expandedTitle;
    @BindView(R.id.layout_chat_collapsed_title) public View collapsedTitle;
    @BindView(R.id.layout_chat_top) public View viewChatTop;
    @BindView(R.id.text_live_chat) public TextView textLiveChat;
    @BindView(R.id.text_sliding_title_nickname) public TextView textNickname;
    @BindView(R.id.text_sliding_title_message) public TextView textMessage;
    @BindView(R.id.image_fold) public ImageView imageFold;
    @BindView(R.id.button_fan_rank) public ImageView fanRankButton;
    @BindView(R.id.sliding_up_pannel) public SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.container_chat) public FrameLayout containerChat;

    /**
     * Height of the collapsed chat preview bar, subtracted when sizing the selected-ticker dialog.
     */
    @BindDimen(R.dimen.chat_preview_layout_height) public int previewHeight;

    // TICKER
    @BindView(R.id.frame_ticker) public FrameLayout frameTicker;
    @BindView(R.id.recycler_view_ticker) public RecyclerView recyclerTicker;
    /**
     * Full height the ticker frame animates up to when the first ticker arrives.
     */
    @BindDimen(R.dimen.ticker_bar_height) public int tickerBarHeight;
    @BindDimen(R.dimen.ticker_list_start_margin) public int tickerStartMargin;
    @BindDimen(R.dimen.ticker_list_margin) public int tickerMargin;
    @BindView(R.id.chat_input_view) public ChatInputView chatInputView;

    /**
     * Built by addChatLayout and destroyed and nulled by removeChatLayout, so it is null while
     * fullscreen and after the view is torn down.
     */
    public ChatLayout chatLayout;

    public PlayerStateViewModel playerStateViewModel;

    public PlayerSizeViewModel playerSizeViewModel;

    public PlayerCompleteViewModel playerCompleteViewModel;

    // TICKER
    public TickerViewModel tickerViewModel;

    public TickerAdapter tickerAdapter;

    /**
     * One animator is reused for both showing and hiding the ticker frame; onInitView gives it its
     * duration and the listener that writes the animated value into the frame height.
     */
    public ValueAnimator tickerAnimator = new ValueAnimator();

    /**
     * Records the state the ticker frame is animating towards, not whether the animation has
     * finished, so repeated adds or removes do not restart it.
     */
    public boolean tickerShowing = false;

    /**
     * Tears down any attached chat layout first, so a fresh ChatLayout is built each time the
     * screen leaves fullscreen.
     */
    private void addChatLayout() {
        removeChatLayout();

        if (chatLayout == null) {
            chatLayout = new ChatLayout(getContext(),
                new ChatLayout.OnChatLayoutListener() {
                    // Reads the live link at call time, so the chat layout always sees the current
                    // channel, or null while no live link is set.
                    @Override public Channel getChannel() {
                        return playerStateViewModel.getLiveLinkLiveData().getValue() != null
                            ? playerStateViewModel.getLiveLinkLiveData().getValue().getChannel()
                            : null;
                    }

                    @Override public boolean isChatReportable() {
                        return presenter.isChatReportEnable();
                    }

                    @Override public boolean isIgnoreUUID(String uuid) {
                        return presenter.isIgnoreUUID(uuid);
                    }

                });

            chatLayout.setOrientationType(Configuration.ORIENTATION_PORTRAIT);
            chatLayout.bindPlayerStateViewModel(presenter.getPlayerStateViewModel());

            chatLayout.setOnRetryListener(() -> presenter.retryJoinChatting());

            containerChat.addView(chatLayout);
            // Gives the sliding panel the chat list, so the panel can tell scrolling the list
            // apart from dragging the panel.
            slidingUpPanelLayout.setScrollableView(chatLayout.getChatRecyclerView());
        }
    }
    /**
     * indexOfChild returns -1 when chatLayout is not among the container's children, so this is
     * false for a null or detached layout and before views are bound.
     */
    private boolean hasChatLayout() {
        return containerChat != null && containerChat.indexOfChild(chatLayout) >= 0;
    }

    /**
     * Taking the view models from the parent fragment, not this one, shares one instance of each
     * with the parent and its other children. Without a parent, the method returns before any is
     * obtained.
     */
    private void initViewModel() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return;
        }

        playerStateViewModel = ViewModelProviders.of(parentFragment)
            .get(PlayerStateViewModel.class);
        playerStateViewModel.getChatPreviewData()
            .observe(this, this::setChatPreviewData);

        playerCompleteViewModel  = ViewModelProviders.of(parentFragment)
            .get(PlayerCompleteViewModel.class);
        // clear is called before the observer is attached, and the same is done for the ticker
        // view model below.
        playerCompleteViewModel.clear();
        playerCompleteViewModel
            .observeCompletedView(this, this::setPlayerIsCompleted);

        playerSizeViewModel = ViewModelProviders.of(parentFragment)
            .get(PlayerSizeViewModel.class);
        playerSizeViewModel.observeFullscreen(this, this::setFullscreen);

        // TICKER
        tickerViewModel = ViewModelProviders.of(parentFragment)
            .get(TickerViewModel.class);
        tickerViewModel.clear();
        // This observer is registered without a lifecycle owner, unlike the observers above.
        tickerViewModel.observeSelectedTicker(this::setSelectedTicker);
        tickerViewModel.setOnSizeChangedListener(new TickerViewModel.OnSizeChangedListener() {
            // The adapter is always told of an insertion at index 0, whatever position is passed,
            // and the list scrolls there so the newest ticker is visible.
            @Override public void onAdded(int position) {
                tickerAdapter.notifyItemInserted(0);
                recyclerTicker.scrollToPosition(0);
                if (!tickerShowing) {
                    tickerShowing = true;
                    // Cancelling first lets the animation start from the frame's current height.
                    // If a hide is halfway, say at 20 px of a 48 px bar, the show runs from 20 to
                    // 48 instead of jumping.
                    tickerAnimator.cancel();
                    tickerAnimator.setIntValues(
                        frameTicker.getHeight(), tickerBarHeight);
                    tickerAnimator.setInterpolator(new DecelerateInterpolator());
                    tickerAnimator.start();
                }
            }

            // Only an empty list, with size 0, collapses the frame to height 0; removing one of
            // several tickers just animates that row out.
            @Override public void onRemoved(int size, int position) {
                tickerAdapter.notifyItemRemoved(position);
                if (size == 0) {
                    tickerShowing = false;
                    tickerAnimator.cancel();
                    tickerAnimator.setIntValues(
                        frameTicker.getHeight(), 0);
                    tickerAnimator.setInterpolator(new AccelerateInterpolator());
                    tickerAnimator.start();
                }
            }
        });
    }

    /**
     * The live link is stored under the "LIVE_LINK" key; the fan-rank fragment later receives this
     * same arguments bundle.
     */
    public static PlayerLiveDetailFragment newInstance(@NonNull LiveLink liveLink) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("LIVE_LINK", liveLink);
        PlayerLiveDetailFragment fragment = new PlayerLiveDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void removeChatLayout() {
        if (hasChatLayout()) {
            // onDestroy runs before the view is detached, and nulling the field lets the next
            // addChatLayout build a new layout.
            chatLayout.onDestroy();
            containerChat.removeView(chatLayout);
            chatLayout = null;
        }
    }

    /**
     * Only EXPANDED and COLLAPSED send a view-mode event, each with its own value; dragging and
     * other states are not tracked.
     */
    private void sendLiveViewModeTracker(SlidingUpPanelLayout.PanelState state) {
        switch(state) {
            case EXPANDED:
                tracker.event("LIVE뷰",
                    TrackingUtil.eventMap(
                        "LIVE뷰 모드",
                        "채팅뷰"));
                break;
            case COLLAPSED:
                tracker.event("LIVE뷰",
                    TrackingUtil.eventMap(
                        "LIVE뷰 모드",
                        "컨텐츠뷰"));
                break;
            default:
                break;
        }
    }

    /**
     * Visibility follows the type. NONE shows only the live-chat label, SYSTEM shows only the
     * message, and every other type shows nickname and message. A null preview leaves the bar
     * unchanged.
     */
    private void setChatPreviewData(ChatPreviewData chatPreviewData) {
        if (chatPreviewData == null) {
            return;
        }

        boolean isNoneType = chatPreviewData.getType().equals("NONE");
        boolean isSystemType = chatPreviewData.getType().equals("SYSTEM");

        textLiveChat.setVisibility(isNoneType ? View.VISIBLE : View.GONE);
        textNickname.setVisibility((isNoneType || isSystemType) ? View.GONE : View.VISIBLE);
        textMessage.setVisibility(isNoneType ? View.GONE : View.VISIBLE);

        switch (chatPreviewData.getType()) {
            case "NORMAL":
                textNickname.setText(chatPreviewData.getNickname());
                String message = chatPreviewData.getMessage();
                // For example, a NORMAL message "hi" with an emoticon is shown as the emoticon
                // label, a space, then "hi".
                if (chatPreviewData.getHasEmoticon()) {
                    message = getString(R.string.chat_preview_emoticon) + " " + message;
                }
                textMessage.setText(message);
                break;
            case "REWARD":
                textNickname.setText(chatPreviewData.getNickname());
                // Phrase fills the {number} placeholder of the reward string with the preview's
                // number; REACTION does the same with its own string.
                textMessage.setText(
                    Phrase.from(getString(R.string.chat_preview_message_reward))
                        .put("number", chatPreviewData.getNumber())
                        .format().toString());
                break;
            case "REACTION":
                textNickname.setText(chatPreviewData.getNickname());
                textMessage.setText(
                    Phrase.from(getString(R.string.chat_preview_message_reaction))
                        .put("number", chatPreviewData.getNumber())
                        .format().toString());
                break;
            case "SYSTEM":
                textMessage.setText(chatPreviewData.getMessage());
                break;
            // An unrecognised type still gets the nickname-and-message visibility set above, but
            // its texts keep their previous values.
            default:
                break;
        }
    }

    /**
     * Entering fullscreen destroys the chat layout and closes any selected-ticker dialog; leaving
     * it rebuilds the chat layout.
     */
    private void setFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            removeChatLayout();
            if (tickerViewModel.isShowingSelectedTicker()) {
                tickerViewModel.hideSelectedTicker();
            }
        } else {
            addChatLayout();
            if (playerCompleteViewModel.isCompletedView()) {
                // When playback has already completed, the panel is collapsed one second later, on
                // the panel's message queue.
                slidingUpPanelLayout.postDelayed(
                    () -> slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED),
                    1000L);
            }

            if (slidingUpPanelLayout.getPanelState() == PanelState.COLLAPSED) {
                slidingUpPanelLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 300 ms later on the panel's queue, hiding the soft keyboard if the
                        // panel was collapsed when fullscreen ended.
                        AndroidUtils.hideSoftKeyboard(getContext());
                    }
                }, 300L);
            }
        }
    }

    /**
     * On completion the panel is collapsed unless fullscreen, touch is disabled so it cannot be
     * dragged open again, and the bar shows only the title label. The title text, enabled and
     * selected state and fold icon are set for both values, so a false value restores the live
     * look.
     */
    private void setPlayerIsCompleted(boolean isCompleted) {
        if (isCompleted) {
            if (!playerSizeViewModel.isFullscreen()) {
                slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
            }

            slidingUpPanelLayout.setClickable(false);
            slidingUpPanelLayout.setTouchEnabled(false);

            textLiveChat.setVisibility(View.VISIBLE);
            textMessage.setVisibility(View.GONE);
            textNickname.setVisibility(View.GONE);

            tickerViewModel.hideSelectedTicker();
        }

        textLiveChat.setText(isCompleted ?
            R.string.chat_preview_title_complete : R.string.chat_preview_title);
        collapsedTitle.setEnabled(!isCompleted);
        collapsedTitle.setSelected(isCompleted);
        imageFold.setImageResource(isCompleted ?
            R.drawable.shape_live_complete : R.drawable.fold_red);
    }

    private void setSelectedTicker(Ticker selectedTicker) {
        if (selectedTicker != null) {
            // The dialog is given the space left above the ticker bar and preview bar. With a 1000
            // px main container, a 48 px ticker bar and a 56 px preview bar, it gets 896 px.
            SelectedTickerDialog
                .newInstance(selectedTicker, containerMain.getHeight() - tickerBarHeight - previewHeight)
                .show(getChildFragmentManager(), "FRAGMENT_STACK_SELECTED_TICKER");
        } else {
            // A null ticker means deselection; the dialog is found by the tag used when showing
            // it, and the instanceof check also covers the case where none is shown.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_SELECTED_TICKER");
            if (fragment instanceof SelectedTickerDialog) {
                ((SelectedTickerDialog) fragment).dismiss();
            }
        }
    }

    @Override public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Nullable @Override public Presenter getViewListener() {
        return presenter;
    }

    public void initLiveChannelFragment() {
        getChildFragmentManager().beginTransaction()
            .replace(R.id.frame_live_info_container,
                PlayerLiveChannelFragment.newInstance(), "FRAGMENT_STACK_LIVE_CHANNEL")
            .commit();
    }

    @Override public void injectComponent() {
        DaggerPlayerLiveDetailFragmentComponent.builder()
            .applicationComponent(getApplicationComponent())
            .playerLiveDetailFragmentModule(new PlayerLiveDetailFragmentModule(this))
            .build()
            .inject(this);
    }

    @Override public void notifyChatAdapter() {
        chatLayout.updateScrollPositionAndNew();
    }

    /**
     * Tapping the collapsed bar opens the chat panel; the panel listener then swaps the titles.
     */
    @OnClick(R.id.layout_chat_collapsed_title)
    public void onCollapsedTitleClick() {
        slidingUpPanelLayout.setPanelState(PanelState.EXPANDED);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // Views must be bound before onInitView, which reads the bound views and dimensions; the
        // presenter is bound first so it can answer canShowFanRanking there.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);

        bindingPresenter();
        onInitView(view);

        if (viewListener != null) viewListener.onCreateView();

        return view;
    }

    @OnClick(R.id.layout_chat_expanded_title)
    public void onExpandedTitleClick() {
        slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
    }

    @OnClick(R.id.button_fan_rank)
    public void onFanRankClick() {
        tracker.event("Fan");
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the change being lost if the fragment is restored. The rank fragment replaces
        // whatever is in frame_container.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.frame_container,
                RankFragment.newInstance(getArguments()), "FRAGMENT_STACK_FAN_RANK")
            .commitAllowingStateLoss();
    }

    @Override public void onInitView(View view) {
        // The view models must exist before the chat input view and panel listener use
        // playerStateViewModel below.
        initViewModel();
        initLiveChannelFragment();
        chatInputView.initialize(playerStateViewModel);
        chatInputView.setCallback(new SimpleChatCallback() {
            @Override public void onClickChatInputBlockView() {
                // Starts authentication through the parent fragment with request code 2002, so the
                // result comes back to the parent rather than here.
                NavigationUtils.goAuthenticationActivity(PlayerLiveDetailFragment.this.getParentFragment(),
                    2002);
            }

            @Override public void onClickEditChatInput() {
                // The chat-input callbacks forward to the parent PlayerFragment and do nothing
                // when there is no parent; the edit and emoticon clicks open the same chatting
                // box, with the flag set to true only for the emoticon click.
                PlayerFragment playerFragment = (PlayerFragment) PlayerLiveDetailFragment.this.getParentFragment();
                if (playerFragment != null) {
                    playerFragment.showChattingBox(false);
                }
            }

            @Override public void onClickEmoticon() {
                PlayerFragment playerFragment = (PlayerFragment) PlayerLiveDetailFragment.this.getParentFragment();
                if (playerFragment != null) {
                    playerFragment.showChattingBox(true);
                }
            }

            @Override public void onClickReward() {
                PlayerFragment playerFragment = (PlayerFragment) PlayerLiveDetailFragment.this.getParentFragment();
                if (playerFragment != null) {
                    playerFragment.sendCookieAction();
                }
            }

            @Override public void showChatNotConnectedMessage() {
                playballMessageDialog.show(PlayballMessageDialog.builder(PlayerLiveDetailFragment.this.getContext())
                    .setMessage(PlayerLiveDetailFragment.this.getString(R.string.chat_alert_not_connected))
                    .setTitle(PlayerLiveDetailFragment.this.getContext().getString(R.string.alert))
                    .setPositiveButton(
                        PlayerLiveDetailFragment.this.getContext().getString(R.string.player_alert_positive_default),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }));
            }

            @Override public void onClickSendLike() {
                PlayerFragment playerFragment = (PlayerFragment) PlayerLiveDetailFragment.this.getParentFragment();
                if (playerFragment != null) {
                    playerFragment.onSendLikeLive();
                }
            }
        });

        // Pushes the panel's starting state so view model observers see it before any slide
        // happens.
        playerStateViewModel.setSlidingUpPanelState(slidingUpPanelLayout.getPanelState());
        slidingUpPanelLayout.addPanelSlideListener(new PanelSlideListener() {
            // Keeps the last offset reported during a slide, for use when the panel settles in
            // ANCHORED.
            public float slideOffset = 0f;

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                this.slideOffset = slideOffset;
            }

            @Override public void onPanelStateChanged(View panel, PanelState previousState,
                PanelState newState) {
                // Every state change is published to the shared view model before the titles are
                // updated.
                playerStateViewModel.setSlidingUpPanelState(newState);
                switch (newState) {
                    case EXPANDED:
                        expandedTitle.setVisibility(View.VISIBLE);
                        collapsedTitle.setVisibility(View.GONE);
                        // The fan-rank button shows again on expand only when the presenter allows
                        // it; it is hidden while dragging and left as is on collapse.
                        if (presenter.canShowFanRanking()) {
                            fanRankButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    case COLLAPSED:
                        expandedTitle.setVisibility(View.GONE);
                        collapsedTitle.setVisibility(View.VISIBLE);
                        break;
                    case DRAGGING:
                        expandedTitle.setVisibility(View.VISIBLE);
                        collapsedTitle.setVisibility(View.GONE);
                        fanRankButton.setVisibility(View.GONE);
                        break;
                    case ANCHORED:
                        // The anchored middle state is not kept. The panel snaps to expanded when
                        // the last offset is 0.5 or more, so 0.6 or 0.5 expands, and to collapsed
                        // otherwise, so 0.4 collapses.
                        slidingUpPanelLayout.setPanelState(
                            (slideOffset >= 0.5f) ? PanelState.EXPANDED : PanelState.COLLAPSED);
                        break;
                    default:
                        break;
                }
                sendLiveViewModeTracker(newState);
            }
        });
        // Reports the starting mode once, since the listener only fires on later changes.
        sendLiveViewModeTracker(slidingUpPanelLayout.getPanelState());

        // Initialize ticker
        tickerAdapter = new TickerAdapter(tickerViewModel, imageLoadingDelegator, tracker);
        recyclerTicker.setAdapter(tickerAdapter);
        // Tells the RecyclerView that adapter changes do not change its own size, so inserts and
        // removals do not re-measure it.
        recyclerTicker.setHasFixedSize(true);
        recyclerTicker.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTicker.setItemAnimator(new TickerItemAnimator());
        recyclerTicker.addItemDecoration(new MarginItemDecoration(tickerStartMargin, tickerStartMargin, tickerMargin, false));
        tickerAnimator.setDuration(500L);
        tickerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each animation frame writes the new height into the frame's layout params and
                // requests a layout, which is what grows or shrinks the ticker strip.
                frameTicker.getLayoutParams().height = value;
                frameTicker.requestLayout();
            }
        });

        if (presenter.canShowFanRanking()) {
            fanRankButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes onInitView's setup: destroys the chat layout, stops the ticker animation and drops
     * its update listeners, and detaches the size listener so later view model changes no longer
     * touch this fragment's views.
     */
    @Override public void onUnInitView() {
        removeChatLayout();
        tickerAnimator.cancel();
        tickerAnimator.removeAllUpdateListeners();
        if (tickerViewModel != null) {
            tickerViewModel.setOnSizeChangedListener(null);
        }
    }

    @Override public void refreshChatList() {
        // Does nothing while no chat layout exists, for example in fullscreen.
        if (chatLayout != null) {
            chatLayout.refreshChatList();
        }
    }

    @Override
    public void showChatIgnoreAlert(@NonNull ChatMessageData model) {
        // The nickname fills the message placeholder. Confirming dismisses the dialog, then asks
        // the presenter to ignore the message; cancelling only dismisses.
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
            .setMessage(getString(R.string.chat_ignore_alter_message, model.getNickName()))
            .setPositiveButton(getString(R.string.chat_ignore_alter_positive),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    presenter.ignoreChatMessage(model);
                })
            .setNegativeButton(getString(R.string.cancel),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }));
    }

    @Override
    public void showChatReportAlert(@NonNull ChatMessageData model) {
        // Same flow as the ignore alert, except that confirming hands the message to the presenter
        // to report.
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
            .setMessage(getString(R.string.chat_report_alter_message, model.getNickName()))
            .setPositiveButton(getString(R.string.chat_report_alter_positive),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    presenter.reportChatMessage(model);
                })
            .setNegativeButton(getString(R.string.cancel),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }));
    }

    @Override public void showTalkAccountAdvice() {
        // Forwards to the parent PlayerFragment and does nothing when there is no parent.
        PlayerFragment playerFragment = (PlayerFragment) getParentFragment();
        if (playerFragment != null) {
            playerFragment.showTalkAccountAdvice();
        }
    }

    @Override public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override public int getLayoutResource() {
        return R.layout.fragment_player_live_detail;
    }
}
