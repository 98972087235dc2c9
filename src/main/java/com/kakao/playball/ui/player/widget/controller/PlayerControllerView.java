/*
 * Hosts the player's controller overlay. It inflates a fixed layout that holds a mid-roll text
 * banner, then on request swaps in a live or VOD controller child and optional end-of-play
 * layouts, and forwards seek, time, title and play/pause updates to whichever controller is
 * current. setPresenter must run before setLiveMode, setVodMode or any show method, because those
 * read the presenter and the size view model it looks up. The view is its own lifecycle owner, and
 * it registers for size and fullscreen changes against that lifecycle. Showing the controller
 * starts a countdown that hides it again unless accessibility is on or a button press restarts it.
 */
package com.kakao.playball.ui.player.widget.controller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.midtext.MidTextBannerView;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.ui.player.widget.SyriNiaPlayerView;
import com.kakao.playball.ui.player.widget.complete.PlayerCompleteInfoLayout;
import com.kakao.playball.ui.player.widget.complete.PlayerLiveCompleteInfoLayout;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.tv.player.ad.model.TextBanner;
import com.squareup.phrase.Phrase;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * SyriNia Player controller container view for Live and VOD mode
 */
public class PlayerControllerView extends FrameLayout implements
    OnPlayerControllerViewListener, com.kakao.playball.common.listener.OnSystemUiVisibilityChangeListener,
    LifecycleOwner {

    /**
     * Upward offset in pixels used by upMidTextBanner. ButterKnife reads it from a dimension
     * resource during init, so it is 0 before binding.
     */
    @BindDimen(R.dimen.radio_mode_land_padding_bottom)
    public int distanceAnimateMidroll;

    /**
     * The mid text views are bound in init, and the banner callbacks below check them for null
     * before touching them.
     */
    @BindView(R.id.mid_text_banner_container)
    public View midTextBannerContainer;

    @BindView(R.id.mid_text_main_container)
    public View midTextMainContainer;

    @BindView(R.id.mid_text_banner)
    public TextView midTextBanner;

    @BindView(R.id.mid_text_mini)
    public View midTextMini;

    /**
     * Is told to clear and re-add drag-layout views whenever the controller is replaced. Mode
     * switches skip those calls while it is null.
     */
    public OnSyriNiaPlayerViewListener listener;
    public SyriNiaPlayerView playerView;
    /**
     * Is the current live or VOD controller, and stays null until setLiveMode or setVodMode. Most
     * forwarding methods below dereference it directly, so they require a mode to have been set.
     */
    public PlayerController playerController;
    /**
     * Is created by showPlayerVodCompleteView and set back to null when removed.
     * hasPlayerVodCompleteView also requires it to still be a child of this view.
     */
    public PlayerCompleteInfoLayout playerCompleteInfoLayout;

    public PlayerFragmentPresenterImpl presenter;
    public PlayerSizeViewModel playerSizeViewModel;
    public PlayerCompleteViewModel playerCompleteViewModel;

    /**
     * Is null whenever no hide countdown is running. startControllerHideTimer replaces any
     * existing timer, and stopControllerHideTimer releases and clears it.
     */
    public Timer controllerHideTimer;
    public PlayerLiveCompleteInfoLayout playerLiveCompleteInfoLayout;
    /**
     * Backs getLifecycle. It moves to STARTED on attach and back to CREATED on detach.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Callbacks for the mid-roll text banner. Each one returns early when the view it drives has
     * not been bound.
     */
    public MidTextBannerView midTextBannerView = new MidTextBannerView() {
        @Override
        public void visible() {
            if (midTextMainContainer == null) return;
            midTextMainContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void gone() {
            if (midTextMainContainer == null) return;
            midTextMainContainer.setVisibility(View.GONE);
        }

        @Override
        public void hideBanner() {
            if (midTextBannerContainer == null) return;
            // Slides the banner left by the main container's full width over 300 ms. The swap to
            // the mini view runs only when the slide ends, so the banner stays visible while it
            // moves out.
            midTextBannerContainer.animate()
                    .translationX(-midTextMainContainer.getWidth())
                    .setDuration(300)
                    .withEndAction(() -> {
                        if (midTextBannerContainer != null && midTextMini != null) {
                            midTextBannerContainer.setVisibility(View.GONE);
                            midTextMini.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }

        @Override
        public void showBanner() {
            if (midTextBannerContainer == null) return;
            // Slides the banner back to translation 0. The swap runs in the start action, so the
            // banner is visible for the whole slide in and the mini view disappears at once.
            midTextBannerContainer.animate()
                    .translationX(0)
                    .setDuration(300)
                    .withStartAction(() -> {
                        if (midTextBannerContainer != null && midTextMini != null) {
                            midTextBannerContainer.setVisibility(View.VISIBLE);
                            midTextMini.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }

        @Override
        public void setMidTextBannerData(@NotNull TextBanner data) {
            if (midTextBanner == null) return;
            midTextBanner.setText(data.getTitle());
        }

        @Override
        public void showUrl(@NotNull String url) {
            // A null or empty URL is ignored, because isNotEmpty is false for both.
            if (StringUtils.isNotEmpty(url)) {
                presenter.goAdWebView(url);
            }
        }
    };

    /**
     * Every constructor ends in init, so the layout is inflated and the views are bound however
     * the view is created.
     */
    public PlayerControllerView(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public PlayerControllerView(@NonNull final Context context,
                                @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerControllerView(@NonNull final Context context,
                                @Nullable final AttributeSet attrs,
                                @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerControllerView(@NonNull final Context context,
                                @Nullable final AttributeSet attrs,
                                @AttrRes final int defStyleAttr,
                                @StyleRes final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout.
        // ButterKnife then fills the bound fields and wires the @OnClick handlers.
        final View view = LayoutInflater.from(context)
            .inflate(R.layout.layout_player_controller, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Moving to STARTED lets lifecycle-aware observers tied to this owner receive updates once
        // the view is attached.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // CREATED pauses lifecycle-aware observers registered with this view while it is off
        // screen, keeping their registration so they resume when it is attached again.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setOnSyriNiaPlayerViewListener(@NonNull final OnSyriNiaPlayerViewListener listener) {
        this.listener = listener;
    }

    public void setOnPlayerCompleteInfoLayoutListener(@NonNull final PlayerCompleteInfoLayout.OnPlayerCompleteInfoLayoutListener listener) {
        // The listener is applied only to a VOD complete layout that exists and is attached. It is
        // not stored here, so it has to be set again after each showPlayerVodCompleteView.
        if (hasPlayerVodCompleteView()) {
            playerCompleteInfoLayout.setOnPlayerCompleteInfoLayoutListener(listener);
        }
    }

    public void setPlayerView(@NonNull final SyriNiaPlayerView playerView) {
        this.playerView = playerView;
    }

    public void setPresenter(@NonNull final PlayerFragmentPresenterImpl presenter) {
        this.presenter = presenter;
        // Both view models come from the presenter's fragment scope, so this view shares the same
        // instances with the complete layouts it later passes them to.
        this.playerSizeViewModel = ViewModelProviders.of(presenter.getFragment()).get(PlayerSizeViewModel.class);
        this.playerCompleteViewModel = ViewModelProviders.of(presenter.getFragment()).get(PlayerCompleteViewModel.class);
        // This view is the lifecycle owner for these observers. Its lifecycle reaches STARTED only
        // on attach and falls back to CREATED on detach.
        this.playerSizeViewModel.observeSizeState(this, this::setPlayerSizeState);
        this.playerSizeViewModel.observeFullscreen(this, this::setPlayerFullscreen);
    }

    public void setTitleText(@Nullable final String liveTitle) {
        playerController.setTitleText(liveTitle);
    }

    public void setViewCountText(@Nullable final String viewCount) {
        // A null count falls back to the hidden-count literal.
        final String processedViewCount = Optional.fromNullable(viewCount)
            .or("비공개");

        String viewCountText;
        // Digit-only strings are formatted by FormatUtils.parse before going into the unit phrase,
        // so "1500" becomes the formatted number plus the unit. "FULL" and the fallback literal
        // pass through unchanged, and any other text goes into the phrase as is. A digit string
        // beyond long range makes Long.valueOf throw.
        if (StringUtils.isNumeric(processedViewCount)) {
            viewCountText = Phrase.from(getContext(), R.string.player_info_view_count_unit)
                .put("count", FormatUtils.parse(Long.valueOf(processedViewCount)))
                .format().toString();
        } else if (StringUtils.equals(processedViewCount, "FULL")
            || StringUtils.equals(processedViewCount, "비공개")
            ) {
            viewCountText = processedViewCount;
        } else {
            viewCountText = Phrase.from(getContext(), R.string.player_info_view_count_unit)
                .put("count", processedViewCount)
                .format().toString();
        }
        playerController.setViewCountText(viewCountText);
    }

    public void bindLinkData(@Nullable final BaseResultData baseResultData) {
        if (playerController != null) {
            playerController.bindLinkData(baseResultData);
        }
    }

    public void bindRelateClipLinks(@Nullable final List<ClipLink> clipLinks) {
        // Only a VOD controller takes related clips, so in live mode, or with no controller, the
        // list is dropped.
        if (playerController != null && playerController instanceof PlayerControllerVodView) {
            ((PlayerControllerVodView) playerController).setClipItems(clipLinks);
        }
    }

    public boolean hasPlayerController() {
        // Is true only when a controller exists and is still a child. The interface reference is
        // cast to View for the child lookup.
        return playerController != null && indexOfChild((View) playerController) >= 0;
    }

    public boolean hasPlayerVodCompleteView() {
        return playerCompleteInfoLayout != null && indexOfChild(playerCompleteInfoLayout) >= 0;
    }

    public boolean hasPlayerLiveCompleteView() {
        return playerLiveCompleteInfoLayout != null && indexOfChild(playerLiveCompleteInfoLayout) >= 0;
    }

    public void hidePlayerVodCompleteView() {
        // Removing the layout and setting the field to null keeps hasPlayerVodCompleteView false
        // until the next show.
        if (hasPlayerVodCompleteView()) {
            removeView(playerCompleteInfoLayout);
            playerCompleteInfoLayout = null;
        }
    }

    public void hidePlayerLiveCompleteView() {
        if (hasPlayerLiveCompleteView()) {
            removeView(playerLiveCompleteInfoLayout);
            playerLiveCompleteInfoLayout = null;
        }
    }

    public void showPlayerVodCompleteView() {
        // Any attached layout is removed first, so repeated calls replace the layout rather than
        // stack copies.
        hidePlayerVodCompleteView();

        playerCompleteInfoLayout = new PlayerCompleteInfoLayout(getContext());
        playerCompleteInfoLayout.setPlayerSizeViewModel(playerSizeViewModel);
        playerCompleteInfoLayout.setPresenter(presenter);
        // The layout is filled from data the presenter already holds.
        playerCompleteInfoLayout.bindLinkData(presenter.getBaseResultData(),
                                              presenter.getRelateClipLinks());

        addView(playerCompleteInfoLayout);
    }

    public void showPlayerCompleteLiveView() {
        hidePlayerLiveCompleteView();

        playerLiveCompleteInfoLayout = new PlayerLiveCompleteInfoLayout(getContext());
        playerLiveCompleteInfoLayout.initialize(presenter, playerSizeViewModel, playerCompleteViewModel, presenter.getPlayerStateViewModel());
        playerLiveCompleteInfoLayout.setOnDownClickListener(v -> presenter.changeMiniMode());
        playerLiveCompleteInfoLayout.setOnFullClickListener(v->{
            // The click toggles fullscreen. The new value is the opposite of the current state,
            // and that same value goes to the presenter's button, mode and tracking calls.
            final boolean isFullscreen = !playerSizeViewModel.isFullscreen();
            presenter.setFullScreenButtonClick(isFullscreen);
            presenter.setFullScreenMode(isFullscreen);
            presenter.sendTrackingPlayerLandscapeButtonClick(isFullscreen);
        });

        addView(playerLiveCompleteInfoLayout);
    }

    public void setLiveMode() {
        // The old controller is removed, and the listener's drag-layout views are cleared first,
        // since the seek bar registered for it is about to go away.
        if (hasPlayerController()) {
            if (listener != null) {
                listener.clearDispatchDragLayoutViews();
            }
            removeView((View)playerController);
        }

        // The size is applied before addView, and minimized is checked before fullscreen. So a
        // player that is both minimized and flagged fullscreen gets minimalize, not fullScreen.
        playerController = new PlayerControllerLiveView(getContext());
        playerController.setPresenter(presenter);
        playerController.bindPlayerStateViewModel(presenter.getPlayerStateViewModel());

        // Restore screen size
        if (playerSizeViewModel.isMinimized()) {
            playerController.minimalize();
        } else if (playerSizeViewModel.isFullscreen()) {
            playerController.fullScreen();
        } else {
            playerController.normalize();
        }

        addView((View)playerController);

        if (listener != null) {
            // Registers the new controller's seek bar with the listener, mirroring the clear
            // above.
            listener.dispatchDragLayoutAddView(playerController.getSeekbar());
        }
    }

    /**
     * Follows the same steps as setLiveMode but with a VOD controller, which is the type
     * bindRelateClipLinks accepts.
     */
    public void setVodMode() {
        if (hasPlayerController()) {
            if (listener != null) {
                listener.clearDispatchDragLayoutViews();
            }
            removeView((View)playerController);
        }

        playerController = new PlayerControllerVodView(getContext());
        playerController.setPresenter(presenter);
        playerController.bindPlayerStateViewModel(presenter.getPlayerStateViewModel());

        // Restore screen size
        if (playerSizeViewModel.isMinimized()) {
            playerController.minimalize();
        } else if (playerSizeViewModel.isFullscreen()) {
            playerController.fullScreen();
        } else {
            playerController.normalize();
        }

        addView((View)playerController);

        if (listener != null) {
            listener.dispatchDragLayoutAddView(playerController.getSeekbar());
        }
    }

    public boolean isShowUI() {
        // Is false when no mode has been set yet.
        return playerController != null && playerController.isShowUI();
    }

    /**
     * These forwarders need a controller from setLiveMode or setVodMode.
     */
    public void setWasReplay(final boolean isLiveToReplay) {
        playerController.setWasLive(isLiveToReplay);
    }

    public void setSeekBarMax(final int max) {
        playerController.setSeekBarMax(max);
    }

    public void setSeekBarPosition(final int position) {
        playerController.setSeekBarPosition(position);
    }

    public void setSeekBarBufferedPosition(final int bufferedPosition) {
        playerController.setSeekBarBufferedPosition(bufferedPosition);
    }

    @Nullable
    public SeekBar getSeekbar() {
        return playerController.getSeekbar();
    }

    public void setTimeText(@Nullable final String currentTime, @Nullable final String totalTime) {
        playerController.setTimeText(currentTime, totalTime);
    }

    /**
     * 컨트롤부 즉시 노출
     */
    public void showControllerImmediately() {
        // Shows the controller without a fade and registers this view for its callbacks. It then
        // starts the hide countdown whether or not playback is running.
        playerController.showUI();
        playerController.setOnControllerLayoutListener(this);
        if (presenter.isFullScreen() && presenter.isCurrentRadioMode()) {
            playerView.upRadioText();
        }
        startControllerHideTimer();
    }

    /**
     * 컨트롤부 노출
     */
    public void showController() {
        // Does nothing while the player is minimized, loading, showing the VOD complete layout, or
        // showing an ad player.
        if (playerSizeViewModel.isMinimized() || presenter.isLoading() || hasPlayerVodCompleteView() || presenter.isAdPlayerShown()) {
            return;
        }

        presenter.updateDisplayData();
        // When hidden, the controller fades in, and if the mid-roll text is visible the fade waits
        // until that text has moved up. The countdown starts only while playing. When already
        // shown, the running countdown is restarted instead.
        if (!playerController.isShowUI()) {
            if (playerView.isMidrollTextVisible()) {
                playerView.moveUpMidroll(() -> playerController.fadeInUI());
            } else {
                playerController.fadeInUI();
            }

            playerController.setOnControllerLayoutListener(this);
            if (presenter.isPlaying()) {
                startControllerHideTimer();
            }
        } else {
            if (controllerHideTimer != null) {
                controllerHideTimer.resetTimer();
            }
        }
        if (presenter.isFullScreen() && presenter.isCurrentRadioMode()) {
            playerView.upRadioText();
        }
        // The mid text banner is raised in both branches.
        upMidTextBanner();
    }

    /**
     * 컨트롤부 즉시 숨김
     */
    public void hideControllerImmediately() {
        // resetListener runs before hideUI, so the controller stops reporting to this view before
        // it is hidden.
        playerController.resetListener();
        playerController.hideUI();
        if (presenter.isFullScreen() && presenter.isCurrentRadioMode()) {
            playerView.downRadioText();
        }
        downMidTextBanner();
        stopControllerHideTimer();
    }

    /**
     * 컨트롤부 숨김
     */
    public void hideController() {
        // Uses the same teardown as hideControllerImmediately but with fades. Visible mid-roll
        // text moves down before the fade-out, and in fullscreen the system UI is hidden as well.
        playerController.resetListener();
        if (playerView.isMidrollTextVisible()) {
            playerView.moveDownMidroll(() -> playerController.fadeOutUI());
        } else {
            playerController.fadeOutUI();
        }
        if (presenter.isFullScreen()) {
            presenter.hideSystemUi();
        }
        if (presenter.isFullScreen() && presenter.isCurrentRadioMode()) {
            playerView.downRadioText();
        }
        downMidTextBanner();
        stopControllerHideTimer();
    }

    public void toggleController() {
        if (playerController.isShowUI()) {
            hideController();
        } else {
            showController();
        }
    }

    public void startControllerHideTimer() {
        // With accessibility enabled no countdown starts, so the controller stays until it is
        // hidden explicitly.
        if (AndroidUtils.isAccessibilityEnabled(getContext())) {
            return;
        }

        // Releasing the previous timer first leaves at most one countdown that can call
        // hideController.
        if (controllerHideTimer != null) {
            stopControllerHideTimer();
        }
        controllerHideTimer = new Timer(timer -> hideController(), 3, false, true);
        controllerHideTimer.start();
    }

    public void stopControllerHideTimer() {
        if (controllerHideTimer != null) {
            // Release comes before clearing the field, so a dropped timer cannot still fire
            // hideController.
            controllerHideTimer.release();
            controllerHideTimer = null;
        }
    }

    public void resetPlayInfo() {
        playerController.resetPlayInfo();
    }

    public void showPauseBtn() {
        playerController.showPauseBtn();
    }

    public void showPlayBtn() {
        playerController.showPlayBtn();
    }

    public void downMidTextBanner() {
        // Returns the main container to translationY 0 over 300 ms.
        midTextMainContainer.animate()
                .translationY(0)
                .setDuration(300)
                .start();
    }

    public void upMidTextBanner() {
        // Raises the container by distanceAnimateMidroll pixels. For example, 48 animates
        // translationY to -48.
        midTextMainContainer.animate()
                .translationY(distanceAnimateMidroll * -1)
                .setDuration(300)
                .start();
    }

    @SuppressLint("DefaultLocale")
    public void showSeekMovedMessage(final boolean isBackward, final int value) {
        // The label is a sign, the value and the step string. isBackward true with value 10 gives
        // "-10" followed by the step text. %d uses the default locale, which is what the
        // suppression acknowledges.
        playerController.showSeekTimeInfo(
            String.format("%c%d%s", (isBackward ? '-' : '+'), value,
                getContext().getString(R.string.player_double_tab_seek_step)));
    }

    public void showSeekBoundaryMessage() {
        playerController.showSeekBoundaryMessage();
    }

    @Override
    public void onBtnClickAction() {
        // Any controller button press restarts the running countdown, so the controller stays
        // while in use.
        if (controllerHideTimer != null) {
            controllerHideTimer.resetTimer();
        }
    }

    @Override
    public void onHideSystemUi() {
        // Hiding the system UI also fades the controller out.
        hideController();
    }

    /**
     * Pads the controller's top by the status bar height. It requires a controller to exist.
     */
    @Override
    public void onShowSystemUi() {
        ((View) playerController).setPadding(0, AndroidUtils.getStatusBarHeight(getContext()), 0 ,0);
    }

    @Override
    public void onHideControllerImmediately() {
        hideControllerImmediately();
    }

    public void recommendItemCancel(final boolean isModeChanged) {
        // Acts only on an attached VOD complete layout. When the mode changed, the layout is also
        // minimalized.
        if (hasPlayerVodCompleteView()) {
            playerCompleteInfoLayout.recommendItemCancel();
            if (isModeChanged) {
                playerCompleteInfoLayout.minimalize();
            }
        }
    }

    /**
     * ButterKnife wires these handlers in init. A tap on the mini view brings the full banner back
     * through showBanner.
     */
    @OnClick(R.id.mid_text_banner)
    public void onClickMidTextBanner() {
        midTextBannerView.onClickBanner();
    }

    @OnClick(R.id.mid_text_close)
    public void onClickMidTextClose() {
        midTextBannerView.onClickClose();
    }

    @OnClick(R.id.mid_text_mini)
    public void onClickMidTextMini() {
        midTextBannerView.showBanner();
    }

    private void setPlayerSizeState(final int sizeState) {
        // Size changes are ignored until a controller exists.
        if (playerController == null) {
            return;
        }
        // State 1 and any unlisted value do nothing. State 2 applies fullscreen or normal size,
        // shows the controller unless playback is complete, and makes the mid text visible. State
        // 3 makes the mid text transparent, and state 4 minimalizes.
        switch(sizeState) {
            case 1:
                // Do nothing
                break;

            case 2:
                if (playerSizeViewModel.isFullscreen()) {
                    playerController.fullScreen();
                } else {
                    playerController.normalize();
                }
                if (! playerCompleteViewModel.isCompletedInternal()) {
                    showController();
                }
                // Restores the alpha that state 3 sets to 0.
                midTextMainContainer.setAlpha(1f);
                break;

            case 3:
                midTextMainContainer.setAlpha(0f);
                break;

            case 4:
                playerController.minimalize();
                break;
        }
    }

    private void setPlayerFullscreen(final boolean isFullscreen) {
        // Acts only in size state 2. Other states are handled by setPlayerSizeState, so a
        // fullscreen change while minimized leaves the controller as it is.
        if (playerController != null && playerSizeViewModel.getSizeState() == 2) {
            if (isFullscreen) {
                playerController.fullScreen();
                // Showing the controller on entering fullscreen is skipped once playback is marked
                // complete.
                if (! playerCompleteViewModel.isCompletedInternal()) {
                    showController();
                }
            } else {
                playerController.normalize();
            }
        }
    }

    public MidTextBannerView getMidTextBannerView() {
        return midTextBannerView;
    }

    /**
     * Is implemented by the host to manage drag-layout views when the controller changes.
     */
    public interface OnSyriNiaPlayerViewListener {

        void clearDispatchDragLayoutViews();

        void dispatchDragLayoutAddView(@Nullable final View view);
    }

    /**
     * Forwards the system UI visibility to the current controller, which must exist.
     */
    public void fitSystemUiController(boolean systemUiVisible) {
        playerController.fitSystemUiController(systemUiVisible);
    }
}
