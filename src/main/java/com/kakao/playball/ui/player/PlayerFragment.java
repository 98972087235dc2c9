/*
 * Hosts the video player screen: the main player view, an ad player, the controller overlay, a
 * draggable layout that shrinks the player to a mini view, a live chat overlay and a child detail
 * fragment for the current live or clip link. The presenter drives playback and calls back through
 * the view-interface methods here, while three fragment-scoped view models carry shared state such
 * as controller lock, fixed orientation, size state, aspect ratio and completion. onCreateView
 * binds the presenter before inflating and then runs onInitView, which creates the view models
 * before the drag layout and ad player use them. Touches reach a gesture detector that splits
 * single taps, delayed so a double tap can cancel them, from double-tap seeks, and system bars are
 * shown or hidden to match orientation, minimization and completion.
 */
package com.kakao.playball.ui.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.common.listener.OnWindowFoucsChangedListener;
import com.kakao.playball.glide.GlideApp;
import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.chat.ChatInputDialogFragment;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.donation.DonationDialogFragment;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.dialog.AdultCheckDialog;
import com.kakao.playball.ui.player.dialog.InputPasswordDialog;
import com.kakao.playball.ui.player.live.PlayerLiveDetailFragment;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.kakao.playball.ui.player.live.chatting.widget.ChatContainer;
import com.kakao.playball.ui.player.vod.PlayerClipDetailFragment;
import com.kakao.playball.ui.player.widget.AdultIntroLayout;
import com.kakao.playball.ui.player.widget.GuidePlayerLayout;
import com.kakao.playball.ui.player.widget.SyriNiaPlayerView;
import com.kakao.playball.ui.player.widget.ad.AdPlayerView;
import com.kakao.playball.ui.player.widget.complete.PlayerCompleteInfoLayout;
import com.kakao.playball.ui.player.widget.controller.PlayerControllerView;
import com.kakao.playball.ui.player.widget.drag.VideoDragLayout;
import com.kakao.playball.ui.share.ShareFragment;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.VersionUtils;
import com.kakao.playball.utils.permission.PermissionsUtils;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.phrase.Phrase;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Implements the player view interface plus the back-press and window-focus callbacks. The host
 * activity must be a HomeActivity, because showSystemUi and hideSystemUi cast the activity to it.
 */
@ScreenName(id = "플레이어")
public class PlayerFragment extends BaseFragment implements PlayerFragmentView,
        OnBackPressedListener,
        OnWindowFoucsChangedListener {

    /**
     * Populated by the Dagger component built in injectComponent. Methods such as onBackPressed,
     * toggleController and isLivePlayer call it without a null check, so injection has to happen
     * before the view is created.
     */
    @Inject
    public PlayerFragmentPresenterImpl presenter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * One dialog instance is reused for the login, network, age, error and completion alerts
     * below. Several callers dismiss an already showing instance before showing a new one, and
     * onDestroy dismisses it.
     */
    @Inject
    public PlayballMessageDialog playballMessageDialog;

    /**
     * Enabled after each screen-mode change and disabled while the screen is fixed. Its event
     * listener, set in initDragLayoutView, releases the requested orientation back to unspecified.
     */
    @Inject
    public OrientationDelegator orientationDelegator;

    @Inject
    public AdultCheckDialog adultCheckDialog;

    @Inject
    public InputPasswordDialog inputPasswordDialog;

    @Inject
    public SettingPref settingPref;

    @Inject
    public Chat chat;

    /**
     * While this view is visible, showController gives the controls to it instead of the main
     * controller, and setNormalScreen skips showing the main controller.
     */
    @Nullable
    @BindView(R.id.ad_player)
    public AdPlayerView adPlayerView;

    @Nullable
    @BindView(R.id.syrinia_player)
    public SyriNiaPlayerView syriNiaPlayerView;

    @Nullable
    @BindView(R.id.player_container)
    public PlayerControllerView playerControllerView;

    /**
     * Switches the player between maximized and minimized. isPlayerMinimize treats a missing
     * layout as not minimized, and the layout's listener callbacks push size-state values into the
     * size view model.
     */
    @Nullable
    @BindView(R.id.draggable_view)
    public VideoDragLayout dragLayout;

    /**
     * Shutter image over the video until playback is prepared. The chat container is inserted at
     * this view's child index in topView, so the chat sits just beneath it in drawing order.
     */
    @Nullable
    @BindView(R.id.player_thumb_view)
    public ImageView playerShutterThumbnailView;

    /**
     * Touches on this view are routed through onTouchEventView to the gesture detector and, when
     * visible, to the chat container.
     */
    @Nullable
    @BindView(R.id.touch_event_view)
    public View viewTouchEvent;

    @Nullable
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @Nullable
    @BindView(R.id.top_view)
    public FrameLayout topView;

    /**
     * Set as topView's foreground while minimized and cleared again on maximize.
     */
    @Nullable
    @BindDrawable(R.drawable.shape_border_player)
    public Drawable miniPlayerBorder;

    @Nullable
    @BindView(R.id.layout_player_main)
    public FrameLayout layoutPlayerMain;

    @Nullable
    @BindView(R.id.button_unlock)
    public View buttonUnlock;

    /**
     * New-message button, used only in maximized full screen. It is hidden on every configuration
     * change and when a drag starts on a live player.
     */
    @Nullable
    @BindView(R.id.image_new)
    public ImageView imageNew;

    /**
     * Created lazily by addChatContainerIfNeeded and set back to null by removeChatContainer, so
     * null means no chat overlay is attached to topView.
     */
    @Nullable
    public ChatContainer chatContainer;

    /**
     * Non-null only while a guide overlay is attached to layoutPlayerMain; showGuideLayout never
     * adds a second one.
     */
    @Nullable
    public GuidePlayerLayout guidePlayerLayout;

    /**
     * Non-null only while the clip age-warning overlay is attached to topView;
     * resetClipAgeLimitView removes it before a new one is made.
     */
    @Nullable
    public AdultIntroLayout adultIntroLayout;

    /**
     * Read on Android N and later in onCreateView and updated by onMultiWindowModeChanged. While
     * true, hideSystemUi does nothing, and configuration changes apply full-screen mode even when
     * the controller is locked.
     */
    public boolean isInMultiWindowMode = false;

    /**
     * Built in onInitView. onTouchEventView feeds it events only while playback has not internally
     * completed.
     */
    @Nullable
    public GestureDetectorCompat gestureDetectorCompat;

    /**
     * Obtained in initViewModel and null until onInitView runs, so the callbacks that read them
     * assume the view has been created.
     */
    public PlayerStateViewModel playerStateViewModel;
    public PlayerSizeViewModel playerSizeViewModel;
    public PlayerCompleteViewModel playerCompleteViewModel;

    /**
     * Main-thread handler used for the delayed single-tap toggle and the delayed system-bar show.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 500 ms after a single tap for stream types 0 and 2. onDoubleTap and a lock change
     * remove it, so the controller does not toggle after a double tap or after locking.
     */
    public final Runnable singleTouchRunnable = new Runnable() {
        @Override
        public void run() {
            toggleController();
            handler.removeCallbacks(singleTouchRunnable);
        }
    };

    public PlayerFragment() {
    }

    /**
     * Stores type code 0 with the link under LIVE_LINK; setPlayerMode treats the same code 0 as
     * live mode.
     */
    public static PlayerFragment newInstance(@NonNull LiveLink liveLink) {
        Bundle bundle = new Bundle();
        bundle.putInt("link_Id_type", 0);
        bundle.putParcelable("LIVE_LINK", liveLink);

        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Clip counterpart of the live factory: type code 1 and the link under CLIP_LINK. Any non-zero
     * code selects VOD mode in setPlayerMode.
     */
    public static PlayerFragment newInstance(@NonNull ClipLink clipLink) {
        Bundle bundle = new Bundle();
        bundle.putInt("link_Id_type", 1);
        bundle.putParcelable("CLIP_LINK", clipLink);

        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Creates the three view models scoped to this fragment and observes them with the fragment as
     * lifecycle owner, so the observers stop when it is destroyed. It must run before
     * initDragLayoutView and the ad player setup, which read playerSizeViewModel and
     * playerStateViewModel.
     */
    private void initViewModel() {
        // Data 갱신/전달
        playerStateViewModel = ViewModelProviders.of(this).get(PlayerStateViewModel.class);
        playerStateViewModel.getLiveLinkLiveData().observe(this, this::updateLiveLink);
        playerStateViewModel.getShowLoginMessageRequestCode().observe(this, this::showLoginMessage);

        // 채팅 UI
        playerStateViewModel.getChatNewMessageLiveData().observe(this, this::showNewMessageButton);
        playerStateViewModel.getSlidingUpPanelState().observe(this, this::loadState);
        playerStateViewModel.getChatModeOnOffStateLiveData().observe(this, this::chatContainerVisible);

        playerStateViewModel.observeControllerLocked(this, this::onChangedControllerLocked);
        playerStateViewModel.observeFixedScreen(this, this::onChangedFixedScreen);

        playerSizeViewModel = ViewModelProviders.of(this).get(PlayerSizeViewModel.class);
        // The minimized size follows the video aspect ratio, and a null ratio or a missing drag
        // layout is ignored. changeTextureViewAspectRatio and the completion paths feed this;
        // 16/9, for example, is about 1.78.
        playerSizeViewModel.observeVideoAspectRatio(this, aspectRatio -> {
            if (dragLayout != null && aspectRatio != null) {
                dragLayout.setMinimizedSizeWithRatio(aspectRatio);
            }
        });

        playerCompleteViewModel = ViewModelProviders.of(this).get(PlayerCompleteViewModel.class);
    }

    /**
     * A non-null live link makes an attached chat overlay reload its chat. With no overlay
     * attached nothing happens.
     */
    private void updateLiveLink(LiveLink liveLink) {
        if (liveLink != null && chatContainer != null) {
            chatContainer.refreshChat();
        }
    }

    /**
     * Only the COLLAPSED panel state triggers a display-data refresh; every other state is
     * ignored.
     */
    private void loadState(SlidingUpPanelLayout.PanelState state) {
        if (state.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            presenter.updateDisplayData();
        }
    }

    /**
     * Runs on chat-mode on/off changes. In maximized full screen the new-message button shows only
     * if chat input is on and the view model reports unseen messages; otherwise it is hidden.
     * Outside that mode the button is left as it is.
     */
    private void chatContainerVisible(boolean isShownChatInput) {
        if (isFullScreenMode() && !isPlayerMinimize() && imageNew != null) {
            boolean show = isShownChatInput && playerStateViewModel.needShowChatNew();
            imageNew.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns false while the presenter is not injected, so callers may use it before injection.
     */
    private boolean isFullScreenMode() {
        return presenter != null && presenter.isFullScreen();
    }

    /**
     * Treats the player as not live while no result data is loaded.
     */
    private boolean isLivePlayer() {
        return presenter.getBaseResultData() != null && presenter.getBaseResultData().isLiveData();
    }

    /**
     * Maps drag-layout callbacks to size-state values (1 on close, 3 on drag start, 2 when
     * maximized, 4 when minimized) and to changes in system bars, accessibility focus and chat
     * visibility. It then records 2 as the initial size state.
     */
    private void initDragLayoutView() {
        dragLayout.setOnVideoDragLayoutListener(new VideoDragLayout.OnVideoDragLayoutListener() {
            @Override
            public void onClose() {
                playerSizeViewModel.setSizeState(1);
                presenter.closePlayer();
            }

            @Override
            public void onDragStarted() {
                // Drag start hides controls, the soft keyboard and the midroll badge. For live
                // playback it also hides a visible reaction overlay and the new-message button.
                playerSizeViewModel.setSizeState(3);

                hideController();
                AndroidUtils.hideSoftKeyboard(getContext());
                hideMidrollAdBadge();
                if (isLivePlayer()) {
                    if (chatContainer != null) {
                        boolean isChatVisible = chatContainer.getVisibility() == View.VISIBLE;
                        if (isChatVisible) {
                            hideReactionButtons();
                        }
                    }
                    if (imageNew != null && imageNew.isShown()) {
                        imageNew.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onMaximized() {
                // Size callbacks can arrive after the activity starts finishing; both return early
                // in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (isFullScreenMode()) {
                    hideSystemUi();
                }
                // Home content is hidden from accessibility while the player is full size. topView
                // drops its mini-player border and description and takes accessibility focus.
                presenter.setHomeAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                if (topView != null) {
                    topView.setForeground(null);
                    topView.setContentDescription(null);
                    topView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                if (syriNiaPlayerView != null) {
                    // The keyboard is hidden again 500 ms later by posting to the player view.
                    syriNiaPlayerView.postDelayed(() -> AndroidUtils.hideSoftKeyboard(getContext()), 500);
                }

                playerSizeViewModel.setSizeState(2);

                // The chat overlay reappears only in full screen with the chat-mode preference on,
                // and the new-message button is synced with it.
                if (isFullScreenMode() && settingPref.chatModeOnOffState().get() && chatContainer != null) {
                    chatContainer.setVisibility(View.VISIBLE);
                    showNewMessageButton(playerStateViewModel.needShowChatNew());
                }
            }

            @Override
            public void onMinimized() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // In landscape, minimizing brings back the system bars that maximize hid.
                Configuration config = getResources().getConfiguration();
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    showSystemUi();
                }
                presenter.setHomeAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                hideController();

                playerSizeViewModel.setSizeState(4);

                if (topView != null) {
                    topView.setForeground(miniPlayerBorder);
                    topView.setContentDescription(getResources().getString(R.string.view_mini_player_desc));
                }

                if (isLivePlayer() && chatContainer != null) {
                    chatContainer.setVisibility(View.GONE);
                }

                // Releases any forced orientation once the player is minimized.
                setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onScaleMiniView(float scaleX, float scaleY, float minimizeRate) {
                // Inverse scales cancel the drag layout's shrink for overlays. For example, scaleX
                // 0.5 and scaleY 0.25 give 2 and 4, so the loading view keeps its full-size look
                // inside the shrunken player. The same values go to the size view model together
                // with the minimize rate.
                float scaleToGuide = 1 / scaleX;
                PlayerSizeViewModel.ScaleData scaleData = new PlayerSizeViewModel.ScaleData(scaleToGuide, 1 / scaleY);
                playerSizeViewModel.setScale(scaleData);
                playerSizeViewModel.setMinimizeRate(minimizeRate);

                if (layoutLoading != null) {
                    layoutLoading.setScaleX(scaleToGuide);
                    layoutLoading.setScaleY(1 / scaleY);
                }
            }
        });

        // Any orientation event reported by the delegator releases the requested orientation,
        // except while the password dialog is open. A forced orientation from the full-screen
        // button therefore lasts only until the delegator's next event.
        orientationDelegator.setEventListener(orientation -> {
            if (dragLayout != null &&
                    !inputPasswordDialog.isShowing()) {
                setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
        playerSizeViewModel.setSizeState(2);
    }

    /**
     * Code 0 selects live controls and any other code selects VOD controls; both paths first
     * remove a clip age overlay.
     */
    private void setPlayerMode(int playerType) {
        if (playerType == 0) {
            setLiveMode();
        } else {
            setVodMode();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_player;
    }

    public void onSendLikeLive() {
        presenter.onSendLikeLive();
    }

    /**
     * Opens the donation dialog only when a live link is known. The dialog is tagged
     * FRAGMENT_STACK_DONATION so hideDonation can find and dismiss it, and the presenter listens
     * for its availability changes. In full screen, chat mode is switched on as well.
     */
    @Override
    public void sendCookieAction() {
        LiveLink liveLink = playerStateViewModel.getLiveLinkLiveData().getValue();
        if (liveLink == null) {
            return;
        }

        DonationDialogFragment fragment = DonationDialogFragment.newInstance(liveLink);
        fragment.setOnAvailableChangedListener(presenter);
        fragment.show(getChildFragmentManager(), "FRAGMENT_STACK_DONATION");

        if (isFullScreenMode()) {
            playerStateViewModel.setChatModeOnOffState(true);
        }
    }

    /**
     * A tap on the mini player maximizes it instead of toggling controls.
     */
    private void toggleController() {
        if (isPlayerMinimize()) {
            changeMaximizePlayer();
        } else if (playerControllerView != null) {
            playerControllerView.toggleController();
        }
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        DaggerPlayerFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .playerFragmentModule(new PlayerFragmentModule(this))
                .build().inject(this);
    }

    /**
     * Order matters here: view models first, then the drag layout that uses them, then the player
     * and controller views linked to each other and to the presenter, then the mode, and finally
     * gestures. Volume keys drive the music stream while the player exists; onDestroy switches
     * them back to ring.
     */
    @Override
    public void onInitView(View view) {
        initViewModel();

        initDragLayoutView();

        changeShutterThumbnail();

        if (getActivity() != null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }

        //영상 뷰 초기화
        syriNiaPlayerView.setPlayerControllerView(playerControllerView);
        syriNiaPlayerView.setPresenter(presenter);
        syriNiaPlayerView.setInputPasswordDialog(inputPasswordDialog);

        // 조절 뷰 초기화
        playerControllerView.setPlayerView(syriNiaPlayerView);
        playerControllerView.setPresenter(presenter);
        // The controller registers views on which dragging the layout is disabled.
        playerControllerView.setOnSyriNiaPlayerViewListener(new PlayerControllerView.OnSyriNiaPlayerViewListener() {
            @Override
            public void dispatchDragLayoutAddView(@Nullable View view) {
                dragLayout.addDisableDraggingView(view);
            }

            @Override
            public void clearDispatchDragLayoutViews() {
            }
        });

        // The mode comes from the presenter's link type code, the same 0/1 codes that the factory
        // methods store.
        setPlayerMode(presenter.getLinkIdType());

        gestureDetectorCompat = new GestureDetectorCompat(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    // GestureDetector reports onSingleTapUp for every tap, including the first tap
                    // of a double tap, so the toggle below is deferred for stream types that allow
                    // double taps.
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // While the double-tap seek timer is running and playback has not
                        // completed, each single tap seeks directly. Half the view width splits
                        // the sides: with width 1080, x ≤ 540 counts as left.
                        if (!playerCompleteViewModel.isCompletedInternal()
                                && presenter.isDoubleTabSeekTimerEnable()) {
                            boolean isLeftTouch = e.getX() <= getView().getWidth() / 2;
                            presenter.handlePlayerDoubleTap(isLeftTouch);
                            return true;
                        }

                        // 채팅 폼
                        if (isFullScreenMode()
                                && isLivePlayer()
                                && chatContainer != null
                                && chatContainer.getVisibility() == View.VISIBLE
                                && chatContainer.insideChatInputView(e.getX(), e.getY())) {
                            // Taps inside the chat input area of a visible live chat overlay in
                            // full screen are consumed without toggling controls; onTouchEventView
                            // still forwards them to the overlay.
                            return true;
                        }

                        // 더블 탭이 들어오면 취소될 수 있도록 단일 탭 동작을 지연시킨다.
                        switch (presenter.getStreamType()) {
                            // Stream type 1 toggles at once, since onDoubleTap ignores that type.
                            // Types 0 and 2 wait 500 ms so that a following double tap can cancel
                            // the toggle. Any other type does nothing.
                            case 1:
                                toggleController();
                                break;
                            case 0:
                            case 2:
                                handler.postDelayed(singleTouchRunnable, 500);
                                break;
                            default:
                                break;
                        }

                        return true;
                    }

                    // Returning false makes radio mode, stream type 1 and completed playback
                    // ignore double taps. Otherwise the single-tap toggle queued by the first tap
                    // is cancelled and the tap side is sent as a seek.
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        //라디오에서는 DoubleTap 동작을 막는다.
                        if (presenter.isCurrentRadioMode()
                                || presenter.getStreamType() == 1) {
                            return false;
                        }

                        if (playerCompleteViewModel.isCompletedInternal()) {
                            return false;
                        }

                        handler.removeCallbacks(singleTouchRunnable);

                        if (presenter != null && getView() != null) {
                            boolean isLeftTouch = e.getX() <= getView().getWidth() / 2;
                            presenter.handlePlayerDoubleTap(isLeftTouch);
                        }

                        return true;
                    }
                });

        // When the player is minimized and not being dragged, a visibility of exactly 0 or exactly
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION reruns changeMinimizePlayer. The XOR is zero only when no
        // other flag is set. onDestroy clears this listener.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if (isPlayerMinimize()
                    && !isDragging()
                    && ((visibility ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
                    || visibility == 0)) {
                changeMinimizePlayer();
            }
        });

        // The ad player shares the presenter and the same view models created above.
        adPlayerView.setPlayerPresenter(presenter);
        adPlayerView.initViewModel(playerStateViewModel, playerSizeViewModel);

        if (getActivity() != null) {
            // Paints the decor background black behind the player.
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Back does nothing while the controller is locked. Otherwise it closes a minimized player or
     * minimizes a full one, so two presses close the player from full size.
     */
    @Override
    public void onBackPressed() {
        if (playerStateViewModel.isControllerLocked()) {
            return;
        }
        if (isPlayerMinimize()) {
            presenter.closePlayer();
        } else {
            minimizeToPlayer();
        }
    }

    /**
     * Both this and minimizeToPlayer do nothing before the drag layout is bound.
     */
    public void maximizeToPlayer() {
        if (dragLayout == null) {
            return;
        }
        changeMaximizePlayer();
    }

    public void minimizeToPlayer() {
        if (dragLayout == null) {
            return;
        }

        changeMinimizePlayer();
    }

    /**
     * Unlike isPlayerMinimize, this assumes dragLayout is bound.
     */
    public boolean isDragging() {
        return dragLayout.isDragging();
    }

    @Override
    public boolean isPlayerMinimize() {
        return dragLayout != null && !dragLayout.isMaximized();
    }

    /**
     * In landscape it asks to hide the bars before animating. hideSystemUi returns early while
     * dragLayout still reports minimized; in that case onMaximized hides them once maximized, if
     * in full screen.
     */
    @Override
    public void changeMaximizePlayer() {
        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        }

        dragLayout.maximize(true);
    }

    /**
     * In landscape the bars are shown through a 500 ms post. Any guide overlay is removed, then
     * the layout animates down and onMinimized finishes the state change.
     */
    @Override
    public void changeMinimizePlayer() {
        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showSystemUi();
        }

        hideGuideLayout();
        dragLayout.minimize(true);
    }

    /**
     * Shows the shutter and loads the presenter's thumbnail with Glide without animation, falling
     * back to the delegator's error image. hideThumbnailImage hides it again.
     */
    @Override
    public void changeShutterThumbnail() {
        if (playerShutterThumbnailView == null) {
            return;
        }
        playerShutterThumbnailView.setVisibility(View.VISIBLE);

        GlideApp.with(getContext())
                .load(presenter.getThumbnailImage())
                .dontAnimate()
                .error(imageLoadingDelegator.getImageErrorThumb())
                .into(playerShutterThumbnailView);
    }

    /**
     * Hides the new-message button on every configuration change. While the controller is locked
     * outside multi-window mode, the full-screen state is left unchanged. Otherwise portrait
     * leaves full screen, and landscape enters it only if not already full screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (imageNew.getVisibility() == View.VISIBLE) {
            imageNew.setVisibility(View.GONE);
        }
        if (!isInMultiWindowMode && playerStateViewModel.isControllerLocked()) {
            return;
        }

        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_PORTRAIT:
                presenter.setFullScreenMode(false);
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                if (!presenter.isFullScreen()) {
                    presenter.setFullScreenMode(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The multi-window state is read first. The presenter is bound before inflation so it already
     * has this view during onInitView, and ButterKnife binds the fields, keeping its unbinder,
     * before onInitView runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (VersionUtils.hasNougat() && getActivity() != null) {
            isInMultiWindowMode = getActivity().isInMultiWindowMode();
        }
        bindingPresenter();

        View view = inflater.inflate(getLayoutResource(), container, false);

        unbinder = ButterKnife.bind(this, view);
        onInitView(view);
        if (viewListener != null) {
            viewListener.onCreateView();
        }

        return view;
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    /**
     * Restores a link saved under STREAM_LINK into the presenter. It then syncs full-screen mode
     * with the current orientation as onConfigurationChanged does, but without the lock check.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Parcelable parcelable = savedInstanceState.getParcelable("STREAM_LINK");
            if (parcelable != null) {
                presenter.bindLinkData(parcelable);
            }
        }

        Configuration config = getResources().getConfiguration();
        switch (config.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                presenter.setFullScreenMode(false);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (!presenter.isFullScreen()) {
                    presenter.setFullScreenMode(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves only when link data exists. Live and clip links are cast to their own types and share
     * the STREAM_LINK key that onActivityCreated reads; data that is neither live nor clip is not
     * saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (presenter.getBaseResultData() == null || presenter.getBaseResultData().getLinkData() == null) {
            return;
        }

        if (presenter.getBaseResultData().isLiveData()) {
            outState.putParcelable("STREAM_LINK", (LiveLink) presenter.getBaseResultData().getLinkData());
        } else if (presenter.getBaseResultData().isClipData()) {
            outState.putParcelable("STREAM_LINK", (ClipLink) presenter.getBaseResultData().getLinkData());
        }
    }

    /**
     * hideSystemUi refuses in multi-window mode, so the bars are shown after any mode change in
     * either direction.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        this.isInMultiWindowMode = isInMultiWindowMode;

        showSystemUi();
    }

    /**
     * Passes the current minimized state to the controller's recommendItemCancel and closes any
     * bottom sheet.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (playerControllerView != null) {
            boolean isMinimized = dragLayout.isMinimized();
            playerControllerView.recommendItemCancel(isMinimized);
        }

        BottomSheetWrapper.dismiss();
    }

    /**
     * Undoes the window-wide changes made by this fragment: the orientation request, the system
     * bars (shown through a 500 ms post that skips a finishing activity), the ad, the message
     * dialog, the volume stream set in onInitView and the decor visibility listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        showSystemUi();
        if (adPlayerView != null) {
            adPlayerView.stop();
        }
        if (playballMessageDialog != null) {
            playballMessageDialog.dismiss();
        }
        if (getActivity() != null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_RING);
            getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
    }

    /**
     * Popup mode starts at once when the checker returns true for request code 2010.
     * onActivityResult runs the same check under that code with the last argument set to true.
     */
    @Override
    public void getDrawOverlayPermission() {
        boolean isNeedRequestPermission = PermissionsUtils.permissionDrawOverlayChecker(this, 2010, false);
        if (isNeedRequestPermission) {
            presenter.startPopupMode();
        }
    }

    /**
     * Code 2010 re-checks the overlay permission and 2001 updates the auth check state. Codes
     * 1000, 1002, 1004, 1005, 1006 and 2002 report login completion, with success meaning
     * RESULT_OK. Every other code, 1001 included, is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2010:
                boolean isNeedRequestPermission = PermissionsUtils.permissionDrawOverlayChecker(this, 2010, true);
                if (isNeedRequestPermission) {
                    presenter.startPopupMode();
                }
                break;
            case 2001:
                presenter.setAuthCheckState();
                break;
            case 1000:
            case 1002:
            case 1004:
            case 1005:
            case 1006:
            case 2002:
                presenter.onCompleteLogin(requestCode, resultCode == Activity.RESULT_OK);
                break;
            default:
                break;
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the host window; nothing happens when detached.
     */
    @Override
    public void keepScreen(boolean keep) {
        if (getActivity() == null) {
            return;
        }

        if (keep) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Teardown steps: drops the age overlay and the orientation listener, hides loading, returns
     * to normal screen and lets the screen sleep again.
     */
    @Override
    public void onUnInitView() {
        resetClipAgeLimitView();
        orientationDelegator.removeEventListener();
        hideLoading();
        setNormalScreen();
        keepScreen(false);
    }

    /**
     * The bars stay visible when either complete view is on screen and are hidden otherwise.
     */
    @Override
    public void setFullScreen() {
        playerSizeViewModel.setFullscreen(true);

        dragLayout.setFullScreen(true);
        orientationDelegator.enable();

        if (!(isPlayerVodCompleteViewVisible() || isPlayerLiveCompleteViewVisible())) {
            hideSystemUi();
        } else {
            showSystemUi();
        }

        // For live playback that has not completed, the chat overlay is attached and the
        // new-message button synced.
        if (isLivePlayer() && !playerCompleteViewModel.isCompletedInternal()) {
            addChatContainerIfNeeded();
            boolean isShown = playerStateViewModel.needShowChatNew();
            showNewMessageButton(isShown);
        }

    }

    /**
     * Forces sensor landscape or portrait and re-enables the orientation delegator, whose next
     * event releases the forced orientation.
     */
    @Override
    public void setFullScreenButtonClick(boolean isFullScreen) {
        if (isFullScreen) {
            setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        orientationDelegator.enable();
    }

    @Override
    public void setLiveMode() {
        resetClipAgeLimitView();
        playerControllerView.setLiveMode();
    }

    /**
     * Computes a 16:9 height from the shorter screen side using integer division. A 1080×1920
     * screen gives 1080 / 16 = 67, and 67 × 9 = 603, not 607.5.
     */
    @Override
    public void setNormalScreen() {
        int screenWidth = com.kakao.tv.player.utils.AndroidUtils.getScreenWidth(getContext());
        int screenHeight = com.kakao.tv.player.utils.AndroidUtils.getScreenHeight(getContext());

        int min = Math.min(screenWidth, screenHeight);
        presenter.setPrevTopPlayerSize((min / 16) * 9);

        playerSizeViewModel.setFullscreen(false);

        //do not show controller when ad playing
        if (adPlayerView == null || !adPlayerView.isShown()) {
            // After completion the controller is not shown. Scaling mode 0 is applied to the main
            // view only when no ad is on screen.
            if (!playerCompleteViewModel.isCompletedInternal()) {
                presenter.showController();
            }
            syriNiaPlayerView.setScalingMode(0);
        }

        dragLayout.setFullScreen(false);
        orientationDelegator.enable();
        showSystemUi();
        // The chat overlay is removed only while maximized; a minimized live player keeps its
        // hidden overlay.
        if (isLivePlayer() && !isPlayerMinimize()) {
            removeChatContainer();
        }
    }

    @Override
    public void setTitle(String title) {
        playerControllerView.setTitleText(title);
    }

    @Override
    public void setVodMode() {
        resetClipAgeLimitView();
        playerControllerView.setVodMode();
    }

    /**
     * Requires both views bound. The final branch shows exactly one control set: the ad controls
     * while the ad view is visible, otherwise the main controller.
     */
    @Override
    public void showController() {
        if (adPlayerView == null || playerControllerView == null) {
            return;
        }
        if (isPlayerMinimize()) {
            adPlayerView.hideController();
            playerControllerView.hideControllerImmediately();
        }
        //Ad
        if (adPlayerView.getVisibility() == View.VISIBLE) {
            adPlayerView.showController();
            playerControllerView.hideControllerImmediately();
        } else {
            adPlayerView.hideController();
            playerControllerView.showController();
        }
    }

    /**
     * Refreshes the controls only if the main controller UI is currently showing.
     */
    @Override
    public void showControllerIfShowing() {
        if (playerControllerView != null && playerControllerView.isShowUI()) {
            showController();
        }
    }

    /**
     * Pushes channel and link data to the view model and the controller, then makes sure the
     * bottom detail fragment matches the link. For live data, full screen or landscape shows
     * controls and chat unless playback has completed, while a maximized portrait player has
     * full-screen mode forced off.
     */
    @Override
    public void updateMetaInfo(BaseResultData baseResultData) {

        playerStateViewModel.setChannel(baseResultData.getChannel());

        playerControllerView.bindLinkData(baseResultData);

        if (baseResultData.isLiveData()) {
            LiveLink liveLink = (LiveLink) baseResultData.getLinkData();

            if (liveLink != null) {

                if (liveLink.getLive() != null) {
                    playerControllerView.setViewCountText(liveLink.getLive().getCcuCount());
                }

                if (presenter.isFullScreen() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (!playerCompleteViewModel.isCompletedInternal()) {
                        playerControllerView.showController();
                        addChatContainerIfNeeded();
                    }
                } else if (!presenter.isPlayerMinimize()) {
                    presenter.setFullScreenMode(false);
                }

                if (liveLink.getLive() != null) {
                    updateEmoticonFeaturedId(liveLink.getLive().getEmoticonId());
                }
                // An existing live detail fragment is kept when its LIVE_LINK argument has the
                // same id. A different id, or any other fragment, is removed and replaced. A live
                // detail fragment with no arguments is left as it is.
                Fragment fragment = getPlayerDetailFragment();

                if (fragment instanceof PlayerLiveDetailFragment) {

                    Bundle bundle = fragment.getArguments();
                    if (bundle != null) {
                        LiveLink fragmentArgsLink = bundle.getParcelable("LIVE_LINK");
                        if (fragmentArgsLink != null && fragmentArgsLink.getId().equals(liveLink.getId())) {
                            Timber.i("same livelink PlayerLiveDetail");
                        } else {
                            removeDetailFragment();
                            replaceDetailFragment(PlayerLiveDetailFragment.newInstance(liveLink));
                        }
                    }
                } else {
                    removeDetailFragment();
                    replaceDetailFragment(PlayerLiveDetailFragment.newInstance(liveLink));
                }
            }
        } else {
            // Clip data removes the live chat overlay and applies the same keep-or-replace rule
            // using the CLIP_LINK argument. The replay flag is set only outside full screen.
            ClipLink clipLink = (ClipLink) baseResultData.getLinkData();
            removeChatContainer();
            if (clipLink != null) {
                if (!presenter.isFullScreen() && clipLink.getClip() != null) {
                    playerControllerView.setWasReplay(clipLink.getClip().getWasLive());
                }

                Fragment fragment = getPlayerDetailFragment();

                if (fragment instanceof PlayerClipDetailFragment) {
                    Bundle bundle = fragment.getArguments();
                    if (bundle != null) {
                        ClipLink fragmentArgsLink = bundle.getParcelable("CLIP_LINK");

                        if (fragmentArgsLink != null && fragmentArgsLink.getId().equals(clipLink.getId())) {
                            Timber.i("same clillink PlayerClipDetail");
                        } else {
                            removeDetailFragment();
                            replaceDetailFragment(PlayerClipDetailFragment.newInstance(clipLink));
                        }
                    }
                } else {
                    removeDetailFragment();
                    replaceDetailFragment(PlayerClipDetailFragment.newInstance(clipLink));
                }
            }
        }

        setTitle(baseResultData.getTitle());
    }

    /**
     * replace detail fragment with tag FRAGMENT_STACK_PLAYER_DETAIL
     */
    private void replaceDetailFragment(@NonNull Fragment fragment) {
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // the change possibly being lost on restore.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_view, fragment, "FRAGMENT_STACK_PLAYER_DETAIL")
                .commitAllowingStateLoss();
    }

    /**
     * Runs as a separate transaction before the replace; nothing happens when no tagged fragment
     * exists.
     */
    private void removeDetailFragment() {
        Fragment fragment = getPlayerDetailFragment();
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * get Fragment by tag: FRAGMENT_STACK_PLAYER_DETAIL
     */
    @Nullable
    private Fragment getPlayerDetailFragment() {
        return getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_PLAYER_DETAIL");
    }

    /**
     * Creates the overlay once and inserts it at the shutter thumbnail's child index, so it draws
     * beneath the thumbnail. If the thumbnail is not a child, the index is -1 and addView appends
     * the overlay. The edit and emoticon callbacks open the chat box only for live playback.
     */
    private void addChatContainerIfNeeded() {
        if (chatContainer == null
                && topView != null) {
            chatContainer = new ChatContainer(getContext(), presenter, new ChatContainer.OnChatContainerListener() {

                @Override
                public void onClickEditChat() {
                    if (!isLivePlayer()) {
                        return;
                    }
                    showChattingBox(false);
                }

                @Override
                public void onClickEmoticon() {
                    if (!isLivePlayer()) {
                        return;
                    }
                    showChattingBox(true);
                }

                @Override
                public void onClickLike() {
                    onSendLikeLive();
                }

                @Override
                public void onClickReward() {
                    sendCookieAction();
                }

                @Override
                public void showChatNotConnectedMessage() {
                    showPlayerInfoMessage(getString(R.string.chat_alert_not_connected));
                }
            });
            // Retry rejoins chat through the injected Chat instance.
            chatContainer.setOnRetryListener(() -> chat.retryJoinChatting());
            int index = topView.indexOfChild(playerShutterThumbnailView);
            topView.addView(chatContainer, index);
        }

        // Visibility is recomputed on every call: shown when maximized and either the chat-mode
        // preference is on or the controller UI is showing.
        boolean visible = !isPlayerMinimize() && (settingPref.chatModeOnOffState().get() || playerControllerView.isShowUI());
        chatContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The input dialog is added only inside the callback given to checkEnableAccount.
     * onClickEmoticon passes true and onClickEditChat passes false. The dialog is added untagged
     * with commitAllowingStateLoss, and in full screen chat mode is turned on too.
     */
    public void showChattingBox(boolean isTyping) {
        presenter.checkEnableAccount(() -> {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(ChatInputDialogFragment.newInstance(isTyping), null)
                    .commitAllowingStateLoss();

            if (isFullScreenMode()) {
                playerStateViewModel.setChatModeOnOffState(true);
            }
        });
    }

    /**
     * Every call marks completion and resets the ratio to 16/9 (about 1.78, which the observer in
     * initViewModel applies to the mini size). The complete view and its listener are added only
     * when not already present.
     */
    @Override
    public void showPlayerVodCompleteView() {
        playerCompleteViewModel.setCompleted(true);
        playerSizeViewModel.setVideoAspectRatio((float) 16 / 9);

        if (playerControllerView.hasPlayerVodCompleteView()) {
            return;
        }

        hideLoading();

        playerControllerView.showPlayerVodCompleteView();
        playerControllerView.setOnPlayerCompleteInfoLayoutListener(onPlayerCompleteInfoLayoutListener);
    }

    /**
     * Next and replay clicks restore the lock and fixed-screen state saved in onComplete, hide the
     * complete view and show loading. When the LTE setting is off and the connectivity status is
     * 1, a dialog asks first: confirm continues, while cancel or the cancel listener closes the
     * player.
     */
    public final PlayerCompleteInfoLayout.OnPlayerCompleteInfoLayoutListener onPlayerCompleteInfoLayoutListener
            = new PlayerCompleteInfoLayout.OnPlayerCompleteInfoLayoutListener() {
        @Override
        public void onNextplayClick(BaseResultData nextPlayLink) {
            if (nextPlayLink == null) {
                return;
            }
            playerStateViewModel.setControllerLocked(playerStateViewModel.getSavedScreenLocked());
            playerStateViewModel.setFixedScreen(playerStateViewModel.getSavedScreenLocked());

            playerControllerView.hideControllerImmediately();

            hidePlayerVodCompleteView();
            showLoading();

            int networkType = NetworkUtils.getConnectivityStatus(getContext());

            if (!settingPref.allowLteMode().get() && networkType == 1) {
                hideLoading();
                if (playballMessageDialog.isShowing()) {
                    playballMessageDialog.dismiss();
                }
                playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                        .setTitle(getString(R.string.player_alert_lte))
                        .setMessage(getString(R.string.player_alert_lte_desc))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.player_alert_positive_default), (dialog, which) -> {
                            // The confirm path passes true to tryLoadPlayer, unlike the direct
                            // path below.
                            presenter.updateStreamLink(nextPlayLink);
                            presenter.tryLoadPlayer(true);
                        })
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> presenter.closePlayer())
                        .setOnCancelListener(dialog -> presenter.closePlayer()));
                return;
            }
            presenter.updateStreamLink(nextPlayLink);
            presenter.tryLoadPlayer();
        }

        @Override
        public void onReplayClick() {
            // Replay also clears the completed flag before restarting.
            playerStateViewModel.setControllerLocked(playerStateViewModel.getSavedScreenLocked());
            playerStateViewModel.setFixedScreen(playerStateViewModel.getSavedScreenLocked());
            playerCompleteViewModel.setCompleted(false);

            playerControllerView.hideControllerImmediately();

            hidePlayerVodCompleteView();
            showLoading();

            int networkType = NetworkUtils.getConnectivityStatus(getContext());

            if (!settingPref.allowLteMode().get() && networkType == 1) {
                hideLoading();
                if (playballMessageDialog.isShowing()) {
                    playballMessageDialog.dismiss();
                }
                playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                        .setTitle(getString(R.string.player_alert_lte))
                        .setMessage(getString(R.string.player_alert_lte_desc))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.player_alert_positive_default), (dialog, which) -> presenter.replayVod())
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> presenter.closePlayer())
                        .setOnCancelListener(dialog -> presenter.closePlayer()));

                return;
            }
            presenter.replayVod();
        }
    };

    @Override
    public void hidePlayerVodCompleteView() {
        playerControllerView.hidePlayerVodCompleteView();
    }

    @Override
    public void showPlayerLiveCompleteView() {
        playerControllerView.showPlayerCompleteLiveView();
    }

    @Override
    public void bindRelateClipLinks(List<ClipLink> linkList) {
        playerControllerView.bindRelateClipLinks(linkList);
    }

    /**
     * Maximized with a positive interval shows the upcoming-ad reminder. Maximized with an
     * interval of 0 or less leaves the reminder as it is. Minimized always hides it.
     */
    @Override
    public void showBeforeMidrollMsg(int interval) {
        if (dragLayout.isMaximized()) {
            if (interval > 0) {
                syriNiaPlayerView.showReminderMidRoll(getString(R.string.player_before_linear_ad));
            }
        } else {
            syriNiaPlayerView.hideReminderMidRoll();
        }
    }

    @Override
    public void hideBeforeMidrollMsg() {
        syriNiaPlayerView.hideReminderMidRoll();
    }

    /**
     * Hides both control sets immediately and assumes both views are bound.
     */
    @Override
    public void hideController() {
        adPlayerView.hideController();
        playerControllerView.hideControllerImmediately();
    }

    /**
     * Runs 500 ms later on the main handler and skips a detached or finishing activity. Each call
     * posts its own runnable, so calls in quick succession all run.
     */
    @Override
    public void showSystemUi() {
        handler.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            ((HomeActivity) getActivity()).onShowSystemUi();
            AndroidUtils.showSystemUi(getActivity());
        }, 500);
    }

    /**
     * Refuses while the layout is minimized, a dialog fragment is open, playback has internally
     * completed, in multi-window mode, or when detached. Otherwise it hides at once, unlike the
     * delayed show.
     */
    @Override
    public void hideSystemUi() {
        if (dragLayout == null
                || dragLayout.isMinimized()
                || presenter.hasDialogFragment()
                || playerCompleteViewModel.isCompletedInternal()) {
            return;
        }
        if (isInMultiWindowMode) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ((HomeActivity) getActivity()).onHideSystemUi();
        AndroidUtils.hideSystemUi(getActivity());
    }

    /**
     * Codes 1000 and 1001 use the watching message and close the player on negative or cancel.
     * Other codes use the generic message and keep the player open. Positive always starts login
     * with the same request code.
     */
    private void showLoginMessage(int requestCode) {
        hideLoading();

        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        String message = getContext().getString(R.string.player_alert_login_for_function);
        if (requestCode == 1000
                || requestCode == 1001) {
            message = getContext().getString(R.string.player_alert_login_for_watching);
        }

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(message)
                .setPositiveButton(getString(R.string.login), (dialog, which) ->
                        presenter.showLoginActivity(requestCode))
                .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which) -> {
                    if (requestCode == 1000
                            || requestCode == 1001) {
                        presenter.closePlayer();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (requestCode == 1000
                            || requestCode == 1001) {
                        presenter.closePlayer();
                    }
                }));
    }

    @Override
    public void showAdultCheckDlg(int msgType, String subject, String description) {
        adultCheckDialog.show(msgType, subject, description);
    }

    @Override
    public void hideAdultCheckDlg() {
        adultCheckDialog.dismiss();
    }

    @Override
    public AdPlayerView getAdPlayerView() {
        return adPlayerView;
    }

    /**
     * This and hideLoading assume layoutLoading is bound.
     */
    @Override
    public void showLoading() {
        layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        layoutLoading.hideLoading();
    }

    /**
     * The reminder appears only while maximized and is hidden otherwise.
     */
    @Override
    public void showMidrollAdBadge() {
        if (dragLayout.isMaximized()) {
            syriNiaPlayerView.showReminderMidRoll(getString(R.string.player_live_midroll_ad));
        } else {
            syriNiaPlayerView.hideReminderMidRoll();
        }
    }

    @Override
    public void hideMidrollAdBadge() {
        syriNiaPlayerView.hideReminderMidRoll();
    }

    @Override
    public PlayerControllerView getPlayerControllerView() {
        return playerControllerView;
    }

    /**
     * Clears loading, the password dialog and the adult dialog first; the OK button only closes
     * the dialog.
     */
    @Override
    public void showPlayerInfoMessage(String title) {
        clearDialogs();

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setMessage(title)
                .setTitle(getContext().getString(R.string.alert))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default), (dialog, which) -> {
                }));
    }

    /**
     * Empty ids are ignored, and StringUtils.isEmpty also treats null as empty; the clip variant
     * below follows the same rule.
     */
    @Override
    public void goLiveReportView(@NonNull String liveId) {
        if (!StringUtils.isEmpty(liveId)) {
            NavigationUtils.goLiveReportWeb(getContext(), liveId, getString(R.string.player_report));
        }
    }

    @Override
    public void goVodReportView(@NonNull String liveId) {
        if (!StringUtils.isEmpty(liveId)) {
            NavigationUtils.goClipReportWeb(getContext(), liveId, getString(R.string.player_report));
        }
    }

    /**
     * Code 1001 goes to the self-certification screen; every other code goes to the normal
     * authentication screen.
     */
    @Override
    public void showLoginActivity(int requestCode) {
        if (requestCode == 1001) {
            NavigationUtils.goAuthenticationActivitySelfCertification(PlayerFragment.this, requestCode);
        } else {
            NavigationUtils.goAuthenticationActivity(PlayerFragment.this, requestCode);
        }
    }

    /**
     * Skipped when a complete view is visible. Confirm resumes a visible ad or otherwise reloads
     * with true; cancel or the cancel listener closes the player.
     */
    @Override
    public void showLteModeAlert() {
        AndroidUtils.hideSoftKeyboard(getActivity());

        hideLoading();
        if (isPlayerVodCompleteViewVisible() || isPlayerLiveCompleteViewVisible()) {
            return;
        }
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.player_alert_lte))
                .setMessage(getString(R.string.player_alert_lte_desc))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.player_alert_positive_default), (dialog, which) -> {
                    if (adPlayerView != null && adPlayerView.getVisibility() == View.VISIBLE) {
                        adPlayerView.resume();
                    } else {
                        presenter.tryLoadPlayer(true);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> presenter.closePlayer())
                .setOnCancelListener(dialog -> presenter.closePlayer()));
    }

    /**
     * AGE_18 selects the 18 messages, and any other age type, null included, selects the 19 ones.
     * isAfterChecked picks the after-check variant. Both the button and the cancel listener close
     * the player.
     */
    @Override
    public void showAdultAlert(boolean isAfterChecked, AgeType ageType) {
        hideLoading();
        int messageResId;

        if (ageType == AgeType.AGE_18) {
            messageResId = isAfterChecked ? R.string.player_alert_18_desc_after_check : R.string.player_alert_18_desc;
        } else {
            messageResId = isAfterChecked ? R.string.player_alert_19_desc_after_check : R.string.player_alert_19_desc;
        }

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(messageResId))
                .setPositiveButton(getString(R.string.player_alert_positive_default), (dialog, which) -> presenter.closePlayer())
                .setOnCancelListener(dialog -> presenter.closePlayer()));
    }

    /**
     * afterCheck reuses the 19 after-check message; otherwise the tough message is shown. Both
     * exits close the player.
     */
    @Override
    public void showToughAlert(boolean afterCheck) {
        hideLoading();

        int messageId = afterCheck ? R.string.player_alert_19_desc_after_check : R.string.player_alert_tough_desc;

        playballMessageDialog.show(
                PlayballMessageDialog.builder(getContext())
                        .setTitle(getString(R.string.alert))
                        .setMessage(getString(messageId))
                        .setPositiveButton(
                                getString(R.string.player_alert_positive_default), (dialog, which) -> presenter.closePlayer())
                        .setOnCancelListener(dialog -> presenter.closePlayer())
        );
    }

    /**
     * Requires a selected quality. Phrase fills the video_profile placeholder with its minimum
     * pixel value.
     */
    @Override
    public void showQualityChanged() {
        if (presenter.getSelectedQualityInfo() == null) {
            return;
        }

        ToastUtils.show(Phrase.from(getContext(), R.string.player_snack_quality_changed)
                .put("video_profile", presenter.getSelectedQualityInfo().getMinPixel())
                .format()
                .toString()
        );
    }

    /**
     * A null or empty message falls back to the retry text. Playback is paused and the aspect
     * ratio reset before the dialog appears, and the button or the cancel listener closes the
     * player.
     */
    @Override
    public void showPlayerErrorMessage(String message) {
        clearDialogs();
        String errorMessage = StringUtils.isEmpty(message) ? getContext().getString(R.string.player_alert_terminate_retry) : message;

        presenter.pause();
        presenter.setDefaultAspectRatio();

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setMessage(errorMessage)
                .setTitle(getContext().getString(R.string.alert))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default), (dialog, which) -> presenter.closePlayer())
                .setOnCancelListener(dialog -> presenter.closePlayer()));
    }

    @Override
    public void showPlayerInfoToastMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoginFailMessage() {
        ToastUtils.show(getContext().getString(R.string.error_login_failed));
    }

    /**
     * Closes the loading view, the password dialog and the adult dialog, but not the message
     * dialog.
     */
    private void clearDialogs() {
        hideLoading();
        syriNiaPlayerView.hidePwInputDlg();
        hideAdultCheckDlg();
    }

    /**
     * Acts only in full screen: regaining focus hides the bars after 300 ms, and losing focus
     * cancels a pending hide.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!presenter.isFullScreen()) {
            return;
        }
        if (hasFocus) {
            delayedHide(300);
        } else {
            hideHandler.removeMessages(0);
        }
    }

    @Override
    public void hideMessagingDialog() {
        if (playballMessageDialog != null
                && playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
    }

    /**
     * Message 0 triggers hideSystemUi. delayedHide removes any pending message before queueing, so
     * repeated focus gains restart the 300 ms delay instead of stacking.
     */
    @SuppressLint("HandlerLeak")
    public final Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideSystemUi();
        }
    };

    private void delayedHide(int delayMillis) {
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    @Override
    public void hidePlayerLiveCompleteView() {
        playerControllerView.hidePlayerLiveCompleteView();
    }

    @Override
    public boolean isPlayerLiveCompleteViewVisible() {
        return playerControllerView.hasPlayerLiveCompleteView();
    }

    @Override
    public boolean isPlayerVodCompleteViewVisible() {
        return playerControllerView.hasPlayerVodCompleteView();
    }

    /**
     * Sets the internal completed flag first, so taps, double taps and hideSystemUi stop reacting.
     * It saves the lock state for the next and replay handlers, then unlocks. Live playback shows
     * a dialog whose OK or cancel listener runs handleLiveCompleted; VOD goes straight to the
     * complete view.
     */
    @Override
    public void onComplete(String message) {
        playerCompleteViewModel.setCompletedInternal(true);
        playerStateViewModel.setSavedScreenLocked(playerStateViewModel.isControllerLocked());
        playerStateViewModel.setControllerLocked(false);
        keepScreen(false);

        if (isLivePlayer()) {
            if (inputPasswordDialog.isShowing()) {
                inputPasswordDialog.dismiss();
            }

            showSystemUi();
            hideLoading();
            removeChatContainer();

            // hasImage becomes true when the thumbnail was not shown, and is recorded before the
            // thumbnail is hidden.
            playerCompleteViewModel.setHasImage(!playerShutterThumbnailView.isShown());
            playerShutterThumbnailView.setVisibility(View.GONE);
            playballMessageDialog.show(
                    new PlayballMessageDialog.Builder(getContext())
                            .setBackable(true)
                            .setCancelable(false)
                            .setTitle(getString(R.string.alert))
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.player_alert_positive_default),
                                    (dialog, which) -> handleLiveCompleted())
                            .setOnCancelListener(dialog -> handleLiveCompleted()));
        } else {
            showPlayerVodCompleteView();
        }
    }

    /**
     * Detaches and nulls the overlay only when it is actually a child of topView.
     */
    private void removeChatContainer() {
        if (chatContainer != null
                && topView != null
                && topView.indexOfChild(chatContainer) >= 0) {
            topView.removeView(chatContainer);
            chatContainer = null;
        }
    }

    /**
     * Closes the bottom sheet and the share and donation dialogs, shows the live complete view and
     * sets the completed flag with a 16/9 ratio, as the VOD path does.
     */
    private void handleLiveCompleted() {
        BottomSheetWrapper.dismiss();

        showPlayerLiveCompleteView();
        Fragment shareFragment = getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_SHARE");
        if (shareFragment instanceof ShareFragment) {
            ((ShareFragment) shareFragment).dismiss();
        }
        hideDonation();
        playerCompleteViewModel.setCompleted(true);
        playerSizeViewModel.setVideoAspectRatio((float) 16 / 9);
    }

    private void hideDonation() {
        Fragment shareFragment = getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_DONATION");
        if (shareFragment instanceof DonationDialogFragment) {
            ((DonationDialogFragment) shareFragment).dismiss();
        }
    }

    /**
     * Hides the overlay at once, without animation.
     */
    @Override
    public void hideReactionButtons() {
        if (chatContainer != null && chatContainer.getVisibility() == View.VISIBLE) {
            chatContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only in full screen: makes the overlay visible and animates alpha to 1 over 300 ms.
     */
    @Override
    public void fadeInReactionButtons() {
        if (chatContainer != null && presenter.isFullScreen()) {
            chatContainer.clearAnimation();
            chatContainer.setVisibility(View.VISIBLE);
            chatContainer.animate().alpha(1.f).setDuration(300).start();
        }
    }

    /**
     * Runs only in full screen when the view model says chat is not shown. After the 300 ms fade,
     * GONE is applied in a separately posted step.
     */
    @Override
    public void fadeOutReactionButtons() {
        if (chatContainer != null && presenter.isFullScreen() && !playerStateViewModel.isShownChat()) {
            chatContainer.clearAnimation();
            chatContainer.animate()
                    .setDuration(300)
                    .alpha(0.f)
                    .withEndAction(
                            () -> new Handler().post(() -> {
                                // The field is checked again because removeChatContainer may have
                                // nulled it before this step runs.
                                if (chatContainer == null) return;
                                chatContainer.setVisibility(View.GONE);
                            }))
                    .start();
        }
    }

    /**
     * Adds a guide only when none is shown, so a second call is ignored even with another type.
     * The guide's own listener removes it.
     */
    @Override
    public void showGuideLayout(int guideType) {
        if (guidePlayerLayout == null) {
            guidePlayerLayout = new GuidePlayerLayout(getContext(), guideType);
            guidePlayerLayout.setOnGuidePlayerLayoutListener(this::hideGuideLayout);
            layoutPlayerMain.addView(guidePlayerLayout);
        }
    }

    @Override
    public void hideGuideLayout() {
        if (guidePlayerLayout != null) {
            layoutPlayerMain.removeView(guidePlayerLayout);
            guidePlayerLayout = null;
        }
    }

    /**
     * Clears the thumbnail, loading and both complete views. If a message dialog is open, playback
     * is paused so it does not run behind the dialog.
     */
    @Override
    public void onPreparedState() {
        hideThumbnailImage();
        hideLoading();

        hidePlayerVodCompleteView();
        hidePlayerLiveCompleteView();

        if (isMessageDialogShowing()) {
            presenter.pause();
        }
    }

    /**
     * Assumes the thumbnail view is bound.
     */
    @Override
    public void hideThumbnailImage() {
        playerShutterThumbnailView.setVisibility(View.GONE);
        hidePlayerVodCompleteView();
        hidePlayerLiveCompleteView();
    }

    @Override
    public void showTalkAccountAdvice() {
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getString(R.string.player_alert_positive_default), (dialog, which) -> dialog.dismiss()));
    }

    /**
     * Stores the ratio in the view model, whose observer resizes the mini player, then resizes the
     * video view and requests a new layout of the drag layout.
     */
    @Override
    public void changeTextureViewAspectRatio(float pixelWidthHeightRatio, int videoWidth, int videoHeight) {
        playerSizeViewModel.setVideoAspectRatio(pixelWidthHeightRatio);

        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.changeAspectRatio(pixelWidthHeightRatio, videoWidth, videoHeight);
        }

        if (dragLayout != null) {
            dragLayout.requestLayout();
        }
    }

    @Nullable
    @Override
    public SyriNiaPlayerView getPlayerView() {
        return syriNiaPlayerView;
    }

    @Override
    public void showRadioModeView() {
        syriNiaPlayerView.showRadioModeView();
    }

    @Override
    public void hideRadioModeView() {
        syriNiaPlayerView.hideRadioModeView();
    }

    /**
     * Loading counts only when the view is bound, visible and reports loading itself.
     */
    @Override
    public boolean isLoading() {
        return layoutLoading != null
                && layoutLoading.getVisibility() == View.VISIBLE
                && layoutLoading.isShowLoading();
    }

    @Override
    public boolean isMessageDialogShowing() {
        return playballMessageDialog.isShowing();
    }

    /**
     * Requires a channel with a plus-friend profile. An open message dialog is dismissed before
     * the presenter is asked to add it.
     */
    @Override
    public void showPlusFriendAlert() {
        if (presenter.getChannel() == null || presenter.getChannel().getPlusFriendProfile() == null) {
            return;
        }

        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        presenter.addPlusFriend();
    }

    @Override
    public void showSubscribeAlreadyAddedMessage() {
        ToastUtils.show(R.string.duplicate_subscribe);
    }

    @Override
    public void showPlusFriendAlreadyAddedMessage() {
        ToastUtils.show(R.string.duplicate_plus_channel_added);
    }

    @OnClick(R.id.image_new)
    public void onClickNew() {
        if (chatContainer != null) {
            chatContainer.scrollToEnd();
        }
    }

    /**
     * Clears both lock and fixed screen. The observers turn this into showing the controller and
     * restoring the saved orientation, after which a tracker event is sent.
     */
    @OnClick(R.id.button_unlock)
    public void onClickUnlock() {
        if (playerStateViewModel != null) {
            playerStateViewModel.setControllerLocked(false);
            playerStateViewModel.setFixedScreen(false);
        }

        Map<String, Object> params = Maps.newHashMap();
        params.put("화면 잠금값", "ON");
        presenter.sendTrackerEvent("화면 잠금", params);
    }

    /**
     * With accessibility on it returns false, so touches reach the views beneath. When locked,
     * every touch is consumed and the lock toast shows only on ACTION_UP, once per tap. Otherwise
     * events go to the gesture detector unless playback has internally completed, and to a visible
     * chat overlay, and the event is consumed.
     */
    @OnTouch(R.id.touch_event_view)
    @SuppressWarnings("clickable")
    public boolean onTouchEventView(View v, MotionEvent event) {
        if (AndroidUtils.isAccessibilityEnabled(v.getContext())) {
            return false;
        }
        // locked 된 경우 action up 일때에 한하여 Toast 를 보여준다
        if (playerStateViewModel.isControllerLocked()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ToastUtils.show(R.string.player_state_lock_message);
            }
            return true;
        }

        if (gestureDetectorCompat != null && !playerCompleteViewModel.isCompletedInternal()) {
            gestureDetectorCompat.onTouchEvent(event);
        }

        // 채팅폼이 보일때는 터치 이벤트를 채팅폼에도 전달한다.
        if (chatContainer != null
                && chatContainer.getVisibility() == View.VISIBLE) {
            chatContainer.dispatchTouchEvent(event);
        }

        return true;
    }

    @Override
    public boolean isInMultiWindowMode() {
        return isInMultiWindowMode;
    }

    @Override
    public void startAd() {
    }

    @Override
    public void adCompleted() {
    }

    /**
     * Cancels a pending single-tap toggle first, so it cannot bring the controls back after
     * locking. Locking shows the unlock button, disables chat and hides the controller; unlocking
     * shows the controller unless playback has completed.
     */
    private void onChangedControllerLocked(boolean locked) {
        handler.removeCallbacks(singleTouchRunnable);
        if (buttonUnlock != null) {
            buttonUnlock.setVisibility(locked ? View.VISIBLE : View.GONE);
            buttonUnlock.setSelected(locked);
        }
        if (chatContainer != null) {
            chatContainer.setEnabled(!locked);
        }

        if (playerControllerView != null) {
            playerControllerView.setVisibility(locked ? View.GONE : View.VISIBLE);

            if (locked) {
                playerControllerView.hideController();
            } else if (!playerCompleteViewModel.isCompletedInternal()) {
                playerControllerView.showController();
            }
        }
    }

    /**
     * Fixing saves the current requested orientation, or -1 (the value of
     * SCREEN_ORIENTATION_UNSPECIFIED) when detached, forces sensor landscape and stops orientation
     * events. Unfixing restores the saved value and resumes events.
     */
    private void onChangedFixedScreen(boolean fixed) {
        if (fixed) {
            playerStateViewModel.setSavedRequestOrientation(getActivity() != null ? getActivity().getRequestedOrientation() : -1);
            setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            orientationDelegator.disable();

            if (chatContainer != null) chatContainer.scrollToEnd();
        } else {
            setRequestOrientation(playerStateViewModel.getSavedRequestOrientation());
            orientationDelegator.enable();
        }
    }

    /**
     * Replaces any existing overlay. Its completion callback is ignored while a message dialog is
     * open; otherwise it removes the overlay and tells the presenter.
     */
    @Override
    public void showClipAdultWarningView() {
        resetClipAgeLimitView();

        adultIntroLayout = new AdultIntroLayout(getContext(), () -> {
            if (isMessageDialogShowing()) {
                return;
            }

            resetClipAgeLimitView();

            if (presenter != null) {
                presenter.clipAgeLimitWarningComplete();
            }
        });

        topView.addView(adultIntroLayout);
    }

    @Override
    public void updateEmoticonFeaturedId(@Nullable String emoticonFeaturedId) {
    }

    /**
     * Acts only in maximized full screen: visible when requested and the view model says chat is
     * shown, hidden otherwise. Outside that mode the button is left untouched.
     */
    private void showNewMessageButton(boolean show) {
        if (isFullScreenMode() && !isPlayerMinimize() && imageNew != null) {
            imageNew.setVisibility(show && playerStateViewModel.isShownChat() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Repeated calls do nothing once the field is null.
     */
    private void resetClipAgeLimitView() {
        if (adultIntroLayout != null) {
            if (topView != null) {
                topView.removeView(adultIntroLayout);
            }
            adultIntroLayout = null;
        }
    }

    /**
     * Skipped when detached or finishing, so teardown paths may call it freely.
     */
    private void setRequestOrientation(int requestOrientation) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().setRequestedOrientation(requestOrientation);
    }

    @Override
    public void hideDonationFragment() {
        hideDonation();
    }
}
