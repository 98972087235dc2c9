package com.kakao.tv.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.KTVKakaoLinkData;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;
import com.kakao.playball.utils.IntentUtils;

import com.kakao.tv.player.network.exception.KatzException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.player.error.AdultErrorView;
import app.player.error.BaseErrorView;
import app.player.error.NormalErrorView;
import app.player.glue.GestureDetectorProvider;
import app.player.glue.PlayerPresenter;
import app.player.glue.PlayerTouchListener;
import app.player.listener.PlayerEvents;
import app.player.view.BasePlayerView;
import app.player.viewmodel.RatingViewModel;
import app.rating.view.RatingView;
import com.kakao.tv.player.model.rating.Rating;
import app.view.Named;
import app.player.controller.AdLayoutListener;
import app.player.controller.MonetAdControllerView;
import app.player.custom.CustomViewCreator;
import app.player.ui.AdPlayerView;
import syrinia.player.controller.PlayerControllerView;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import player.scale.ScaleMode;
import tvsdk.player.core.overlay.view.OverlayView;
import app.player.config.PlayerConfig;

/**
 * The player SDK's player view: a frame holding the controller and overlay containers, driven by a
 * PlayerPresenter that loads a clip's play info and plays it. The host listens through
 * playerListener. A load or playback error shows as an error overlay with the server's message:
 * the adult one for the age-restriction codes, the normal one (with retry) for the others.
 */
public class SyriNiaPlayerView extends FrameLayout {
    /** The error codes whose clip needs an adult's sign-in or certification. */
    public static final List<String> ADULT_ERROR_CODES = Arrays.asList("NeedAuth18", "NeedAuth19", "AgeLimited18",
            "AgeLimited19", "Need19Login", "NeedAuthLive19", "AgeLimitedLive19");

    public PlayerPresenter playerPresenter;
    /** The layer over the video; it holds the controller's container. */
    public final OverlayView overlayView;
    public final FrameLayout controllerView;
    public final FrameLayout additionalContainer;
    public PlayerEvents playerListener;
    public final ControllerManager controllerManager = new ControllerManager();
    /** The host's trackers of the user's clicks on the player. */
    public final List<ClickEventTracker> clickEventTrackers = new ArrayList<>();
    /** What the shown controller's buttons and seek bar ask of the player. */
    public final PlayerControllerView.Listener controllerActions = new ControllerActions();
    public ErrorInterceptor errorInterceptor;
    public PlayerConfig playerSettings;
    public boolean debugMode;
    public boolean nonScale;
    private final Observer<Throwable> errorObserver = error -> {
        if (error != null) {
            onPlayerError(error);
        }
    };
    /** How long a clip's rating shows over it once its content plays. */
    public static final long RATING_SHOW_MILLIS = 5000L;
    /** The clip's rating over the video, while its view model shows it. */
    public RatingView ratingView;
    /** Whether the shown controller's controls are up: the rating waits until they hide (PlayerViewListener's ratingDismissed). */
    private boolean controlsShown;
    private final Observer<Rating> ratingObserver = rating -> showRatingView(this);
    private final Observer<RatingViewModel.ViewState> ratingStateObserver = state -> {
        if (ratingView != null) {
            ratingView.setVisibility(state == RatingViewModel.ViewState.SHOW ? View.VISIBLE : View.GONE);
        }
    };
    /** The type of the controller shown last: a video of the other type (a live after a clip) shows its own. */
    private String shownControllerType;
    private final Observer<Boolean> playingObserver = playing -> {
        String type = playerPresenter.isLive() ? "LIVE_CONTROL_TYPE" : "VOD_CONTROL_TYPE";
        if (Boolean.TRUE.equals(playing) && !playerPresenter.adPlaying
                && (SyriNiaPlayerView.this.controllerView.getChildCount() == 0 || !type.equals(shownControllerType))) {
            showRegisteredView(type);
        }
        showRatingView(this);
        if (playerListener != null && playing != null) {
            if (playing) {
                playerListener.onPlay();
            } else {
                playerListener.onPause();
            }
        }
    };
    /** While an ad plays, the ad's own controller (skip, click-through) takes the controller's place. */
    private final Observer<Boolean> adObserver = ad -> {
        FrameLayout controllers = SyriNiaPlayerView.this.controllerView;
        if (Boolean.TRUE.equals(ad)) {
            MonetAdControllerView adController = new MonetAdControllerView(getContext());
            adController.setAdLayoutListener(new AdActions());
            adController.setListener(controllerActions);
            controllers.removeAllViews();
            controllers.addView(adController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adController.setPresenter(playerPresenter);
        } else if (controllers.getChildAt(0) instanceof MonetAdControllerView) {
            controllers.removeAllViews();
        }
    };
    private final Observer<Boolean> endedObserver = ended -> {
        if (Boolean.TRUE.equals(ended) && playerPresenter.purchase != null) {
            showPurchase(playerPresenter.purchase);
        } else if (Boolean.TRUE.equals(ended)) {
            showRegisteredView(playerPresenter.isLive() ? "LIVE_FINISHED_TYPE" : "VOD_FINISHED_TYPE");
        }
        if (playerListener != null && Boolean.TRUE.equals(ended)) {
            playerListener.onFinish();
        }
    };
    /** A live's meta (title, channel, view count) reaches the host's listener as it loads. */
    private final Observer<LiveMetaData> liveMetaObserver = meta -> {
        if (playerListener != null && meta != null && playerPresenter.isLive()) {
            playerListener.onLiveChanged(meta);
        }
    };
    /** A clip's meta (title, channel) reaches the host's listener as it loads. */
    private final Observer<ClipMetaData> clipMetaObserver = meta -> {
        if (playerListener != null && meta != null && !playerPresenter.isLive()) {
            playerListener.onClipChanged(meta);
        }
    };
    private final Observer<Boolean> preparedObserver = prepared -> {
        if (playerListener != null && Boolean.TRUE.equals(prepared)) {
            playerListener.onPrepared();
        }
    };

    public SyriNiaPlayerView(Context context) {
        this(context, null);
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayView = new OverlayView(context);
        controllerView = new FrameLayout(context);
        controllerView.setId(R.id.frame_player_controller_container);
        overlayView.addView(controllerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        additionalContainer = new FrameLayout(context);
        additionalContainer.setId(R.id.layout_additional_container);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(additionalContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindPresenter(new PlayerPresenter(context));
        setOnTouchListener(new PlayerTouchListener(this));
    }

    /** A tap on the video (where no button takes it) shows the hidden controller, or hides it while shown. */
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (SyriNiaPlayerView.this.controllerView.getChildAt(0) instanceof PlayerControllerView) {
                ((PlayerControllerView) SyriNiaPlayerView.this.controllerView.getChildAt(0)).toggle();
            }
            return true;
        }
    };
    private final Lazy<GestureDetectorCompat> gestureDetector = LazyKt.lazy(new GestureDetectorProvider(this));

    public static GestureDetectorCompat gestureDetectorOf(SyriNiaPlayerView view) {
        return view.gestureDetector.getValue();
    }

    /** The view shows presenter's state and tells the host's listener of it. */
    private void bindPresenter(PlayerPresenter presenter) {
        playerPresenter = presenter;
        presenter.error.observeForever(errorObserver);
        presenter.playerLiveData.isAd.observeForever(adObserver);
        presenter.playerLiveData.isPlaying.observeForever(playingObserver);
        presenter.playerLiveData.isEnded.observeForever(endedObserver);
        presenter.adState.isPrepared.observeForever(preparedObserver);
        presenter.playerLiveData.liveMetaData.observeForever(liveMetaObserver);
        presenter.playerLiveData.clipMetaData.observeForever(clipMetaObserver);
        presenter.ratingViewModel.getRating().observeForever(ratingObserver);
        presenter.ratingViewModel.getViewState().observeForever(ratingStateObserver);
    }

    private void unbindPresenter() {
        playerPresenter.error.removeObserver(errorObserver);
        playerPresenter.playerLiveData.isAd.removeObserver(adObserver);
        playerPresenter.playerLiveData.isPlaying.removeObserver(playingObserver);
        playerPresenter.playerLiveData.isEnded.removeObserver(endedObserver);
        playerPresenter.adState.isPrepared.removeObserver(preparedObserver);
        playerPresenter.playerLiveData.liveMetaData.removeObserver(liveMetaObserver);
        playerPresenter.playerLiveData.clipMetaData.removeObserver(clipMetaObserver);
        playerPresenter.ratingViewModel.getRating().removeObserver(ratingObserver);
        playerPresenter.ratingViewModel.getViewState().removeObserver(ratingStateObserver);
    }

    /**
     * This view takes over presenter, playing on (the popup or radio player's video comes back to
     * the screen); its own presenter is released.
     */
    public void replacePresenter(PlayerPresenter presenter) {
        if (presenter == playerPresenter) {
            return;
        }
        unbindPresenter();
        playerPresenter.releasePlayer(false);
        bindPresenter(presenter);
    }

    /** Hands this view's presenter (still playing) to another view; this view gets a new one. */
    public PlayerPresenter detachPresenter() {
        PlayerPresenter presenter = playerPresenter;
        unbindPresenter();
        bindPresenter(new PlayerPresenter(getContext()));
        return presenter;
    }

    /** The host's error interceptor may take an error (a login it starts); otherwise it shows. */
    private void onPlayerError(Throwable error) {
        if (playerListener != null) {
            playerListener.onError(error instanceof KatzException ? ((KatzException) error).status : 0, 0);
        }
        if (errorInterceptor == null || !errorInterceptor.intercept(error)) {
            showError(error);
        }
    }

    /** Covers the player with the error's overlay and message. */
    public BaseErrorView showError(Throwable error) {
        String code = error instanceof KatzException ? ((KatzException) error).getErrorCode() : "";
        String message = error instanceof KatzException ? error.getMessage() : getContext().getString(R.string.syrinia_error_network);
        // the server's page for the viewer's check (an adult's age check), when it names one
        String checkUrl = error instanceof KatzException ? ((KatzException) error).data.getCheckUrlForPlayer() : null;
        BaseErrorView errorView;
        if (ADULT_ERROR_CODES.contains(code)) {
            AdultErrorView adultErrorView = new AdultErrorView(getContext(), null, 0);
            adultErrorView.setCode(code);
            adultErrorView.setViewCertificationView(checkUrl != null);
            errorView = adultErrorView;
        } else {
            errorView = new NormalErrorView(getContext(), null, 0, 0);
        }
        errorView.setMessage(message);
        errorView.setPlayerPresenter(playerPresenter);
        errorView.setListener(new ErrorActions(errorView, checkUrl));
        addOverlay(errorView);
        return errorView;
    }

    /** A paid clip's preview has ended: the purchase cover offers the clip's purchase page, or the preview again. */
    private void showPurchase(com.kakao.tv.player.model.katz.PurchaseData purchase) {
        View view = showRegisteredView("PURCHASE_TYPE");
        if (!(view instanceof app.player.error.BaseControllerView)) {
            return;
        }
        app.player.error.BaseControllerView cover = (app.player.error.BaseControllerView) view;
        cover.setLink(purchase.getPurchaseLink(), purchase.getGuideMessage(), true);
        cover.listener = new app.player.error.BaseControllerView.ControllerListener() {
            @Override
            public void onClose() {
                if (playerListener != null) {
                    playerListener.onClose();
                }
            }

            @Override
            public void onRetry() {
                removeOverlay(false);
                reload();
            }

            @Override
            public void onMessage(String purchaseLink) {
                if (playerListener != null) {
                    playerListener.onPurchaseClick(purchaseLink);
                }
            }

            @Override
            public void onMiniControllerChanged(boolean visible) {
            }
        };
    }

    /**
     * Once a clip, when its content plays with its controls hidden and its meta has a rating, the rating shows over the video for
     * RATING_SHOW_MILLIS (its view model counts down, then it disappears).
     */
    public static void showRatingView(SyriNiaPlayerView view) {
        PlayerPresenter presenter = view.playerPresenter;
        RatingViewModel model = presenter.ratingViewModel;
        if (model.getRating().getValue() == null || model.getDismissed() || presenter.adPlaying || view.controlsShown
                || !Boolean.TRUE.equals(presenter.playerLiveData.isPlaying.getValue())) {
            return;
        }
        model.setDismissed(true);
        if (view.ratingView != null) {
            view.removeView(view.ratingView);
        }
        view.ratingView = new RatingView(view.getContext(), null, 0);
        view.addView(view.ratingView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.ratingView.setCommonViewModel(presenter.screenState);
        view.ratingView.setVideoRatingViewModel(model);
        model.setRemainingMillis(RATING_SHOW_MILLIS);
        model.onShow();
    }

    /**
     * The age check's answer to the adult cover's certification: passed, the cover says so and its next tap loads the
     * clip again; refused (refusal), the cover shows the refusal and offers the check again.
     */
    public void showCertificationResult(Throwable refusal) {
        if (!(additionalContainer.getChildAt(0) instanceof AdultErrorView)) {
            return;
        }
        AdultErrorView cover = (AdultErrorView) additionalContainer.getChildAt(0);
        if (refusal == null) {
            cover.showCertificationComplete();
        } else {
            cover.setMessage(refusal.getMessage());
        }
    }

    public static PlayerPresenter presenterOf(SyriNiaPlayerView view) {
        return view.playerPresenter;
    }

    /** Opens url unless the host's listener takes it. */
    public static void openLink(SyriNiaPlayerView view, String url) {
        PlayerEvents listener = view.playerListener;
        if (listener == null || listener.shouldOpenUrl(url)) {
            IntentUtils.openLink(view.getContext(), url);
        }
    }

    public void setPlayerListener(PlayerEvents playerListener) {
        this.playerListener = playerListener;
    }

    public void loadVideo(String clipLinkId) {
        removeOverlay(false);
        playerPresenter.loadVideo(clipLinkId);
    }

    /** Loads the request's live or clip in its quality (the settings' default); without autoPlay it waits for play(). */
    public void loadVideo(com.kakao.tv.player.model.VideoRequest request, boolean autoPlay) {
        if (request.getVideoProfile() != null) {
            playerPresenter.videoProfile = request.getVideoProfile();
        }
        if (request.getType() != com.kakao.tv.player.model.enums.VideoType.LIVE) {
            loadVideo(request.getLinkId(), autoPlay);
            return;
        }
        playerPresenter.autoPlay = autoPlay;
        removeOverlay(false);
        playerPresenter.loadLive(request.getLinkId());
    }

    /** Loads a clip; without autoPlay it waits for play() (e.g. until mobile data is allowed). */
    public void loadVideo(String clipLinkId, boolean autoPlay) {
        playerPresenter.autoPlay = autoPlay;
        removeOverlay(false);
        playerPresenter.loadVideo(clipLinkId);
    }

    public void play() {
        playerPresenter.resumeWithFocus();
    }

    public void pause() {
        playerPresenter.pause();
    }

    public boolean isPlaying() {
        return playerPresenter.isPlaying();
    }

    public long getCurrentPosition() {
        return playerPresenter.getCurrentPosition();
    }

    public boolean isVodPlayer() {
        return playerPresenter.isVod();
    }

    public void release() {
        playerPresenter.release();
    }

    public String getCurrentLinkId() {
        return playerPresenter.linkId;
    }

    /** The host's activity starts again; the host resumes playback itself (play) if it was playing. */
    public void onActivityStart() {
    }

    /** The host's activity is no longer visible: playback pauses. */
    public void onActivityStop() {
        playerPresenter.pause();
    }

    public void onActivityDestroy() {
        playerPresenter.release();
    }

    /** An overlay (quality, subtitle, share ...) covers the player until it is removed. */
    public void addOverlay(View overlay) {
        additionalContainer.removeAllViews();
        additionalContainer.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay; with showController the controller comes back. */
    public void removeOverlay(boolean showController) {
        additionalContainer.removeAllViews();
        if (showController) {
            showController();
        }
    }

    public boolean hasAdditionalChildren() {
        return additionalContainer.getChildCount() > 0;
    }

    public void showController() {
        overlayView.show();
        controllerView.setVisibility(View.VISIBLE);
    }

    /** The controller shows the player's current state again (after a pause or an unlock). */
    public void refreshController() {
        showController();
        if (controllerView.getChildAt(0) instanceof PlayerControllerView) {
            ((PlayerControllerView) controllerView.getChildAt(0)).show(true);
        }
        playerPresenter.playerLiveData.isPlaying.setValue(playerPresenter.isPlaying());
    }

    /** The player becomes the small player: video only, without the controller. */
    public void switchToMini() {
        playerPresenter.setScreenMode(SyriNiaEnums.ScreenMode.MINI);
        controllerManager.onScreenModeChanged(SyriNiaEnums.ScreenMode.MINI);
        overlayView.setVisibility(View.GONE);
    }

    public ScaleMode getResizeMode() {
        ScaleMode mode = playerPresenter.settingsViewModel.scaleMode.getValue();
        return mode == null ? ScaleMode.FIT : mode;
    }

    public void setResizeMode(ScaleMode resizeMode) {
        playerPresenter.settingsViewModel.scaleMode.setValue(resizeMode);
    }

    public List<VideoQuality> getVideoQualityList() {
        return playerPresenter.qualityList();
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        playerPresenter.selectQuality(videoQuality.getVideoProfile());
    }

    public List<Subtitle> getSubtitleList() {
        return playerPresenter.subtitleList();
    }

    public void setSubtitle(Subtitle subtitle) {
        playerPresenter.selectSubtitle(subtitle.getLanguageCode());
    }

    /** Radio mode: only the sound plays, and the video comes back when it ends. */
    public void setAudioOnly(boolean enable) {
        playerPresenter.setAudioOnly(enable);
    }

    /** The password of a locked video: the video loads again with it. */
    public void setPassword(String password) {
        playerPresenter.password = password;
        if (playerPresenter.linkId != null) {
            removeOverlay(false);
            reload();
        }
    }

    /** Loads the current clip or live again. */
    private void reload() {
        if (playerPresenter.isLive()) {
            playerPresenter.loadLive(playerPresenter.linkId);
        } else {
            loadVideo(playerPresenter.linkId);
        }
    }

    /** The share data of the playing video, null while its meta has none. */
    public KTVKakaoLinkData getKakaoLinkData() {
        com.kakao.tv.player.model.KakaoLinkMeta linkMeta = playerPresenter.mediaMeta.linkMeta;
        return linkMeta == null ? null : new KTVKakaoLinkData("", linkMeta.getTemplateId(), linkMeta.getTemplateArgs());
    }

    /** The ad placement this player asks the ad server for: vod_player, live_player or popup_player. */
    public void setSection(String section) {
        playerPresenter.adSection = section;
    }

    public void setPlayerSettings(PlayerConfig playerSettings) {
        this.playerSettings = playerSettings;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNonScaleOption(boolean nonScale) {
        this.nonScale = nonScale;
    }

    public void setErrorInterceptor(ErrorInterceptor errorInterceptor) {
        this.errorInterceptor = errorInterceptor;
    }

    /**
     * A view the player shows by its name: the cover (COVER_TYPE), the controllers (VOD_CONTROL_TYPE,
     * INTRO_CONTROL_TYPE, LIVE_CONTROL_TYPE), the finished overlays (VOD_FINISHED_TYPE,
     * LIVE_FINISHED_TYPE) and custom views (PURCHASE_TYPE).
     */
    public void registerFactory(Named factory) {
        controllerManager.factories.put(factory.getName(), factory);
    }

    /**
     * Shows the registered view of that name bound to the presenter: a controller in the
     * controller's container, the cover, a finished overlay or a custom view over the player. A
     * name nothing registered shows nothing.
     */
    public View showRegisteredView(String name) {
        Named factory = controllerManager.factories.get(name);
        View view = null;
        if (factory instanceof PlayerControllerView.Factory) {
            PlayerControllerView controller = ((PlayerControllerView.Factory) factory).create(getContext());
            controllerView.removeAllViews();
            controller.setListener(controllerActions);
            // it starts on screen: shown, so its auto-hide runs once it plays
            controller.showImmediately();
            // wired before it is added: its observers start on attach, with its presenter's state set
            controller.setPresenter(playerPresenter);
            controllerView.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            shownControllerType = name;
            return controller;
        } else if (factory instanceof BasePlayerView.PlayerViewFactory) {
            BasePlayerView cover = ((BasePlayerView.PlayerViewFactory) factory).createView(getContext());
            cover.setPlayerPresenter(playerPresenter);
            view = cover;
        } else if (factory instanceof AdPlayerView.OverlayViewFactory) {
            AdPlayerView overlay = ((AdPlayerView.OverlayViewFactory) factory).create(getContext());
            overlay.setListener(new OverlayActions());
            overlay.setPlayerPresenter(playerPresenter);
            view = overlay;
        } else if (factory instanceof CustomViewCreator) {
            view = ((CustomViewCreator) factory).createView(getContext());
        }
        if (view != null) {
            addOverlay(view);
        }
        return view;
    }

    public void addClickTracker(ClickEventTracker tracker) {
        if (!clickEventTrackers.contains(tracker)) {
            clickEventTrackers.add(tracker);
        }
    }

    /** What plays now, for another player (the popup) to go on from. */
    public PlaybackSnapshot getPlaybackSnapshot() {
        return new PlaybackSnapshot(playerPresenter.linkId, playerPresenter.getCurrentPosition(), playerPresenter.isPlaying());
    }

    /** Goes on with the snapshot's video from its position. */
    public void restorePlaybackSnapshot(PlaybackSnapshot snapshot) {
        if (snapshot == null || snapshot.linkId == null) {
            return;
        }
        playerPresenter.autoPlay = snapshot.playing;
        playerPresenter.loadVideo(snapshot.linkId, snapshot.positionMs);
    }

    public static final class PlaybackSnapshot {
        public final String linkId;
        public final long positionMs;
        public final boolean playing;

        public PlaybackSnapshot(String linkId, long positionMs, boolean playing) {
            this.linkId = linkId;
            this.positionMs = positionMs;
            this.playing = playing;
        }
    }

    /** The host takes an error itself by returning true; the view then shows nothing. */
    public interface ErrorInterceptor {
        boolean intercept(Throwable error);
    }

    /**
     * The controller views the host registered (by name) and the screen mode they show; leaving the mini
     * mode shows the controller's layer again.
     */
    public final class ControllerManager {
        public final Map<String, Named> factories = new LinkedHashMap<>();
        public SyriNiaEnums.ScreenMode screenMode = SyriNiaEnums.ScreenMode.NORMAL;

        public void onScreenModeChanged(SyriNiaEnums.ScreenMode screenMode) {
            if (this.screenMode == SyriNiaEnums.ScreenMode.MINI && screenMode != SyriNiaEnums.ScreenMode.MINI) {
                overlayView.show();
            }
            this.screenMode = screenMode;
        }
    }

    /** Back closes an open overlay first, otherwise the host's player closes. */
    public void dispatchBack() {
        if (hasAdditionalChildren()) {
            removeOverlay(true);
        } else if (playerListener != null) {
            playerListener.onClose();
        }
    }

    /** The ad controller's buttons: its click-through pages open, skip goes on with the break. */
    private final class AdActions implements AdLayoutListener {
        @Override
        public void onAdClick(String clickThroughUrl) {
            if (clickThroughUrl != null) {
                openLink(SyriNiaPlayerView.this, clickThroughUrl);
            }
        }

        @Override
        public void onSkipClick() {
            playerPresenter.skipAd();
        }

        @Override
        public void onTextBannerClick(String clickThroughUrl) {
            onAdClick(clickThroughUrl);
        }
    }

    /**
     * A controller's play/pause plays or pauses, its seek bar moves the position (and plays on), its full-screen
     * button asks the host to switch the screen mode, and its next, settings and share buttons ask the host for its
     * next clip, its settings and its share targets; its showing fades the clip's rating out. Its other calls reach
     * nothing the view has.
     */
    private final class ControllerActions implements PlayerControllerView.Listener {
        @Override
        public boolean isPlaying() {
            return playerPresenter.isPlaying();
        }

        @Override
        public void start() {
            play();
        }

        @Override
        public void onPlayPauseClicked() {
            pause();
        }

        @Override
        public void onSeekTo(long positionMs) {
            playerPresenter.seekToPosition(positionMs, true);
        }

        @Override
        public void onFullScreenClicked() {
            onDimChanged(controllerManager.screenMode == SyriNiaEnums.ScreenMode.FULL);
        }

        /** The full-screen button, with whether the player is full screen now. */
        @Override
        public void onDimChanged(boolean fullScreen) {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onFullScreenToggle(fullScreen);
            }
        }

        @Override
        public void onPreviousClicked() {
        }

        @Override
        public void onNextClicked() {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onNextClick();
            }
        }

        @Override
        public void onReplayClicked() {
        }

        @Override
        public void onMiniScreenClicked() {
        }

        /** The controls shown fade the clip's rating out, as it lies over their top buttons; hidden, it may show again. */
        @Override
        public void onVisibilityChanged(boolean visible) {
            controlsShown = visible;
            if (!visible) {
                showRatingView(SyriNiaPlayerView.this);
            } else if (ratingView != null && ratingView.getVisibility() == View.VISIBLE) {
                app.player.util.PlayerUtilsKt.fadeOut(ratingView, 0L, null, 3);
            }
        }

        @Override
        public void onSettingsClicked() {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onSettingsClick();
            }
        }

        @Override
        public void onCloseClicked() {
        }

        @Override
        public void onPlayingChanged(boolean playing) {
        }

        @Override
        public void onShareClicked() {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onShareClick();
            }
        }

        @Override
        public void onMuteChanged(boolean mute) {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onRemindBannerClicked() {
        }

        @Override
        public void onShowControls() {
        }

        @Override
        public void onBannerClicked() {
        }
    }

    /** A finished clip's replay plays it again from its start. No built overlay calls the others. */
    private final class OverlayActions implements AdPlayerView.PlayerOverlayListener {
        @Override
        public void onPlay() {
            removeOverlay(false);
            playerPresenter.loadVideo(playerPresenter.linkId, 0);
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onClipLinkClicked(com.kakao.tv.player.model.impression.ClipLink clipLink) {
        }

        @Override
        public void onLinkTextClicked(String clipLink) {
        }

        @Override
        public void onClose() {
        }
    }

    /**
     * Retry loads the clip again; close leaves the player. Certification opens the check's page (the host runs its age
     * check and hands its answer to showCertificationResult); login asks the host to sign in, and restore to bring the
     * player back from its mini mode.
     */
    private final class ErrorActions implements BaseErrorView.ErrorListener {
        private final BaseErrorView errorView;
        private final String checkUrl;

        ErrorActions(BaseErrorView errorView, String checkUrl) {
            this.errorView = errorView;
            this.checkUrl = checkUrl;
        }

        @Override
        public void onRetry() {
            removeOverlay(false);
            reload();
        }

        @Override
        public void onMiniRetry() {
            onRetry();
        }

        @Override
        public void onClose() {
            removeOverlay(false);
            if (playerListener != null) {
                playerListener.onClose();
            }
        }

        @Override
        public void onRestore() {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onRestoreScreenMode();
            }
        }

        @Override
        public void onCertificationRequested() {
            if (checkUrl != null) {
                openLink(SyriNiaPlayerView.this, checkUrl);
            }
        }

        @Override
        public void onCertified() {
            onRetry();
        }

        @Override
        public void onLogin() {
            if (playerListener instanceof tvsdk.player.listener.PlayerListener) {
                ((tvsdk.player.listener.PlayerListener) playerListener).onLoginRequired();
            }
        }
    }
}
