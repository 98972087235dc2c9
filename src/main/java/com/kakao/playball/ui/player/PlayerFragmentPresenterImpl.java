/*
 * Runs a fragment's video player by driving a bound popup player service through the
 * IPopupPlayerService binder interface and turning its callbacks into view updates. The
 * constructor reads the fragment arguments into baseResultData. onActivityCreated starts and binds
 * the service. onServiceConnected registers the callback, then either reuses a matching radio-mode
 * stream or stops the service and calls loadPresenter. loadPresenter waits for a Surface before
 * tryLoadPlayer asks the service to prepare. Otto bus events switch streams and react to auth,
 * phone-call, quality and error changes. State shared across all of these paths includes
 * popupPlayerService, baseResultData, the link_Id_type entry in bundle, and the pause and message
 * flags.
 */
package com.kakao.playball.ui.player;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.Constants;
import com.kakao.playball.common.DefaultImageConstatns;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.event.CallStateEvent;
import com.kakao.playball.event.ChannelEvent;
import com.kakao.playball.event.HomeAccessibilityEvent;
import com.kakao.playball.event.LivePlayerChattingEvent;
import com.kakao.playball.event.LiveQualityInfoEvent;
import com.kakao.playball.event.PlayerMessageEvent;
import com.kakao.playball.event.PopPlayerEvent;
import com.kakao.playball.event.SendStreamEvent;
import com.kakao.playball.helper.rx.ToastErrorHandler;
import com.kakao.playball.midtext.MidTextBannerController;
import com.kakao.playball.midtext.MidTextBannerHelper;
import com.kakao.playball.midtext.MidTextBannerView;
import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.VideoOrientationType;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveLinkResult;
import com.kakao.playball.domain.model.live.LiveStat;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.chat.widget.PDInfoView;
import com.kakao.playball.ui.player.widget.SyriNiaPlayerView;
import com.kakao.playball.ui.player.widget.ad.AdPlayerView;
import com.kakao.playball.ui.player.widget.controller.PlayerControllerView;
import com.kakao.playball.ui.service.IPopupPlayerService;
import com.kakao.playball.ui.service.IPopupPlayerServiceCallback;
import com.kakao.playball.ui.service.PopupPlayerService;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LikeUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.kakao.playball.utils.TimeCompareUtils;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.viewmodel.RelateClipListViewModel;
import com.kakao.playball.viewmodel.factory.SettingPrefFactory;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.kakao.tv.player.ad.model.TextBanner;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.phrase.Phrase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Almost every view access goes through the overridden hasView, which also requires a player view.
 * Callers that pass that check can therefore use getPlayerView, getAdPlayerView and
 * getPlayerControllerView without further null checks.
 */
public class PlayerFragmentPresenterImpl extends FragmentPresenter<PlayerFragmentView>
        implements PlayerPresenter, PDInfoView.OnPDInfoViewListener, BaseDialogFragment.OnAvailableChangedListener {

    /**
     * Taken from fragment.getContext() when the presenter is built. It is used for string
     * resources, starting and binding the service, and navigation.
     */
    public Context context;
    /*
     * injected
     * */
    public SettingPref settingPref;
    public Bus bus;
    public LiveLinkProvider liveLinkProvider;
    public ClipLinkProvider clipLinkProvider;
    public ChannelProvider channelProvider;
    public UserProvider userProvider;
    public AuthPref authPref;
    public TemporaryPref temporaryPref;
    public RelateClipListViewModel relateClipListViewModel;
    public PlayerStateViewModel playerStateViewModel;
    public PlayerSizeViewModel playerSizeViewModel;
    public PlayerCompleteViewModel playerCompleteViewModel;
    public KakaoOpenSDK kakaoOpenSDK;
    public Tracker tracker;
    public BaseResultData baseResultData;
    /**
     * Every Rx request and the live-stat stream are added here. onDestroy clears them all at once.
     */
    public CompositeDisposable subscription;
    /**
     * Holds the fragment's arguments. Both stream handlers rewrite its link_Id_type entry, so
     * getLinkIdType always reports the type of the current stream rather than the one the fragment
     * started with.
     */
    public Bundle bundle;
    public SimpleRequestProvider simpleRequestProvider;
    // Player
    public boolean fullScreenMode;
    public int prevTopPlayerSize;

    /**
     * Set when call state 1 stops playback. On call state 0, playback resumes only if this flag is
     * set, so a call that ends does not start a stream the user never had running.
     */
    public boolean stoppedByPhoneCall;
    /**
     * Becomes true once an error or completion message has been shown. While true, it blocks
     * further error messages and the chat and playback resume in onStart and onResume.
     * tryLoadPlayer clears it for each new load.
     */
    public boolean lastMsgShown;
    /**
     * Set in onPause when the ad was playing. onResume then resumes the ad instead of the content
     * stream and clears the flag.
     */
    public boolean adPausedBySystem;
    /**
     * Set by pause() and by a headset unplug. While true, onResume and the end of a phone call do
     * not auto-play. It is cleared when the service reports onResumed.
     */
    public boolean livePausedByUser;
    /**
     * Starts as true in the constructor. It stays true until onStart and becomes true again in
     * onStop. Call-end resume checks it.
     */
    public boolean fragmentStopped;
    /**
     * Created lazily by getLiveStatPublishSubject. Each value pushed into it asks for a live-stat
     * refresh, debounced.
     */
    public PublishSubject<String> liveStatPublishStat;
    /**
     * Non-null only while a double-tap seek window is open. Taps that arrive during that window
     * add to moveToSecVector instead of seeking.
     */
    public Timer seekTimer = null;
    /**
     * Set by setAuthCheckState and passed into the age alerts in onAgeLimited. It is cleared there
     * and in onStop, so it applies to at most one age-limit response.
     */
    public boolean authCheckState;
    /**
     * Signed number of seconds gathered from double taps. A negative value seeks backward, a
     * positive value forward, and zero means no pending seek.
     */
    public int moveToSecVector = 0;
    public MidTextBannerController midTextBannerController;
    // popup player part
    public IPopupPlayerService popupPlayerService = null;
    public AudioManager audioManager;
    /**
     * Set by setLivePlayerSurface and released by resetLivePlayerSurface. While it is null, play
     * and loadPresenter postpone loading.
     */
    public Surface playerSurface;
    /**
     * Records that a load was asked for before a surface existed. setLivePlayerSurface runs the
     * postponed load once a surface arrives.
     */
    public boolean loadPresenterWhenSurfaceReady = false;

    /**
     * The latest quality list from LiveQualityInfoEvent. stopPlayer sets it to null, so an old
     * stream's qualities are never offered for a new one.
     */
    public List<QualityInfo> qualityInfo;
    /**
     * Net count of dialog fragments that reported themselves as available. Each true adds one and
     * each false subtracts one.
     */
    public int dialogFragmentAvailableCount = 0;

    /**
     * Recomputed on every seek from the mid-text banner controller. While true, onMediaTime skips
     * starting the banner.
     */
    public boolean isOverSeekingMidTextBanner = false;

    /**
     * View models are scoped to the fragment, so they outlive view recreation and are shared with
     * whatever else uses the same fragment scope.
     */
    public PlayerFragmentPresenterImpl(@NonNull Fragment fragment,
                                       @NonNull SettingPref setting,
                                       @NonNull Bus rxBus,
                                       @NonNull LiveLinkProvider liveLinkProvider,
                                       @NonNull ClipLinkProvider clipLinkProvider,
                                       @NonNull ChannelProvider channelProvider,
                                       @NonNull UserProvider userProvider,
                                       @NonNull AuthPref authPref,
                                       @NonNull TemporaryPref temporaryPref,
                                       @NonNull CompositeDisposable compositeDisposable,
                                       @NonNull KakaoOpenSDK kakaoOpenSDK,
                                       @NonNull Tracker tracker,
                                       @NonNull SimpleRequestProvider simpleRequestProvider) {

        this.relateClipListViewModel = ViewModelProviders.of(fragment, new SettingPrefFactory(setting))
                .get(RelateClipListViewModel.class);
        // Related clips reach the view only when one is attached. A list that arrives with no view
        // is dropped here, but getRelateClipLinks can still read it from the LiveData.
        this.relateClipListViewModel.getRelateClipLink().observe(fragment, clipLinks -> {
            if (hasView()) {
                getView().bindRelateClipLinks(clipLinks);
            }
        });
        this.playerStateViewModel =
                ViewModelProviders.of(fragment).get(PlayerStateViewModel.class);
        // Mirrors each chat-mode change from the view model into the settings preference, skipping
        // nulls. isChatModeOnOffState reads the value back, defaulting to true.
        this.playerStateViewModel.getChatModeOnOffStateLiveData().observe(fragment, chatModeOnState -> {
            if (chatModeOnState != null) {
                setting.chatModeOnOffState().put(chatModeOnState);
            }
        });
        this.playerSizeViewModel =
                ViewModelProviders.of(fragment).get(PlayerSizeViewModel.class);
        this.playerCompleteViewModel =
                ViewModelProviders.of(fragment).get(PlayerCompleteViewModel.class);

        this.context = fragment.getContext();
        this.subscription = compositeDisposable;
        this.tracker = tracker;
        this.kakaoOpenSDK = kakaoOpenSDK;
        // bundle must be assigned before getLinkIdType is called, because that method reads
        // link_Id_type from it. A missing key defaults to 0, which selects the LIVE_LINK parcel.
        // If the type is neither 0 nor 1, or the parcel is absent, baseResultData stays null.
        if (fragment.getArguments() != null) {
            this.bundle = fragment.getArguments();
            // link id type 1: clip, 0: live
            if (getLinkIdType() == 1) {
                ClipLink clipLink = fragment.getArguments().getParcelable("CLIP_LINK");
                if (clipLink != null) {
                    this.baseResultData = new ClipLinkResult();
                    this.baseResultData.setLinkData(clipLink);
                }
            } else if (getLinkIdType() == 0) {
                LiveLink liveLink = fragment.getArguments().getParcelable("LIVE_LINK");
                if (liveLink != null) {
                    this.baseResultData = new LiveLinkResult();
                    this.baseResultData.setLinkData(liveLink);
                }
            }

        }

        this.bus = rxBus;
        this.settingPref = setting;
        this.liveLinkProvider = liveLinkProvider;
        this.clipLinkProvider = clipLinkProvider;
        this.channelProvider = channelProvider;
        this.userProvider = userProvider;
        this.simpleRequestProvider = simpleRequestProvider;
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;

        this.stoppedByPhoneCall = false;
        this.lastMsgShown = false;
        this.adPausedBySystem = false;
        this.livePausedByUser = false;
        // Treated as stopped until onStart runs, so a call-end event before then cannot trigger
        // play.
        this.fragmentStopped = true;
        this.authCheckState = false;
    }

    /*
     * service callback
     * */

    public final IPopupPlayerServiceCallback callback = new IPopupPlayerServiceCallback.Stub() {

        // Stays -1 until the first onPrepared. updateMediaTimeInfoView treats -1 as zero elapsed
        // time when it builds the live clock.
        private long elapseFromLiveStartMs = -1;

        // For a live stream (type 0) with link data, this measures how far the current time is
        // from the stream's start time. Any other stream type, or missing data, gives 0. A
        // Long.MAX_VALUE result from diffMs is also replaced with 0, so adding it to the live
        // position cannot wrap around.
        private long resetElapseFromLiveStartMs() {
            if ((baseResultData == null || getStreamType() != 0)) {
                elapseFromLiveStartMs = 0;
            } else {
                elapseFromLiveStartMs = TimeCompareUtils.diffMs(baseResultData.getStartTime(), TimeCompareUtils.getCurrentTimeFormat());
                if (elapseFromLiveStartMs == Long.MAX_VALUE) {
                    elapseFromLiveStartMs = 0;
                }
            }
            return elapseFromLiveStartMs;
        }

        @Override
        public void onMediaTime(long now, long position, long buffered, long duration, long live) {
            // Refreshes the seek bar and time text on each tick. It then lets the mid-text banner
            // decide whether to start, except while the user is seeking or after a seek that
            // canStart flagged.
            if (!hasView()) return;

            updateMediaTimeInfoView(position, buffered, duration, live, elapseFromLiveStartMs);

            if (midTextBannerController != null && !playerStateViewModel.isSeeking()) {
                if(isOverSeekingMidTextBanner) {
                    return;
                }
                midTextBannerController.startIfNeed(position, duration);
            }

        }

        @Override
        public void onStartPreparing() {
            if (hasView()) {
                getPlayerControllerView().hideControllerImmediately();
                getView().showLoading();
            }
        }

        // When the ad view is showing, content is paused so the ad plays first. pause() also sets
        // livePausedByUser, so onResume will not auto-play content until the service reports
        // onResumed. Chat is joined for live (0) and linear (1) streams, not clips. The elapsed
        // time is reset even without a view, so the next onMediaTime uses fresh timing.
        @Override
        public void onPrepared() throws RemoteException {
            if (hasView()) {
                if (getAdPlayerView() != null && getAdPlayerView().isShown()) {
                    pause();
                }

                if (popupPlayerService.isPrerollCompleted()) {
                    showPlayerGuideView();
                }

                keepScreen(true);
                getView().onPreparedState();
                getPlayerView().hidePwInputDlg();
                getAdPlayerView().startContentPlayer();

                switch (getStreamType()) {
                    case 0:
                    case 1:
                        joinChat();
                        break;
                    case 2:
                        break;
                }
            }
            resetElapseFromLiveStartMs();
        }

        // Clears the user-pause flag, because the service itself reports that playback restarted.
        // The screen stays on unless the completion view model says playback has already finished.
        @Override
        public void onResumed() {
            if (hasView()) {
                livePausedByUser = false;
                if (!playerCompleteViewModel.isCompletedInternal()) {
                    keepScreen(true);
                }
                getPlayerControllerView().showPauseBtn();
            }
            if (midTextBannerController != null) {
                midTextBannerController.resume();
            }
        }

        // The screen is allowed to turn off only if the ad player is not playing. A paused content
        // stream behind a running ad keeps the screen on.
        @Override
        public void onPaused() {
            if (hasView()) {
                if (!getAdPlayerView().isPlaying()) {
                    keepScreen(false);
                }
                getPlayerControllerView().showPlayBtn();
            }
            if (midTextBannerController != null) {
                midTextBannerController.pause();
            }
        }

        // Applies only to live streams. A positive percent shows formatted text. Zero or a
        // negative percent shows an empty string; a negative value is also logged as a network
        // retry.
        @Override
        public void onBuffering(int percent) throws RemoteException {
            if (hasView()) {
                if (popupPlayerService.getStreamType() == 0) {
                    String bufferingInfo = "";
                    if (percent > 0) {
                        bufferingInfo =
                            Phrase.from(context, R.string.player_buffering_info)
                                  .put("percent", percent)
                                  .format()
                                  .toString();
                    } else if (percent < 0) {
                        Timber.d("onBuffering by network error. retry...");
                    }
                    getPlayerView().showBufferingInfo(bufferingInfo);
                }
            }
        }

        @Override
        public void onBufferingEnd() {
            if (hasView()) {
                getView().hideLoading();
                getPlayerView().hideBufferingInfo();
                getView().showControllerIfShowing();
            }
        }

        // Asks the state view model to show a login message, with code 1001 when adult permission
        // is needed and code 1000 otherwise.
        @Override
        public void onNeedLogin(boolean needAdultPermission) {
            if (needAdultPermission) {
                playerStateViewModel.showLoginMessage(1001);
            } else {
                playerStateViewModel.showLoginMessage(1000);
            }
        }

        // For clips (type 2), the dialog type is 0 when the age type is AGE_18 and 1 otherwise.
        // Every other stream type uses dialog type 2.
        @Override
        public void onNeedAuthUpdate(@NonNull String info, @NonNull String extra) throws RemoteException {
            if (hasView()) {
                if (popupPlayerService.getStreamType() == 2) {
                    getView().showAdultCheckDlg(baseResultData.getAgeType() == AgeType.AGE_18 ? 0 : 1, info, extra);
                } else {
                    getView().showAdultCheckDlg(2, info, extra);
                }
            }
        }

        // Clips get the adult alert with their age type, and other streams get the tough alert.
        // authCheckState is consumed here whether or not a view is attached.
        @Override
        public void onAgeLimited() throws RemoteException {
            if (hasView()) {
                if (popupPlayerService.getStreamType() == 2) {
                    getView().showAdultAlert(authCheckState, baseResultData.getAgeType());
                } else {
                    getView().showToughAlert(authCheckState);
                }
            }

            authCheckState = false;
        }

        // Shows only the first error for a load, because lastMsgShown is not cleared until the
        // next tryLoadPlayer. Chat is removed even when no view is attached.
        @Override
        public void onErrorMsg(String msg) {
            if (!lastMsgShown) {
                lastMsgShown = true;

                removeChat();
                if (hasView()) {
                    getView().showPlayerErrorMessage(msg);
                    keepScreen(false);
                }
            }
        }

        // Any playing ad is paused before the mobile-data alert so that it does not keep using
        // data behind the dialog.
        @Override
        public void onMobileDataAlert() {
            if (hasView()) {
                if (getAdPlayerView() != null && getAdPlayerView().isPlaying()) {
                    getAdPlayerView().pause();
                }
                getView().showLteModeAlert();
            }
        }

        // A sec value of -1 hides the pre-midroll countdown. Any other value is passed to the view
        // as the seconds to show.
        @Override
        public void onBeforeMidrollSec(int sec) {
            if (hasView()) {
                if (sec != -1) {
                    getView().showBeforeMidrollMsg(sec);
                } else {
                    getView().hideBeforeMidrollMsg();
                }
            }
        }

        // Hands the ad tag to the ad view. As in onPrepared, chat is joined for live and linear
        // streams; that happens through the bus even when no view is attached.
        @Override
        public void onRequestAd(String adTag) {
            if (hasView()) {
                getView().hideLoading();
                getPlayerView().hidePwInputDlg();
                getAdPlayerView().requestAd(adTag);
            }
            switch (getStreamType()) {
                case 0:
                case 1:
                    joinChat();
                    break;
                case 2:
                    break;
            }
        }

        // A changed password is shown together with the invalid-password message, so the user
        // knows the previous entry failed.
        @Override
        public void onNeedPassword(boolean changedPassword) {
            if (hasView()) {
                getPlayerView().showPwInputDlg();
                if (changedPassword) {
                    getPlayerView().showInvalidPwMessage();
                }
            }
        }

        @Override
        public void onMidrollBadge(boolean show) {
            if (hasView()) {
                if (show) {
                    getView().showMidrollAdBadge();
                } else {
                    getView().hideMidrollAdBadge();
                }
            }
        }

        // For live and linear streams, chat is removed only once through lastMsgShown, and the
        // completion view is always shown. For clips, the completion view appears only if the ad
        // view's endContentsPlayer returns false and no ad is visible. The clock is then reset to
        // zero over the clip duration. Any pending double-tap seek timer is released so it cannot
        // fire after the end.
        @Override
        public void onComplete(String msg) throws RemoteException {
            if (hasView()) {
                int type = getStreamType();
                switch (type) {
                    case 0:
                    case 1:
                        if (!lastMsgShown) {
                            lastMsgShown = true;
                            removeChat();
                        }
                        playerStateViewModel.setChatNewMessage(false);
                        getView().onComplete(msg);
                        break;
                    case 2:
                        if (!getAdPlayerView().endContentsPlayer() && !isAdPlayerShown()) {
                            getView().onComplete(msg);
                        }
                        getPlayerControllerView().setTimeText(FormatUtils.getMediaTimeFormat(0),
                                FormatUtils.getMediaTimeFormat(popupPlayerService.getDuration()));
                        getPlayerControllerView().hideControllerImmediately();
                        break;
                }
            }

            if (seekTimer != null) {
                seekTimer.release();
                seekTimer = null;
            }
        }

        @Override
        public void onShowClipAgeLimitWarning() {
            if (hasView()) {
                getView().hideLoading();
                getView().showClipAdultWarningView();
            }
        }

        // mediaAvailable chooses whether the loading overlay is hidden or shown while the quality
        // switches.
        @Override
        public void onBeforeQualityChange(boolean mediaAvailable) {
            Timber.d("onBeforeQualityChange %b", mediaAvailable);
            if (hasView()) {
                if (mediaAvailable) {
                    Timber.d("onBeforeQualityChange hide loading");
                    getView().hideLoading();
                } else {
                    Timber.d("onBeforeQualityChange show loading");
                    getView().showLoading();
                }
            }
        }

        @Override
        public void onAspectRatioChanged(float aspectRatio, int career, int track) {
            if (hasView()) {
                getView().changeTextureViewAspectRatio(aspectRatio, career, track);
            }
        }

        // A playing ad is paused first. Otherwise, playing content is paused and marked as
        // user-paused, so onResume will not restart it, and the controller is shown so the play
        // button is visible.
        @Override
        public void onHeadsetUnplugged() {
            if (hasView() && getAdPlayerView().isShown() && getAdPlayerView().isPlaying()) {
                getAdPlayerView().pause();
            } else if (isPlaying()) {
                pauseLive();
                livePausedByUser = true;
                if (hasView()) {
                    getView().showController();
                }
            }
        }
    };

    /*
     * service connection
     * */

    public final ServiceConnection connection = new ServiceConnection() {

        // Builds the same play bundle as tryLoadPlayer and asks the service whether it already
        // holds this link. baseResultData must be set by this point. A matching link in radio mode
        // is taken over without restarting: the chat password, the radio view, the play/pause
        // button, the link metadata and screen-on are all synced, then the method returns. A
        // different link drops any saved mid-text controller. Every other case stops the service,
        // hands it the current surface and reloads through loadPresenter.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (service != null) {
                popupPlayerService = IPopupPlayerService.Stub.asInterface(service);

                try {
                    popupPlayerService.registerCallback(callback);
                    Bundle playData = new Bundle();
                    playData.putLong("link_Id_type", baseResultData.isClipData() ? 1L : 0L);
                    playData.putParcelable(baseResultData.isClipData() ? "CLIP_LINK" : "LIVE_LINK", (Parcelable) baseResultData.getLinkData());
                    if (popupPlayerService.isSameLinkIdVideo(playData)) {
                        if (popupPlayerService.isRadioMode()) {
                            playerStateViewModel.setChattingPassword(popupPlayerService.getPassword());
                            if (hasView()) {
                                getView().hideThumbnailImage();
                                getView().hideLoading();
                                getView().showRadioModeView();
                                if (popupPlayerService.isPlaying()) {
                                    getPlayerControllerView().showPauseBtn();
                                } else {
                                    getPlayerControllerView().showPlayBtn();
                                }
                            }
                            updateStreamLink(baseResultData);
                            keepScreen(true);
                            return;
                        }
                    } else {
                        MidTextBannerHelper.INSTANCE.setSavedController(null);
                    }

                    popupPlayerService.stop();
                    popupPlayerService.setSurface(playerSurface);
                    loadPresenter();
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        }

        // Unregisters the callback. popupPlayerService keeps its reference.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (popupPlayerService != null) {
                try {
                    popupPlayerService.unregisterCallback(callback);
                } catch (RemoteException re) {
                    Timber.e(re, re.getMessage());
                }
            }
        }
    };

    /**
     * Example: two dialogs become available and one goes away, so the count is 1 and
     * hasDialogFragment returns true.
     */
    @Override
    public void OnAvailableChanged(boolean isAvailable) {
        dialogFragmentAvailableCount += isAvailable? 1 : -1;
    }

    public boolean hasDialogFragment() {
        return dialogFragmentAvailableCount > 0;
    }

    /**
     * Depends on getView being non-null, so callers check hasView first.
     */
    @NonNull
    private AdPlayerView getAdPlayerView() {
        return getView().getAdPlayerView();
    }

    /**
     * Does nothing when no controller exists. Otherwise the controller is detached from its view
     * before being dropped, and the banner view is hidden.
     */
    private void removeMidTextComponent() {
        if (midTextBannerController != null) {
            midTextBannerController.setMidTextBannerView(null);
            midTextBannerController = null;

            MidTextBannerView midTextBannerView = getPlayerControllerView().getMidTextBannerView();
            if (midTextBannerView != null) {
                midTextBannerView.gone();
            }
        }
    }

    /**
     * Entering full screen applies the stored full-screen scale mode. For live links, it also
     * pushes the saved chat on/off preference into the view model before the view switches layout.
     */
    private void setFullScreenModeInternal(boolean fullScreenMode) {

        if (this.fullScreenMode != fullScreenMode) {
            this.fullScreenMode = fullScreenMode;

            if (hasView()) {
                if (fullScreenMode) {
                    int mode = settingPref.scaleModeFullScreen()
                            .get();

                    getPlayerView().setScalingMode(mode);
                    if (isLinkIdTypeLive()) {
                        playerStateViewModel.setChatModeOnOffState(isChatModeOnOffState());
                    }
                    getView().setFullScreen();
                } else {
                    getView().setNormalScreen();
                }
            }
        }
    }

    private void showTalkAccountAdvice() {
        if (hasView()) {
            getView().showTalkAccountAdvice();
        }
    }

    /**
     * Only live data can join chat. The password comes from the service when one is connected; on
     * remote failure or with no service, it stays empty. The join event (code 1) is posted only
     * when the view model says chat is not already connected, so repeated calls from onPrepared,
     * onRequestAd and onStart do not join twice.
     */
    private void joinChat() {
        if (baseResultData == null || !baseResultData.isLiveData()) {
            return;
        }

        String chatPassword = "";
        try {
            if (popupPlayerService != null) {
                chatPassword = popupPlayerService.getPassword();
            }
        } catch (RemoteException re) {
            Timber.e(re);
        }

        if (!playerStateViewModel.isChattingConnected()) {
            bus.post(new LivePlayerChattingEvent(
                    1,
                    (LiveLink) baseResultData.getLinkData(),
                    chatPassword));
        }
    }

    /**
     * Turns chat mode on only in full screen. Outside full screen, the view model is left
     * unchanged.
     */
    private void changeChatModeState() {
        if(!isFullScreen()) {
            return;
        }

        getPlayerStateViewModel().setChatModeOnOffState(true);
    }

    /**
     * Posts chatting event code 2 with no link and no password. Both onErrorMsg and stopPlayer use
     * it.
     */
    private void removeChat() {
        bus.post(new LivePlayerChattingEvent(2, null, null));
    }

    private void loadChangeVideoLink(String linkId) {
        loadChangeVideoLink(linkId, 0);
    }

    /**
     * Re-fetches the current link as live or clip according to baseResultData. reqCode 0 from the
     * one-argument overload hits the default branch, so only the link data is refreshed.
     */
    private void loadChangeVideoLink(String linkId, int reqCode) {
        if (baseResultData == null) {
            return;
        }

        if (baseResultData.isLiveData()) {
            loadChangeLiveLink(linkId, reqCode);
        } else if (baseResultData.isClipData()) {
            loadChangeClipLink(linkId, reqCode);
        }
    }

    /**
     * The fetched result replaces the link data only if the presenter still holds live data when
     * the response arrives. Like and donation state are refreshed from it. The request code then
     * picks a follow-up: 1006 sends the cookie, 1005 subscribes unless already subscribed, and
     * 1004 offers the friend alert unless already a friend. Optional maps a null friend flag to
     * false.
     */
    private void loadChangeLiveLink(String linkId, int reqCode) {
        subscription.add(liveLinkProvider.createGetLiveLink(linkId, null,
                result -> {
                    if (baseResultData != null && baseResultData.isLiveData()) {
                        baseResultData.setLinkData(result);
                        updateStreamLink(baseResultData);
                        if (result != null && result.getLive() != null) {
                            playerStateViewModel.setLikeState(result.getLive().getLike());
                            playerStateViewModel.setRewardCanDonationState(result.getCanDonation());
                        }

                        switch (reqCode) {
                            case 1006:
                                onCompleteLoginForSendCookie();
                                break;
                            case 1005:
                                if (result.getChannel().isSubscribe()) {
                                    if (hasView()) {
                                        getView().showSubscribeAlreadyAddedMessage();
                                    }
                                } else {
                                    onCompleteLoginForSubscribe();
                                }
                                break;
                            case 1004:
                                if (Optional.fromNullable(result.getChannel().getFriendChannel()).or(false)) {
                                    if (hasView()) {
                                        getView().showPlusFriendAlreadyAddedMessage();
                                    }
                                } else {
                                    onCompleteLoginForPlusFriend();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, Timber::e));
    }

    /**
     * Works like the live variant but has no 1006 branch and no like or donation refresh, because
     * the clip result carries none of those here.
     */
    private void loadChangeClipLink(String linkId, int reqCode) {
        subscription.add(clipLinkProvider.createGetClipLink(linkId, null,
                result -> {
                    if (baseResultData != null && baseResultData.isClipData()) {
                        baseResultData.setLinkData(result);
                        updateStreamLink(baseResultData);

                        switch (reqCode) {
                            case 1005:
                                if (result.getChannel().isSubscribe()) {
                                    if (hasView()) {
                                        getView().showSubscribeAlreadyAddedMessage();
                                    }
                                } else {
                                    onCompleteLoginForSubscribe();
                                }
                                break;
                            case 1004:
                                if (Optional.fromNullable(result.getChannel().getFriendChannel()).or(false)) {
                                    if (hasView()) {
                                        getView().showPlusFriendAlreadyAddedMessage();
                                    }
                                } else {
                                    onCompleteLoginForPlusFriend();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, Timber::e));
    }

    /**
     * The account must pass checkEnableAccount before the cookie action runs. A logged-out state
     * shows the login failure instead.
     */
    private void onCompleteLoginForSendCookie() {
        if (isLoggedIn()) {
            checkEnableAccount(() -> {
                if (hasView()) {
                    getView().sendCookieAction();
                }
            });
        } else {
            // failed login
            if (hasView()) {
                getView().showLoginFailMessage();
            }
        }
    }

    private void onCompleteLoginForSubscribe() {
        if (hasView()) {
            if (isLoggedIn()) {
                addSubscribe();
            } else {
                getView().showLoginFailMessage();
            }
        }
    }

    private void onCompleteLoginForPlusFriend() {
        if (hasView()) {
            if (isLoggedIn()) {
                getView().showPlusFriendAlert();
            } else {
                getView().showLoginFailMessage();
            }
        }
    }

    /**
     * A failed login closes the player, because playback of this link needed the login to
     * continue.
     */
    private void onCompleteLoginForPlay() {
        if (isLoggedIn()) {
            tryLoadPlayer();
        } else {
            // failed login
            if (hasView()) {
                getView().showLoginFailMessage();
            }

            closePlayer();
        }
    }

    /**
     * Report requires both a view and an enabled account. handleReport runs only after
     * checkEnableAccount reports the account as enabled.
     */
    private void onCompleteLoginForReport() {
        if (!hasView()) {
            return;
        }

        if (isLoggedIn()) {
            checkEnableAccount(this::handleReport);
        } else {
            getView().showLoginFailMessage();
        }
    }

    /**
     * The single place where a new link result is published. Live links push link, like and
     * donation state into the view model, clip links push the clip link, and the view's metadata
     * is refreshed last.
     */
    public void updateStreamLink(@NonNull BaseResultData baseResult) {
        this.baseResultData = baseResult;
        if (baseResultData.isLiveData()) {
            playerStateViewModel.setLiveLink((LiveLink) baseResultData.getLinkData());
            LiveLink liveLink = (LiveLink)baseResultData.getLinkData();

            if (liveLink != null && liveLink.getLive() != null) {
                playerStateViewModel.setLikeState(liveLink.getLive().getLike());
                playerStateViewModel.setRewardCanDonationState(liveLink.getCanDonation());
            }

        } else {
            playerStateViewModel.setClipLink((ClipLink)baseResultData.getLinkData());
        }
        if (hasView()) {
            getView().updateMetaInfo(baseResultData);
        }
    }

    private SyriNiaPlayerView getPlayerView() {
        return getView().getPlayerView();
    }

    private PlayerControllerView getPlayerControllerView() {
        return getView().getPlayerControllerView();
    }

    /**
     * Both completion checks read view visibility and return false when no view is attached.
     */
    private boolean isPlaybackLiveComplete() {
        return hasView() && getView().isPlayerLiveCompleteViewVisible();
    }

    private boolean isPlaybackVodComplete() {
        return hasView() && getView().isPlayerVodCompleteViewVisible();
    }

    /**
     * A stream event for the link already loaded only reveals and, if needed, maximizes the
     * player. A new link goes through these steps: publish the live link, hide the completion
     * views, adopt the new data, and rewrite link_Id_type (0 live, 1 clip). Then swap the
     * thumbnail and maximize unless the event is a play-next item. Finally stop current playback,
     * reset the service's stream data, and reload through loadPresenter. The stop must come before
     * the reset and reload so the old stream's chat and timers are torn down first.
     */
    private void handleStreamDataForPlay(SendStreamEvent streamEvent) {
        if (baseResultData != null && streamEvent.getBaseResultData().getLinkId().equals(baseResultData.getLinkId())) {
            if (hasView()) {
                getView().hideThumbnailImage();
                if (getView().isPlayerMinimize()) {
                    getView().changeMaximizePlayer();
                }
            }
        } else {
            if (streamEvent.getBaseResultData().isLiveData() && streamEvent.getBaseResultData().getLinkData() != null) {
                playerStateViewModel.setLiveLink((LiveLink)streamEvent.getBaseResultData().getLinkData());
            }

            if (hasView()) {
                getView().hidePlayerVodCompleteView();
                getView().hidePlayerLiveCompleteView();
            }
            baseResultData = streamEvent.getBaseResultData();
            bundle.putInt("link_Id_type", baseResultData.isLiveData() ? 0 : 1);
            if (hasView()) {
                getView().changeShutterThumbnail();
                if (getView().isPlayerMinimize() && !streamEvent.isPlayNextItem()) {
                    getView().changeMaximizePlayer();
                }
            }

            stop();

            if (popupPlayerService != null) {
                try {
                    popupPlayerService.resetStreamData();
                } catch (RemoteException re) {
                    Timber.e(re);
                }
            }

            loadPresenter();

        }
    }

    /**
     * Adopts the event's data and refreshes the UI without touching playback. For live data, the
     * shutter thumbnail is swapped only when the result's link id differs from the embedded live
     * link's id.
     */
    private void handleStreamDataForUi(SendStreamEvent streamEvent) {
        baseResultData = streamEvent.getBaseResultData();
        bundle.putInt("link_Id_type", baseResultData.isLiveData() ? 0 : 1);

        if (baseResultData.isLiveData()) {
            LiveLink liveLink = (LiveLink) baseResultData.getLinkData();
            if (liveLink != null) {
                boolean removeImage = false;

                if (baseResultData != null && baseResultData.isLiveData() && !baseResultData.getLinkId().equals(liveLink.getId())) {
                    removeImage = true;
                }

                updateStreamLink(baseResultData);

                if (removeImage) {
                    if (hasView()) {
                        getView().changeShutterThumbnail();
                    }
                }
            }
        } else {
            updateStreamLink(baseResultData);
        }
    }

    /**
     * Shown only when not minimized. Each first-time flag defaults to true and is set to false
     * after one display, so the live guide (0) and the clip guide (1) each appear once.
     */
    private void showPlayerGuideView() {
        if (isPlayerMinimize()) {
            return;
        }

        try {
            if (temporaryPref.playFirstTimeLive().getOr(true) && popupPlayerService.getStreamType() == 0) {
                getView().showGuideLayout(0);
                temporaryPref.playFirstTimeLive().put(false);
            } else if (temporaryPref.playFirstTimeVod().getOr(true) && popupPlayerService.getStreamType() == 2) {
                getView().showGuideLayout(1);
                temporaryPref.playFirstTimeVod().put(false);
            }
        } catch (RemoteException re) {
            Timber.e(re);
        }
    }

    /**
     * Example: duration 60000 ms and position 58600 ms give 1400 ≤ 1500, so this is true and a
     * forward double tap is refused. With no service, or on a remote error, it returns false.
     */
    private boolean isEndOfBuffer() {
        if (popupPlayerService == null) {
            return false;
        } else {
            try {
                return popupPlayerService.getDuration() - popupPlayerService.getCurrentPosition() <= 1500L;
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
        return false;
    }


    /**
     * Measured from the service's start position rather than zero. Example: start 10000 ms and
     * position 11200 ms give 1200 ≤ 1500, so a backward double tap is refused.
     */
    private boolean isStartOfBuffer() {
        if (popupPlayerService == null) {
            return false;
        } else {
            try {
                return popupPlayerService.getCurrentPosition() - popupPlayerService.getStartPosition() <= 1500L;
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
        return false;
    }


    /*
     * 1. tryLoadPlayer : 실제 플레이어에 로드
     * 2. loadPresenter : 전처리 후에 플레이어에 로드, 로드 가능한 상태인지 제어
     * */

    public void tryLoadPlayer() {
        // Uses false for the popup contact flag. A "from" argument can still override it inside
        // the overload.
        tryLoadPlayer(false);
    }

    /**
     * Each load resets the aspect ratio to 16:9, drops any mid-text banner and clears lastMsgShown
     * so the next error can be shown. The "from" argument overrides the caller's flag:
     * popup_player forces true, popup_player_for_mobile_data_alert forces false, and any other
     * value keeps the caller's choice. With no service connected, only the loading overlay and
     * reset happen.
     */
    public void tryLoadPlayer(boolean contactWithPopupPlayer) {

        if (hasView()) {
            getView().hideDonationFragment();
            getView().showLoading();
        }

        playerSizeViewModel.setVideoAspectRatio(1.7777778F);

        removeMidTextComponent();

        lastMsgShown = false;

        if (popupPlayerService != null) {
            try {
                hideController();

                // A null here throws, is caught below and is logged, so prepare is skipped.
                Preconditions.checkNotNull(baseResultData);

                Bundle playData = new Bundle();
                playData.putLong("link_Id_type", baseResultData.isClipData() ? 1L : 0L);
                playData.putParcelable(baseResultData.isClipData() ? "CLIP_LINK" : "LIVE_LINK", (Parcelable) baseResultData.getLinkData());

                if (StringUtils.equals(bundle.getString("from"), "popup_player")) {
                    contactWithPopupPlayer = true;
                } else if (StringUtils.equals(bundle.getString("from"), "popup_player_for_mobile_data_alert")) {
                    contactWithPopupPlayer = false;
                }

                playData.putString("from", bundle.getString("from", ""));

                popupPlayerService.prepare(playData, contactWithPopupPlayer);

            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }


    /**
     * Postpones loading when there is no surface. setLivePlayerSurface runs the load once a
     * surface arrives.
     */
    private void loadPresenter() {
        if (playerSurface == null) {
            loadPresenterWhenSurfaceReady = true;
        } else {
            loadPresenterWhenSurfaceReady = false;
            // hide Player Status Layout
            hideController();
            tryLoadPlayer();
        }
    }

    /*
     * media controller callback
     * */
    @Override
    public void adCompleted() {
        // For non-linear streams, the service is told the preroll finished and the first-time
        // guide may appear. Linear streams then play directly, and others prepare their stream.
        // With no service, getStreamType returns 0, so the prepare path is taken.
        if (popupPlayerService != null) {
            try {
                if (getStreamType() != 1) {
                    popupPlayerService.setPrerollComplete();
                    showPlayerGuideView();
                }
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }

        if (getStreamType() == 1) {
            play();
        } else {
            prepareStream();
        }

        if (getLinkIdType() == 0 && hasView()) {
            getView().adCompleted();
        }
        hideController();
    }

    @Override
    public void adPaused() {
        // Only linear streams stop the player when the ad pauses. Other stream types leave the
        // content untouched.
        if (getStreamType() == 1) {
            stopPlayer();
        }
    }

    @Override
    public void adStart() {
        if (hasView()) {
            getView().startAd();
        }
    }

    @Override
    public void clipAgeLimitWarningComplete() {
        // The service is called without a null check. A missing service would fail outside the
        // RemoteException catch.
        if (hasView()) {
            getView().showLoading();
        }

        try {
            popupPlayerService.clipAgeLimitWarningComplete();
        } catch (RemoteException re) {
            Timber.e(re);
        }
    }

    @Override
    public void vodPlaybackComplete() {
        // Only clips (type 2) mark the postroll as complete. The VOD completion view is shown for
        // any stream type.
        if (popupPlayerService != null) {
            try {
                if (getStreamType() == 2) {
                    popupPlayerService.setPostrollComplete();
                }
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }

        if (hasView()) {
            getView().showPlayerVodCompleteView();
        }
    }

    @Override
    public void goAdWebView(@NonNull String url) {
        NavigationUtils.goWebViewActivity(context, url, context.getString(R.string.player_ad_detail_web_title));
    }

    public void prepareStream() {
        if (hasView()) {
            getView().showLoading();
        }

        if (popupPlayerService != null) {
            try {
                popupPlayerService.prepareStream();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
    }

    /**
     * An empty password, no service, or a password the service rejects all end with the retry
     * error and the player closing. Only an accepted password is copied to the chat state.
     */
    public void prepareWithPassword(String password) {
        boolean passwordReset = false;

        if (!StringUtils.isEmpty(password) && popupPlayerService != null) {
            try {
                if (popupPlayerService.resetPassword(password)) {
                    playerStateViewModel.setChattingPassword(password);
                    passwordReset = true;
                }
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }

        if (!passwordReset && hasView()) {
            getView().showPlayerErrorMessage(context.getString(R.string.player_alert_terminate_retry));
            closePlayer();
        }
    }

    /**
     * The banner is dropped before replay so the next banner has to be set again for the replayed
     * content.
     */
    public void replayVod() {
        removeMidTextComponent();
        try {
            if (popupPlayerService != null) {
                popupPlayerService.replay();
            }
        } catch (RemoteException e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean isVodPlaybackComplete() {
        if (popupPlayerService != null) {
            try {
                return popupPlayerService.isPlaybackComplete();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }

        return false;
    }

    /**
     * The service is stopped only when it is not in popup mode, so a popup player keeps running.
     * Chat removal is posted only from the main looper thread. Cached qualities and any pending
     * double-tap seek are cleared in every case.
     */
    private void stopPlayer() {
        if (popupPlayerService != null) {
            try {
                if (!popupPlayerService.isPopupPlayer()) {
                    popupPlayerService.stop();
                }
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeChat();
        }

        qualityInfo = null;

        if (seekTimer != null) {
            seekTimer.release();
            seekTimer = null;
        }
    }

    /**
     * Adds the view-side reset (controller info, ad view, loading overlay, midroll reminder) to
     * stopPlayer.
     */
    private void stop() {
        stopPlayer();

        if (hasView()) {
            getPlayerControllerView().resetPlayInfo();
            getAdPlayerView().stop();
            getView().hideLoading();
            getPlayerView().hideReminderMidRoll();
        }
    }

    /**
     * Returns an empty list when the LiveData has no value yet.
     */
    public List<ClipLink> getRelateClipLinks() {
        return Optional.fromNullable(relateClipListViewModel.getRelateClipLink().getValue())
                .or(Lists.newArrayList());
    }

    public void bindLinkData(Object value) {
        if (baseResultData != null) {
            baseResultData.setLinkData(value);
        }
    }

    @Override
    public String getThumbnailImage() {
        if (baseResultData == null) {
            return "";
        }

        return baseResultData.getThumbnail();
    }

    @Override
    public int getLinkIdType() {
        // A missing key counts as 0, so an unknown type is treated as live.
        return bundle.getInt("link_Id_type", 0);
    }

    private boolean isLinkIdTypeVOD() {
        return getLinkIdType() == 1;
    }

    private boolean isLinkIdTypeLive() {
        return getLinkIdType() == 0;
    }

    public Fragment getFragment() {
        return (Fragment) getView();
    }

    public BaseResultData getBaseResultData() {
        return baseResultData;
    }

    @Override
    public long getCurrentPosition() {
        if (popupPlayerService != null) {
            try {
                return popupPlayerService.getCurrentPosition();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
        return -1;
    }

    /**
     * The cast follows isLiveData, so any non-live data is read as a ClipLinkResult.
     */
    @Override
    @Nullable
    public Channel getChannel() {
        if (baseResultData != null) {
            if (baseResultData.isLiveData()) {
                return((LiveLinkResult)baseResultData).getLiveLink().getChannel();
            } else {
                return ((ClipLinkResult)baseResultData).getClipLink().getChannel();
            }
        }
        return null;
    }

    public void setChannel(Channel channel) {
        if (baseResultData != null) {
            if (baseResultData.isLiveData()) {
                ((LiveLinkResult)baseResultData).getLiveLink().setChannel(channel);
            } else {
                ((ClipLinkResult)baseResultData).getClipLink().setChannel(channel);
            }
        }
    }

    /**
     * Falls back to the default profile image when there is no channel, no skin data, or a null
     * URL.
     */
    public String getChannelProfileImageUrl() {
        return Optional.fromNullable(getChannel() != null && getChannel().getChannelSkinData() != null ? getChannel().getChannelSkinData().getProfileImageUrl() : null)
                .or(DefaultImageConstatns.getDefaultProfileImage());
    }

    /**
     * Linear streams (type 1) get the service's episode number and a localized suffix appended to
     * the title. Every other type uses the plain title.
     */
    public String getMovieTitle() {
        if (baseResultData != null) {
            String streamTitle = baseResultData.getTitle();

            if (popupPlayerService != null) {
                try {
                    if (getStreamType() == 1) {
                        streamTitle = streamTitle + " " + popupPlayerService.getLinearEpisodeNo() + context.getString(R.string.player_linear_episode_no);
                    }
                } catch (RemoteException re) {
                    Timber.e(re);
                }
            }


            return streamTitle;
        }

        return "";
    }

    /**
     * Returns -1 when there is no data. Otherwise the data is read as a ClipLinkResult, and a null
     * clip link or clip throws. seekTo passes this duration to the mid-text banner check.
     */
    public int getDuration() {
        if (baseResultData == null) {
            return -1;
        }
        ClipLink clipLink = ((ClipLinkResult)baseResultData).getClipLink();
        Preconditions.checkNotNull(clipLink);
        Clip clip = clipLink.getClip();
        Preconditions.checkNotNull(clip);
        return clip.getDuration();
    }

    /**
     * Same shape as getDuration, with INVALID_PLAY_COUNT when there is no data.
     */
    public Long getPlayCount() {
        if (baseResultData == null) {
            return Constants.INVALID_PLAY_COUNT;
        }

        ClipLink clipLink = ((ClipLinkResult)baseResultData).getClipLink();
        Preconditions.checkNotNull(clipLink);
        Clip clip = clipLink.getClip();
        Preconditions.checkNotNull(clip);
        return clip.getPlayCount();
    }

    public String getLinkId() {
        if (baseResultData == null) {
            return "";
        }

        return baseResultData.getLinkId();
    }

    public int getPrevTopPlayerSize() {
        return prevTopPlayerSize;
    }

    public void setPrevTopPlayerSize(int prevTopPlayerSize) {
        this.prevTopPlayerSize = prevTopPlayerSize;
    }

    /**
     * Chat mode defaults to on when the preference has never been written.
     */
    public boolean isChatModeOnOffState() {
        return settingPref.chatModeOnOffState()
                .getOr(true);
    }

    public int getChatRoomType() {
        return playerStateViewModel.getChatRoomType();
    }

    public boolean isChatReportable() {
        return playerStateViewModel.getChatReportable();
    }

    public boolean isLoading() {
        return getView() != null && getView().isLoading();
    }


    /**
     * Pauses the service without setting livePausedByUser. pause() and the headset handler set
     * that flag themselves.
     */
    private void pauseLive() {
        if (popupPlayerService != null) {
            try {
                popupPlayerService.pause();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
    }

    /**
     * Without a surface this becomes a full reload through loadPresenter rather than a resume.
     * With one, the service plays and the controller auto-hide timer restarts. Ad pausing by the
     * system is forgotten either way.
     */
    public void play() {
        if (hasView()) {
            getView().hidePlayerVodCompleteView();
            getView().hidePlayerLiveCompleteView();
        }
        adPausedBySystem = false;

        if (playerSurface == null) {
            loadPresenter();
        } else {
            if (popupPlayerService != null) {
                try {
                    popupPlayerService.play();
                } catch (RemoteException re) {
                    Timber.e(re);
                }
            }

            if (hasView()) {
                getPlayerControllerView().startControllerHideTimer();
            }
        }
    }

    @Override
    public void pause() {
        // The flag is set before pausing, so a later onResume will not restart playback.
        livePausedByUser = true;
        pauseLive();
        if (hasView()) {
            getPlayerControllerView().stopControllerHideTimer();
        }
    }

    @Override
    public void flush() {
        if (popupPlayerService != null) {
            try {
                popupPlayerService.flush();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
    }

    public void setHomeAccessibilityMode(int mode) {
        bus.post(new HomeAccessibilityEvent(43, mode));
    }

    /**
     * Live data pushes the link id into the debounced stat stream. Clip data refreshes the seek
     * bar and clock from the service's current position and duration.
     */
    public void updateDisplayData() {
        if (baseResultData == null) {
            return;
        }

        if (baseResultData.isLiveData()) {
            getLiveStatPublishSubject().onNext(getLinkId());
        } else if (baseResultData.isClipData()) {
            if (hasView() && popupPlayerService != null) {
                try {
                    updateMediaTimeInfoView(popupPlayerService.getCurrentPosition(), popupPlayerService.getDuration());
                } catch (RemoteException re) {
                    Timber.e(re);
                }
            }
        }
    }

    private void updateMediaTimeInfoView(long position, long duration) {
        // Passes -1 for buffered, live and elapsed, so the buffered bar and the live clock are
        // skipped.
        updateMediaTimeInfoView(position, -1, duration, -1, -1);
    }

    /**
     * Bar values are whole seconds; for example, 125900 ms becomes 125. Linear and clip streams
     * show position over duration. Live streams show only a live clock when a live value exists:
     * live 3600000 plus elapsed 600000 gives 4200000 ms. The clock goes blank at 48 hours or more,
     * and the right-hand text is always blank for live.
     */
    private void updateMediaTimeInfoView(long pos, long buf, long duration, long lives, long elapseMs) {
        if(!hasView()) {
            return;
        }

        getPlayerControllerView().setSeekBarMax((int) (duration / 1000.0));
        getPlayerControllerView().setSeekBarPosition((int) (pos / 1000.0));

        if (buf != -1) {
            getPlayerControllerView().setSeekBarBufferedPosition((int) (buf / 1000.0));
        }

        String timerText1 = FormatUtils.getMediaTimeFormat(pos);
        String timerText2 = FormatUtils.getMediaTimeFormat(duration);

        if ( getStreamType() == 1 ||
             getStreamType() == 2) {
            getPlayerControllerView().setTimeText(timerText1, timerText2);
        } else if ( getStreamType() == 0 && lives != -1) {
            long liveTime = lives + (elapseMs == -1 ? 0 : elapseMs);

            // no time text from 48 hours on
            if (liveTime >= 172800000L) {
                timerText1 = "";
            } else {
                timerText1 = FormatUtils.getMediaTimeFormat(liveTime);
            }

            timerText2 = "";
            getPlayerControllerView().setTimeText(timerText1, timerText2);
        }
    }

    /**
     * Created once and reused. The one-second debounce turns a burst of updateDisplayData calls
     * into a single request. For example, three pushes within a second send one request a second
     * after the last. The request uses getLinkId() at firing time, not the pushed value.
     */
    private PublishSubject<String> getLiveStatPublishSubject() {
        if(liveStatPublishStat == null) {
            liveStatPublishStat = PublishSubject.create();
            Disposable liveStatPublishSubject = liveStatPublishStat
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe(
                        linkId -> {
                            subscription.add(
                                liveLinkProvider.createGetLiveStat(
                                    getLinkId(),
                                    (LiveStat stat) -> {
                                        Timber.i("live ccuCount : %s", stat.getCcuCount());
                                        // The display title falls back to the current movie title
                                        // when the stat has none. The title, link and view title
                                        // are all refreshed from that result.
                                        if (hasView() && baseResultData.isLiveData()) {
                                            getPlayerControllerView().setViewCountText(stat.getCcuCount());
                                            if (!StringUtils.isEmpty(stat.getDisplayTitle())) {
                                                ((LiveLinkResult) baseResultData).getLiveLink().setDisplayTitle(stat.getDisplayTitle());
                                            } else {
                                                ((LiveLinkResult) baseResultData).getLiveLink().setDisplayTitle(getMovieTitle());
                                            }
                                            LiveLink liveLink = ((LiveLinkResult)baseResultData).getLiveLink();
                                            playerStateViewModel.setLiveDisplayTitle(getMovieTitle());
                                            playerStateViewModel.setLiveLink(liveLink);
                                            getView().setTitle(getMovieTitle());
                                        }
                                    },
                                    Timber::e));
                        }
                        ,Timber::e);

            subscription.add(liveStatPublishSubject);
        }
        return liveStatPublishStat;
    }

    /*
     * for ad player use
     * */

    public boolean isAdPlayerShown() {
        // Counts only VISIBLE, not INVISIBLE or GONE, as shown. This differs from the isShown
        // checks used elsewhere, which also depend on parent visibility.
        return getAdPlayerView().getVisibility() == View.VISIBLE;
    }

    /*
     * Base Presenter
     * */

    @Override
    public boolean hasView() {
        // Also requires the player view, so every method guarded by hasView can call getPlayerView
        // and the controller without extra checks.
        return super.hasView() && getView().getPlayerView() != null;
    }

    @Override
    public void onCreateView() {
        playerStateViewModel.setLoginState(isLoggedIn());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The service is both started and bound, so its lifetime is not tied only to this binding.
        // onDestroy stops it explicitly unless a popup or radio mode is running.
        NavigationUtils.startPopupPlayerService(context);

        NavigationUtils.bindPopupPlayerService(context, connection);
    }

    @Override
    public void onCreate() {
        // Registration here pairs with the unregister in onDestroy. Otto delivers the @Subscribe
        // events only between those two calls.
        bus.register(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onStart() {
        // Chat is rejoined after returning to the foreground for live links, or when an ad was
        // paused by the system. Nothing happens once a final message has been shown.
        fragmentStopped = false;

        if (lastMsgShown) {
            return;
        }

        if (adPausedBySystem || isLinkIdTypeLive()) {
            joinChat();
        }
    }

    @Override
    public void onStop() {
        // Radio mode keeps playing in the background. Otherwise, only the player is stopped when
        // an ad is showing, leaving the ad view's state alone; in all other cases a full stop also
        // resets the view. A null service ends in the generic catch and is logged.
        fragmentStopped = true;
        authCheckState = false;
        keepScreen(false);
        try {
            if (!popupPlayerService.isRadioMode()) {
                if (hasView() && getAdPlayerView().isShown()) {
                    stopPlayer();
                } else {
                    stop();
                }
            }
        } catch (Exception re) {
            Timber.e(re);
        }
    }

    @Override
    public void onPause() {
        // In multi-window mode playback continues, and radio mode is never paused here. A playing
        // ad is remembered in adPausedBySystem before pausing so onResume can restart it. Content
        // is paused only when no ad is showing.
        if (hasView() && !getView().isInMultiWindowMode()) {
            if (!isCurrentRadioMode()) {
                if (getAdPlayerView().isShown()) {
                    if (getAdPlayerView().isPlaying()) {
                        adPausedBySystem = true;
                    }
                    getAdPlayerView().pause();
                } else if (popupPlayerService != null) {
                    try {
                        if (!popupPlayerService.isRadioMode()) {
                            popupPlayerService.pause();
                        }
                    } catch (RemoteException re) {
                        Timber.e(re);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The system-paused ad is resumed unless a message dialog is up, and the flag is cleared
        // either way. Otherwise, content auto-plays only if the user did not pause it, no dialog
        // is showing, and neither the VOD completion view, the ad view nor radio mode is active.
        if (lastMsgShown) {
            return;
        }

        if (adPausedBySystem) {
            if (hasView() && !getView().isMessageDialogShowing()) {
                getAdPlayerView().resume();
            }
            adPausedBySystem = false;
        } else if (!livePausedByUser) {
            if (hasView() && !getView().isMessageDialogShowing()) {
                boolean playerVodCompleteViewShown = getView().isPlayerVodCompleteViewVisible();
                boolean adPlayerShown = getAdPlayerView().getVisibility() == View.VISIBLE;
                boolean isRadioMode = isCurrentRadioMode();
                keepScreen(isPlaying());
                if (!playerVodCompleteViewShown && !adPlayerShown && !isRadioMode) {
                    play();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The surface is released first, so the service must not keep drawing into it. Playback
        // stops unless the service is in popup or radio mode; a null service also stops.
        resetLivePlayerSurface();

        if (hasView()) {
            getPlayerControllerView().showPlayBtn();
        }
        try {
            if (popupPlayerService == null || (!popupPlayerService.isPopupPlayer() && !popupPlayerService.isRadioMode())) {
                stop();
            }
        } catch (RemoteException re) {
            Timber.e(re);
        }
    }

    @Override
    public void onDestroy() {
        // isPopupPlayer is read before the callback is unregistered. The service is stopped only
        // when neither popup nor radio mode keeps it alive. Unbinding, bus unregistration and
        // disposal run even if the service calls fail.
        try {
            if (popupPlayerService != null) {
                boolean isPopupPlayer = popupPlayerService.isPopupPlayer();
                popupPlayerService.unregisterCallback(callback);
                if (!isPopupPlayer && !popupPlayerService.isRadioMode()) {
                    NavigationUtils.stopService(context, PopupPlayerService.class);
                }
                popupPlayerService = null;
            }
        } catch (RemoteException | IllegalArgumentException re) {
            Timber.e(re);
        }
        try {
            NavigationUtils.unbindPopupPlayerService(context, connection);
        } catch (IllegalArgumentException iae) {
            Timber.e(iae);
        }
        bus.unregister(this);
        subscription.clear();
    }

    /*
     * Surface Related
     * */

    public void setLivePlayerSurface(Surface livePlayerSurface) {
        // The surface is kept even with no service connected, so onServiceConnected can hand it
        // over later. A load postponed by loadPresenter runs here once the service has the
        // surface.
        this.playerSurface = livePlayerSurface;
        if (popupPlayerService != null) {
            try {
                popupPlayerService.setSurface(playerSurface);

                if (loadPresenterWhenSurfaceReady) {
                    Timber.d("loadPresenterWhenSurfaceReady");
                    loadPresenter();
                    loadPresenterWhenSurfaceReady = false;
                }
            } catch (RemoteException e) {
                Timber.e(e);
            }
        }
    }

    public void resetLivePlayerSurface() {
        if (playerSurface != null) {
            playerSurface.release();
            playerSurface = null;
        }
    }

    public boolean isFitDevice() {
        return hasView() && getPlayerView().isFit();
    }


    @Override
    public void setDefaultAspectRatio() {
    }

    @Subscribe
    public void onSendStreamEvent(SendStreamEvent streamEvent) {
        // Any stream event first closes the messaging dialog. Code 33 updates the UI only. Code 28
        // switches or resumes playback. Any other code fails checkState with an
        // IllegalStateException.
        if (streamEvent == null) {
            return;
        }

        if (hasView()) {
            getView().hideMessagingDialog();
        }

        if (streamEvent.getEventCode() == 33) {
            if (hasView()) {
                getView().hidePlayerVodCompleteView();
                getView().hidePlayerLiveCompleteView();
            }

            handleStreamDataForUi(streamEvent);

            // Mid-Text Use
            MidTextBannerController prevMidTextBannerController = MidTextBannerHelper.INSTANCE.getSavedController();
            MidTextBannerHelper.INSTANCE.setSavedController(null);
            if(prevMidTextBannerController != null) {

                MidTextBannerView midTextBannerView = getPlayerControllerView().getMidTextBannerView();
                midTextBannerController = prevMidTextBannerController;
                midTextBannerController.setMidTextBannerView(midTextBannerView);

                if(!midTextBannerController.isWaiting()) {
                    midTextBannerController.stop();
                    if (midTextBannerView != null) {
                        midTextBannerView.visible();
                    }
                }
            }
        } else if (streamEvent.getEventCode() == 28) {
            if (hasView()) {
                getView().changeMaximizePlayer();
            }

            // A null current stream or a different link id means a full switch. The orientation
            // request, controller lock and fixed-screen state are reset, then the view is put into
            // live or VOD mode by the new data.
            if (baseResultData == null || !streamEvent.getBaseResultData().getLinkId().equals(baseResultData.getLinkId())) {
                if (hasView()) {
                    getView().hidePlayerVodCompleteView();
                    getView().hidePlayerLiveCompleteView();
                    getView().hideRadioModeView();
                }

                handleStreamDataForPlay(streamEvent);
                playerStateViewModel.setSavedRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                playerStateViewModel.setControllerLocked(false);
                playerStateViewModel.setFixedScreen(false);

                if (baseResultData != null) {
                    if(baseResultData.isLiveData()) {
                        LiveLink liveLink = (LiveLink) baseResultData.getLinkData();
                        if(liveLink != null) {
                            if (liveLink.getDisplayTitle() != null) {
                                playerStateViewModel.setLiveDisplayTitle(liveLink.getDisplayTitle());
                            }
                        }

                        if(hasView()) {
                            getView().setLiveMode();
                        }
                    } else {
                        if(hasView()) {
                            getView().setVodMode();
                        }
                    }
                }
            } else {
                // Same link: a live or linear stream in radio mode is restarted if stopped and the
                // entry is tracked. A clip whose completion view is up keeps showing it.
                switch (getStreamType()) {
                    case 0:
                    case 1:
                        try {
                            if (popupPlayerService != null && popupPlayerService.isRadioMode()) {
                                if (popupPlayerService.isStop()) {
                                    popupPlayerService.play();
                                }

                                tracker.event("방송 진입", TrackingUtil.eventMap("방송 진입 위치", "알림센터_라디오모드"));
                            }
                        } catch (RemoteException re) {
                            re.printStackTrace();
                        }

                        break;
                    case 2:
                        if (isPlaybackVodComplete()) {
                            if (hasView()) {
                                getView().showPlayerVodCompleteView();
                            }
                        }

                        break;
                }

            }
        } else {
            Preconditions.checkState(false);
        }
    }

    // 0: live, 1: linear, 2: clip
    public int getStreamType() {
        // Returns 0 (live) when no service is connected or the call fails, so callers without a
        // service take the live branches.
        int res = 0;

        try {
            if (popupPlayerService != null) {
                res = popupPlayerService.getStreamType();
            }
        } catch (RemoteException re) {
            Timber.e(re);
        }

        return res;
    }

    /**
     * Any exception, not only RemoteException, yields false.
     */
    public boolean isCurrentRadioMode() {
        if (popupPlayerService == null) {
            return false;
        }

        try {
            return popupPlayerService.isRadioMode();
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean isRadioModeEnable() {
        if (popupPlayerService == null) {
            return false;
        }

        try {
            return popupPlayerService.isRadioModeEnable();
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /*
     * by user action
     * */

    @Override
    public void onAddPlusFriend() {
        // Logged-out users get the login message with code 1004. Logged-in users go straight to
        // the friend alert.
        if (hasView()) {
            if (!isLoggedIn()) {
                playerStateViewModel.showLoginMessage(1004);
            } else {
                getView().showPlusFriendAlert();
            }
        }
    }

    /**
     * Needs a channel, or checkNotNull throws. Talk-account advice is passed as the callback the
     * utility may invoke.
     */
    public void addPlusFriend() {
        Preconditions.checkNotNull(getChannel());

        PlusFriendUtils.addPlusFriend(context, bus, subscription, getChannel(), userProvider,
                tracker, null, this::showTalkAccountAdvice);
    }

    /**
     * Subscribe and unsubscribe both use login code 1005 when logged out, and both require a
     * channel.
     */
    @Override
    public void addSubscribe() {
        if (hasView()) {
            if (!isLoggedIn()) {
                playerStateViewModel.showLoginMessage(1005);
            } else {
                Preconditions.checkNotNull(getChannel());
                ChannelSubscribeUtils.addSubscribe(bus, subscription, getChannel(), userProvider,
                        tracker, null);
            }
        }
    }

    @Override
    public void deleteSubscribe() {
        if (hasView()) {
            if (!isLoggedIn()) {
                playerStateViewModel.showLoginMessage(1005);
            } else {
                Preconditions.checkNotNull(getChannel());
                ChannelSubscribeUtils.deleteSubscribe(bus, subscription, getChannel(),
                        userProvider, tracker, null);
            }
        }
    }

    /**
     * Uses login code 1002 when logged out. Otherwise the account check gates handleReport.
     */
    public void procLiveReportMenuClick() {
        if (hasView()) {
            if (!isLoggedIn()) {
                playerStateViewModel.showLoginMessage(1002);
            } else {
                checkEnableAccount(this::handleReport);
            }
        }
    }

    public void sendTrackerEvent(@NonNull String eventName) {
        sendTrackerEvent(eventName, null);
    }

    /**
     * A null map becomes an empty HashMap, so the tracker always gets a map.
     */
    public void sendTrackerEvent(@NonNull String eventName, @Nullable Map<String, Object> map) {
        tracker.event(eventName, map == null ? Maps.newHashMap() : map);

    }

    /**
     * The event name follows isLinkIdTypeLive. The same pattern is used by the pause, more and
     * landscape trackers below.
     */
    public void sendTrackingPlayerPlayButtonClick() {
        tracker.event(isLinkIdTypeLive() ? "LIVE 플레이어 옵션버튼 실행" : "VOD 플레이어 옵션버튼 실행",
                TrackingUtil.eventMap("재생 상태", "play"));
    }

    public void sendTrackingPlayerPauseButtonClick() {
        tracker.event(isLinkIdTypeLive() ? "LIVE 플레이어 옵션버튼 실행" : "VOD 플레이어 옵션버튼 실행",
                TrackingUtil.eventMap("재생 상태", "pause"));
    }

    public void sendTrackingPlayerMoreButtonClick() {
        tracker.event(isLinkIdTypeLive() ? "LIVE 플레이어 옵션버튼 실행" : "VOD 플레이어 옵션버튼 실행",
                TrackingUtil.eventMap("더보기", "더보기"));
    }

    public void sendTrackingPlayerLandscapeButtonClick(boolean isLandscape) {
        if (isLandscape) {
            tracker.event(isLinkIdTypeLive() ? "LIVE 플레이어 옵션버튼 실행" : "VOD 플레이어 옵션버튼 실행",
                    TrackingUtil.eventMap("플레이어 모드", "가로모드"));
        } else {
            tracker.event(isLinkIdTypeLive() ? "LIVE 플레이어 옵션버튼 실행" : "VOD 플레이어 옵션버튼 실행",
                    TrackingUtil.eventMap("플레이어 모드", "세로모드"));
        }
    }

    public void sendTrackingPlayerChattingOnOffButtonClick(boolean isOn) {
        tracker.event("LIVE 플레이어 옵션버튼 실행", TrackingUtil.eventMap("채팅", isOn ? "ON" : "OFF"));
    }

    public void changeMiniMode() {
        tracker.event("LIVE 플레이어 옵션버튼 실행", TrackingUtil.eventMap("플레이어 모드", "미니모드"));
        if (hasView()) {
            getView().changeMinimizePlayer();
        }
    }

    /**
     * The system UI is restored before the pop event (11, 1) is posted for the player to close.
     */
    public void closePlayer() {
        if (hasView()) {
            getView().showSystemUi();
        }
        bus.post(new PopPlayerEvent(11, 1));
    }

    public void startPopupModePermissionCheckIfNeeded() {
        if (hasView()) {
            getView().getDrawOverlayPermission();
        }
    }

    /**
     * The mid-text controller is handed to the helper before it is removed here, so the code-33
     * stream event can take it over again. closePlayer runs in finally, so the fragment closes
     * even if starting popup mode fails. Nothing happens without a service.
     */
    public void startPopupMode() {
        tracker.event("팝업 플레이어 시작");
        if (popupPlayerService != null) {
            try {
                popupPlayerService.startPopupMode();
                MidTextBannerHelper.INSTANCE.setSavedController(midTextBannerController);
                removeMidTextComponent();
            } catch (RemoteException re) {
                Timber.e(re);
            } finally {
                closePlayer();
            }
        }
    }

    /**
     * The surface is passed so the service can detach from or reattach to it. The view then
     * follows the radio state read back from the service.
     */
    public void toggleRadioMode() {
        if (popupPlayerService == null) {
            return;
        }

        try {
            popupPlayerService.toggleRadioMode(playerSurface);
            if (hasView()) {
                if (popupPlayerService.isRadioMode()) {
                    getView().showRadioModeView();
                } else {
                    getView().hideRadioModeView();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showSystemUi() {
        if (hasView()) {
            getView().showSystemUi();
        }
    }

    @Override
    public void hideSystemUi() {
        if (hasView()) {
            getView().hideSystemUi();
        }
    }

    public void hideReactionButtons() {
        if (hasView()) {
            getView().hideReactionButtons();
        }

    }

    public void fadeInReactionButtons() {
        if (hasView()) {
            getView().fadeInReactionButtons();
        }
    }

    public void fadeOutReactionButtons() {
        if (hasView()) {
            getView().fadeOutReactionButtons();
        }
    }

    public void setAuthCheckState() {
        authCheckState = true;
    }

    /**
     * Only AUTO is logged. A manual quality is logged through changeQuality or the quality event.
     */
    public void setAdaptive(boolean isAdaptive) {
        if (popupPlayerService != null) {
            try {
                popupPlayerService.setAdaptive(isAdaptive);
            } catch (RemoteException re) {
                Timber.e(re);
            }

            if (isAdaptive) {
                Timber.i("profile change ||  type : live || value : AUTO");
            }
        }
    }

    public boolean isLoadComplete() {
        if (popupPlayerService != null) {
            try {
                return popupPlayerService.isLoadComplete();
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
        return false;
    }

    public boolean isAdaptive() {
        try {
            return popupPlayerService != null && popupPlayerService.isAdaptive();
        } catch (RemoteException re) {
            Timber.e(re);
        }
        return false;
    }

    /*
     * 실시간 화질 변경 로직
     * 화질을 바꾸면 service를 통해 플레이어에 반영
     * */

    public void changeQuality(int id) {
        // The matching label from the cached list is logged and tracked; an unknown id skips that
        // part. The loading overlay appears only when the service accepts the change and is
        // playing.
        if (getQualityInfo() != null) {
            List<QualityInfo> findQuality =
                Lists.newArrayList(Collections2.filter(getQualityInfo(),
                input -> input.getId() == id));
            if (!findQuality.isEmpty()) {
                QualityInfo qualityInfo = findQuality.get(0);
                if (baseResultData.isClipData()) {
                    Timber.i("profile change Type : CLIP ||| profile : " + qualityInfo.getLabel());
                } else if (baseResultData.isLiveData()) {
                    Timber.i("profile change Type : LIVE ||| profile : " + qualityInfo.getLabel());
                }
                tracker.event(baseResultData.isClipData() ? "VOD 플레이어 화질 변경" : "LIVE 플레이어 화질 변경",
                        TrackingUtil.eventMap("화질 선택 변경", qualityInfo.getLabel()));
            }
        }

        if (popupPlayerService != null) {
            try {
                if (popupPlayerService.changeQuality(id) && popupPlayerService.isPlaying() && hasView()) {
                    getView().showLoading();
                }
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
    }

    @Nullable
    public QualityInfo getSelectedQualityInfo() {
        // Returns the first selected entry, skipping nulls. Null is returned when nothing is
        // cached or nothing is selected.
        if (qualityInfo == null) {
            return null;
        }

        List<QualityInfo> findQualities = Lists.newArrayList(Collections2.filter(qualityInfo, input -> input != null && input.isSelected()));

        if (findQualities.isEmpty()) {
            return null;
        }

        return findQualities.get(0);
    }

    @Nullable
    public List<QualityInfo> getQualityInfo() {
        return qualityInfo;
    }

    @Override
    public void seekTo(int sec) {

        // Seeks are ignored while the ad view is showing. Otherwise the banner flag is recomputed
        // against the new second, and seconds are converted to milliseconds for the service.
        if(hasView() && getAdPlayerView().isShown()) {
            return;
        }

        if(midTextBannerController != null) {
            isOverSeekingMidTextBanner = midTextBannerController.canStart(sec, getDuration());
        }
        if (popupPlayerService != null) {
            try {
                popupPlayerService.seekTo(sec * 1000);
            } catch (RemoteException re) {
                Timber.e(re);
            }
        }
    }

    /**
     * A minimized player hides the controller instead. While loading nothing is shown. The ad
     * view's controller appears together with the content controller.
     */
    public void showController() {
        if (hasView()) {
            if (isPlayerMinimize()) {
                hideController();
            } else if (!isLoading()) {
                getPlayerControllerView().showController();
                getAdPlayerView().showController();
            }
        }
    }

    @Override
    public void hideController() {
        if (hasView()) {
            getView().hideController();
        }
    }

    @Override
    public void showLoading() {
        if (hasView()) {
            getView().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (hasView()) {
            getView().hideLoading();
        }
    }

    @Override
    public void keepScreen(boolean keep) {
        if (hasView()) {
            getView().keepScreen(keep);
        }
    }

    @Override
    public boolean isFullScreen() {
        return fullScreenMode;
    }

    @Override
    public boolean isPlayerMinimize() {
        // Uses getView instead of hasView, so it works when the player view itself is absent.
        return getView() != null && getView().isPlayerMinimize();
    }

    public boolean isPlaying() {
        try {
            if (popupPlayerService != null) {
                return popupPlayerService.isPlaying();
            }
        } catch (RemoteException re) {
            Timber.e(re);
        }

        return false;
    }

    public void showLoginActivity(int requestCode) {
        // Any open SDK session is closed before the login screen opens.
        kakaoOpenSDK.closeSession();
        if (hasView()) {
            getView().showLoginActivity(requestCode);
        }
    }

    @Subscribe
    public void onAuthEvent(AuthEvent authEvent) {
        // onLoginEvent also receives every AuthEvent. This handler acts only on codes 1 and 2
        // while minimized: it stops playback unless in radio mode, then re-fetches the current
        // link with request code 0. A missing link gives an empty id.
        if (authEvent != null) {
            int eventCode = authEvent.getAuthEvent();
            if ((eventCode == 1 || eventCode == 2) && hasView() && isPlayerMinimize()) {
                if (!isCurrentRadioMode()) {
                    stop();
                }

                String linkId;
                if (baseResultData != null && baseResultData.isLiveData()) {
                    linkId = (baseResultData.getLinkData() != null) ?
                            ((LiveLink)baseResultData.getLinkData()).getId() : "";
                } else if (baseResultData != null && baseResultData.isClipData() && baseResultData.getLinkData() != null) {
                    linkId = ((ClipLink)baseResultData.getLinkData()).getId();
                } else {
                    linkId = "";
                }

                loadChangeVideoLink(linkId);
            }
        }
    }

    @Subscribe
    public void onCallStateEvent(CallStateEvent callStateEvent) {
        // State 1 stops playback and remembers the stop. State 0 plays again only if the call
        // stopped it, the fragment is started and the user had not paused.
        if (callStateEvent != null) {
            int callState = callStateEvent.getCallState();
            if (callState == 0) {
                if (stoppedByPhoneCall) {
                    stoppedByPhoneCall = false;
                    if (!fragmentStopped && !livePausedByUser) {
                        play();
                    }
                }
            } else if (callState == 1) {
                stoppedByPhoneCall = true;
                stop();
                if (hasView()) {
                    getPlayerControllerView().showPlayBtn();
                }
            }
        }
    }

    @Subscribe
    public void onLoginEvent(@NonNull AuthEvent authEvent) {
        // Mirrors login state into the view model: code 2 means logged out and code 1 logged in.
        // Other codes are ignored.
        if (authEvent.getAuthEvent() == 2) {
            playerStateViewModel.setLoginState(false);
        } else if (authEvent.getAuthEvent() == 1) {
            playerStateViewModel.setLoginState(true);
        }
    }

    public PlayerStateViewModel getPlayerStateViewModel() {
        return playerStateViewModel;
    }

    public boolean isIgnoredNickname(String nickName) {
        return playerStateViewModel.getChatIgnorSets().contains(nickName);
    }

    @Subscribe
    public void onChangedSubscribe(@NonNull ChannelEvent channelEvent) {
        // Checked for every event code, so a missing channel throws even for codes this method
        // ignores.
        Preconditions.checkNotNull(getChannel());

        Channel channel = getChannel();

        switch (channelEvent.getEventCode()) {
            case 55:
                // Only code 55 for the channel shown re-fetches it and stores the new channel in
                // both the link data and the view model.
                if (channelEvent.getChannelId()
                        .equals(channel.getId())) {
                    subscription.add(channelProvider
                            .getChannel(channel.getId(), newChannel -> {
                                        setChannel(newChannel);
                                        playerStateViewModel.setChannel(newChannel);
                                    },
                                    Timber::e));
                }
                break;
            default: break;
        }
    }

    @Subscribe
    public void onPlayerErrorMessage(PlayerMessageEvent playerMessageEvent) {
        // Empty messages are dropped. Codes 64, 63 and 62 pick toast, info and error display, and
        // other codes show nothing.
        if (StringUtils.isEmpty(playerMessageEvent.getErrorMessage())) {
            return;
        }
        if (hasView()) {
            switch (playerMessageEvent.getEventCode()) {
                case 64: {
                    getView().showPlayerInfoToastMessage(playerMessageEvent.getErrorMessage());
                    break;
                }
                case 63: {
                    getView().showPlayerInfoMessage(playerMessageEvent.getErrorMessage());
                    break;
                }
                case 62: {
                    getView().showPlayerErrorMessage(playerMessageEvent.getErrorMessage());
                    break;
                }
                default: break;
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    @Subscribe
    public void onLiveQualityInfo(LiveQualityInfoEvent liveQualityInfoEvent) {
        // The list is cached for every event code. Code 35 also hides loading, shows the change
        // notice and logs the selected label. A null event clears the cache.
        if(liveQualityInfoEvent != null) {
            qualityInfo = liveQualityInfoEvent.getQualityInfos();

            switch (liveQualityInfoEvent.getEventCode()) {
                case 34:
                    break;
                case 35:
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showQualityChanged();
                        QualityInfo information = getSelectedQualityInfo();
                        if (information != null) {
                            Timber.i("profile change " + "||  type : live" + " || value : " + information.getLabel());
                        }
                    }
                    break;
            }

        } else {
            qualityInfo = null;
        }
    }

    public boolean isLoggedIn() {
        return authPref.isAuthorized();
    }

    public VideoOrientationType getVideoOrientationType() {
        // A 16:9 video gives about 1.78, so LANDSCAPE; 9:16 gives 0.5625, so PORTRAIT. A ratio of
        // exactly 1.0 counts as PORTRAIT. With no view or no ratio yet, the stream data's
        // orientation is used.
        if (hasView() && getPlayerView().getAspectRatio() > 0) {
            return getPlayerView().getAspectRatio() > 1.0F ?
                    VideoOrientationType.LANDSCAPE : VideoOrientationType.PORTRAIT;
        }
        return baseResultData.getOrientationType();
    }

    public int getScaleModeFullScreen() {
        return settingPref.scaleModeFullScreen()
                .get();
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        setFullScreenModeInternal(fullScreenMode);
    }

    public void setFullScreenButtonClick(boolean fullScreenMode) {
        if (hasView()) {
            getView().setFullScreenButtonClick(fullScreenMode);
        }
    }

    /**
     * Requires current data with a non-empty link id. Code 1000 reloads and plays on success; on
     * failure it marks the final message and closes. Code 1002 reloads and then reports. Codes
     * 2002, 1006, 1005 and 1004 reload with the code for the follow-up in loadChangeLiveLink or
     * loadChangeClipLink; 2002 has no follow-up case there. The reload is asynchronous, so
     * onCompleteLoginForPlay and onCompleteLoginForReport run with the link data held at call
     * time.
     */
    public void onCompleteLogin(int reqCode, boolean success) {
        if (baseResultData == null) {
            return;
        }

        String linkId = null;

        if (baseResultData.isLiveData()) {
            linkId = (baseResultData.getLinkData() != null) ?
                    ((LiveLink)baseResultData.getLinkData()).getId() : null;
        } else if (baseResultData.isClipData()) {
            linkId = (baseResultData.getLinkData() != null) ?
                    ((ClipLink)baseResultData.getLinkData()).getId() : null;
        }

        if (StringUtils.isEmpty(linkId)) {
            return;
        }

        switch (reqCode) {
            case 1000:
                if (success) {
                    loadChangeVideoLink(linkId);
                    onCompleteLoginForPlay();
                } else {
                    if (hasView()) {
                        lastMsgShown = true;
                        closePlayer();
                    }
                }
                break;
            case 1002:
                if (success) {
                    loadChangeVideoLink(linkId);
                    onCompleteLoginForReport();
                }
                break;
            case 2002:
                if (success) {
                    loadChangeVideoLink(linkId, reqCode);
                }
                break;
            case 1006:
            case 1005:
            case 1004:
                if (success) {
                    loadChangeVideoLink(linkId, reqCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An enabled account is stored in the auth preference before the optional action runs. A
     * disabled account or a failed request shows the talk-account advice.
     */
    public void checkEnableAccount(@Nullable Runnable successAction) {
        subscription.add(
                userProvider
                        .getEnableAccount(
                                enable -> {
                                    if (enable) {
                                        authPref.enableAccount()
                                                .put(true);
                                        if (successAction != null) {
                                            successAction.run();
                                        }
                                    } else {
                                        showTalkAccountAdvice();
                                    }
                                },
                                error -> {
                                    Timber.e(error);
                                    showTalkAccountAdvice();
                                }));
    }

    /**
     * Nothing happens without a channel. The channel name, title and PD level are tracked, and
     * then the live or VOD report view opens with the current link id.
     */
    private void handleReport() {
        if (baseResultData == null) {
            return;
        }

        Channel channel = baseResultData.getChannel();

        if (baseResultData.isLiveData()) {
            if (channel != null) {
                Map<String, Object> dimens = Maps.newHashMap();
                dimens.put("채널명", channel.getName());
                dimens.put("방송명", baseResultData.getTitle());
                dimens.put("채널 유저 등급", channel.getUser()
                        .getPdLevel());
                tracker.event("방송신고", dimens);
                if (hasView()) {
                    getView().goLiveReportView(getLinkId());
                }
            }
        } else if (baseResultData.isClipData()) {
            if (channel != null) {
                Map<String, Object> dimens = Maps.newHashMap();
                dimens.put("채널명", channel.getName());
                dimens.put("영상제목", baseResultData.getTitle());
                dimens.put("채널 유저 등급", channel.getUser()
                        .getPdLevel());
                tracker.event("영상신고", dimens);
                if (hasView()) {
                    getView().goVodReportView(getLinkId());
                }
            }
        }
    }

    /**
     * Any previous controller is detached first, so only one banner controller is bound to the
     * controller's banner view.
     */
    @Override
    public void setMidTextBanner(TextBanner textBanner) {
        removeMidTextComponent();

        midTextBannerController = new MidTextBannerController(textBanner, simpleRequestProvider);
        midTextBannerController.setMidTextBannerView(getPlayerControllerView().getMidTextBannerView());
    }

    public boolean isDoubleTabSeekTimerEnable() {
        return seekTimer != null;
    }

    /**
     * Linear streams, no service, no view or a visible ad end the tap. A tap at the matching
     * buffer edge shows the boundary message instead. Each tap moves 5 s for live and 10 s
     * otherwise. A tap in the same direction while the timer is pending adds to the vector and
     * restarts the 500 ms window. A first tap or a change of direction replaces the timer and
     * starts a new vector.
     */
    public void handlePlayerDoubleTap(boolean isLeft) {

        // linear streams are not seekable
        if (getStreamType() == 1 || popupPlayerService == null || !hasView() || getAdPlayerView().isShown()) {
            return;
        }

        if ((isLeft && isStartOfBuffer()) || (!isLeft && isEndOfBuffer())) {
            if (hasView()) {
                getPlayerControllerView().showSeekBoundaryMessage();
            }
            return;
        }

        showController();
        getPlayerControllerView().startControllerHideTimer();

        int seekInterval = (getStreamType() == 0) ? 5 : 10;

        // Example: three right taps on a clip within the window build 10, 20 then 30, and one seek
        // of 30 s fires after the window.
        if (seekTimer != null && ((isLeft && moveToSecVector <= 0) || (!isLeft && moveToSecVector >= 0))) {
            moveToSecVector += isLeft ? -seekInterval : seekInterval;

            Timber.d("handlePlayerDoubleTap add %d", moveToSecVector);
            if (hasView()) {
                getPlayerControllerView().showSeekMovedMessage(isLeft, Math.abs(moveToSecVector));
            }
            seekTimer.resetTimer();
            seekTimer.start();
        } else {

            if (seekTimer != null) {
                seekTimer.release();
            }

            // When it fires, the timer clears itself and stops if an ad appeared. Backward:
            // position 7000 ms with vector -10 gives a target of max(0, -3) = 0 and reports 7 s.
            // Forward: duration 100000 and position 95000 with vector 10 give min(105000, 99000),
            // a seek to second 99, and report 5 s. Afterwards it tracks the move, resets the
            // vector and resumes playback.
            seekTimer = new Timer(( ticks) -> {

                if (seekTimer != null) {
                    seekTimer.release();
                }
                seekTimer = null;

                try {
                    if(hasView()) {
                        if (getAdPlayerView().isShown()) {
                            return;
                        }
                    }

                    long movedMilliSec = Math.abs(moveToSecVector * 1000L);
                    int movedSec;

                    if (moveToSecVector < 0) {
                        long endOfBuf = popupPlayerService.getCurrentPosition() - movedMilliSec;
                        movedSec = (int)(Math.min(movedMilliSec, popupPlayerService.getCurrentPosition()) / 1000);
                        seekTo((int)Math.max( 0, endOfBuf / 1000));
                    } else {
                        long fromEnd = popupPlayerService.getDuration() - popupPlayerService.getCurrentPosition();
                        long curToEnd = popupPlayerService.getCurrentPosition() + movedMilliSec;
                        movedSec = (int)(Math.min(movedMilliSec, fromEnd) / 1000);
                        seekTo((int)(Math.min(curToEnd, popupPlayerService.getDuration() - 1000) / 1000));
                    }

                    if(hasView()) {
                        if(movedSec > 0) {
                            getPlayerControllerView().showSeekMovedMessage(isLeft, movedSec);
                        }
                        updateMediaTimeInfoView(popupPlayerService.getCurrentPosition(), popupPlayerService.getDuration());
                    }

                    Map<String, Object> dimens = Maps.newHashMap();
                    dimens.put("초", movedSec);
                    if(popupPlayerService.getStreamType() == 2) {
                        tracker.event("VOD 더블탭 시킹", dimens);
                    } else if (popupPlayerService.getStreamType() == 0) {
                        tracker.event("LIVE 더블탭 시킹", dimens);
                    }

                    moveToSecVector = 0;
                    popupPlayerService.play();
                    Timber.d("handlePlayerDoubleTap %d / %d", moveToSecVector, movedSec);
                } catch (RemoteException re) {
                    Timber.e(re);
                }
            }, 500, TimeUnit.MILLISECONDS, false, true);

            // Starts a fresh vector with this tap's single step in the tapped direction.
            moveToSecVector = isLeft ? -seekInterval : seekInterval;
            seekTimer.start();
        }

        // children view action
        if (hasView()) {
            getPlayerControllerView().onBtnClickAction();
        }
    }

    public void onSendLikeLive() {
        // An existing like only shows a toast. Otherwise, a disabled account shows advice, a
        // logged-out user gets login code 2002, and success turns chat mode on in full screen and
        // marks the link liked. Errors go to the toast handler.
        if (playerStateViewModel.isLiked()) {
            ToastUtils.show(R.string.already_recommend_message);
        } else {
            LikeUtils.requestLike(authPref, liveLinkProvider, userProvider,
                    subscription, (LiveLink)playerStateViewModel.getLiveLinkLiveData().getValue(),
                    this::showTalkAccountAdvice,
                    () -> playerStateViewModel.showLoginMessage(2002),
                    (liveLink) -> {
                        changeChatModeState();
                        if (liveLink.getLive() != null) {
                            liveLink.getLive().setLike(true);
                            playerStateViewModel.setLikeState(true);
                            tracker.event("추천하기");
                        }
                    }, error -> new ToastErrorHandler(getFragment()).accept(error));
        }
    }

    /**
     * Modes 0, 1 and 2 each toast and track their ratio. The mode is stored in the full-screen
     * preference even without a view, and other values are stored silently.
     */
    public void setScalingMode(int mode) {
        if (hasView()) {
            getPlayerView().setScalingMode(mode);
            switch (mode) {
                case 1:
                    ToastUtils.show(R.string.player_ratio_toast_expand);
                    tracker.event("플레이어 비율 변경", TrackingUtil.eventMap("비율변경", "늘린 비율"));
                    break;
                case 0:
                    ToastUtils.show(R.string.player_ratio_toast_origin);
                    tracker.event("플레이어 비율 변경", TrackingUtil.eventMap("비율변경", "원본 비율"));
                    break;
                case 2:
                    ToastUtils.show(R.string.player_ratio_toast_center_crop);
                    tracker.event("플레이어 비율 변경", TrackingUtil.eventMap("비율변경", "꽉찬 비율"));
                    break;
            }
        }

        settingPref.scaleModeFullScreen().put(mode);
    }

    /**
     * Returns mode 0 when no view is attached.
     */
    public int getScalingMode() {
        if (hasView()) {
            return getPlayerView().getScalingMode();
        }
        return 0;
    }

}
