/*
 * The show* methods choose a MotionLayout transition, then either apply a mode at once or animate.
 * The transition listener then calls the matching enter* method, which updates screenMode, both
 * player ViewModels, the player view and the system UI flags. Player events come in through
 * playerListener, cover-view controls through controlListener and picture-in-picture events
 * through pipCallback, and all three lead back into the same mode, media-session and tracking
 * helpers. ViewModels, dialogs and the rotation helper are built lazily on first read, so none of
 * them may be read before the fragment is attached.
 */
package app.player.ui;

import android.support.v4.media.session.PlaybackStateCompat;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.HomeActivityViewModel;
import com.kakao.playball.ui.player.motion.PlayerMotionLayout;
import com.kakao.playball.ui.player.popup.PopupPlayerService;
import com.kakao.playball.ui.player.radio.RadioPlayerService;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.playball.ui.web.WebActivity;
import com.kakao.tv.player.model.KakaoLinkMeta;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.KTVKakaoLinkData;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;
import com.kakao.tv.player.network.exception.KatzException;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.squareup.phrase.Phrase;

import app.util.LinkRouter;
import app.util.NetworkStateMonitor;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.databinding.PlayerBinding;
import app.request.LinkType;
import app.request.PlayerVideoItem;
import app.ui.dialog.MessageDialog;
import app.home.HomeNavigator;
import app.ui.bottomsheet.BottomSheetMenu;
import app.player.pip.PipManager;
import app.player.share.ShareDialogFragment;
import app.player.cover.CoverViewListener;
import app.player.cover.PlayerCoverView.CoverViewFactory;
import app.player.cover.ClipFinishView.ClipFinishViewFactory;
import app.player.cover.LiveControllerView.LiveControllerFactory;
import app.player.cover.LiveFinishedView.LiveFinishedFactory;
import app.player.cover.PurchaseView.PurchaseFactory;
import app.player.cover.VodControllerView.VodControllerFactory;
import ui.player.guide.PlayerGuideView;
import app.tv.mobile.ui.player.dialog.PasswordInputDialog;
import app.player.recommend.RecommendItem;
import app.player.ui.tracking.PlayerClickEventTracker;
import app.data.DebugPrefs;
import app.tracking.analytics.EventTracker;
import app.coroutine.ViewHelper;

import app.util.PlayBallUtils;

import app.config.BuildMode;
import app.config.AdType;
import app.player.glue.PlayerPresenter;
import tvsdk.player.core.overlay.view.OverlayView;
import player.scale.ScaleMode;
import app.player.config.PlayerConfig;
import tvsdk.player.listener.PlayerListener;

import java.util.List;

import timber.log.Timber;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.lifecycle.ObserverCallbackForwarder;

/**
 * Player screen. It hosts a SyriNiaPlayerView inside a MotionLayout with normal, full and mini
 * scenes, and forwards player state to the media session, chat and tracking. Everything registered
 * in onViewCreated (network listener, PiP callback, click tracker, observers) is undone in
 * onDestroyView or dies with the view lifecycle.
 */
public final class PlayerFragment extends InjectableBindingFragment implements
        NetworkStateMonitor.NetworkTypeListener,
        PasswordInputDialog.Listener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Guide view that sits over the player after the first clip is prepared. It is null while none
     * is shown, and onPrepared creates one only while it is null.
     */
    public PlayerGuideView firstPlayTooltip;
    public DebugPrefs debugPref;
    public EventTracker tracker;
    public PipManager pipManager;
    public PlayerClickEventTracker playerClickEventTracker;
    public app.auth.AuthManager kakaoSdkManager;
    /**
     * The host activity if it implements HomeNavigator, otherwise null, set in onAttach. Each use
     * here checks for null first.
     */
    public HomeNavigator playerCallback;
    /**
     * System UI flags captured in onViewCreated before any mode change. Mini and normal modes put
     * them back after full mode has replaced them with immersive flags.
     */
    public int savedUiVisibility;
    /**
     * Cleared when the 4097 result comes back OK, just before the current item is replayed.
     */
    public PlayerVideoItem pendingRequest;
    /**
     * Set while the popup player waits for overlay permission. onResume clears it and asks one
     * more time.
     */
    public boolean pendingPopup;
    /**
     * onPlayRequest starts playback only while this is true, and onPrepared resets it to false.
     */
    public boolean wasVisible;
    /**
     * Records whether the player was playing at onStop, so onStart can resume it and clear the
     * flag.
     */
    public boolean wasPlayingOnStop;
    /**
     * Password dialog built on first use, which reports back to this fragment through
     * PasswordInputDialog.Listener.
     */
    public final Lazy floatingDelegateLazy;
    public final String trackerScreenName;
    /**
     * Activity-scoped, so the selected PlayerVideoItem lives in the host activity's store rather
     * than this fragment's.
     */
    public final Lazy homeViewModelLazy;
    /**
     * Mode last applied by an enter* method. It starts as NORMAL, and isFullScreen and isMiniMode
     * read it.
     */
    public PlayerViewModel.ScreenMode screenMode;
    /**
     * Video width over height: 1.7777778, that is 16/9, until onVideoSizeChanged reports the real
     * value. A value above 1.0 counts as a wide video when choosing rotation.
     */
    public float aspectRatio;
    public final Handler mainHandler;
    public final Lazy orientationHelperLazy;
    /**
     * Scale applied only in full view. Normal and mini views always use FIT.
     */
    public ScaleMode resizeMode;
    /**
     * One MessageDialog, dismissed on completion or error and reused for the mobile-data warning.
     */
    public final Lazy loadingDialogLazy;
    /**
     * These three ViewModels are scoped to this fragment through ParentFragmentGetter. Their
     * factory producer is null, so the fragment's default factory builds them.
     */
    public final Lazy playerViewModelLazy;
    public final Lazy playerDetailViewModelLazy;
    public final Lazy chatViewModelLazy;
    /**
     * These are created once per fragment, so the same instances are registered again on each new
     * view in onViewCreated.
     */
    public final PlayerListener playerListener;
    public final CoverViewListener controlListener;
    public final PipManager.Callback pipCallback;

    /**
     * Builds only lazies and listener objects. Nothing here reads the context, because the
     * fragment is not attached yet.
     */
    public PlayerFragment() {
        final class PasswordDialogLazy extends Lambda<PasswordInputDialog> implements Function0<PasswordInputDialog> {
            @Override
            public PasswordInputDialog invoke() {
                // Runs on the first getValue. requireContext throws if the fragment is detached at
                // that moment.
                return new PasswordInputDialog(PlayerFragment.this.requireContext(), PlayerFragment.this);
            }

            PasswordDialogLazy() {
                super(0);
            }
        }
        this.floatingDelegateLazy = LazyKt.lazy(new PasswordDialogLazy());
        this.trackerScreenName = "player";
        // Comes from the host activity's store (OwnerViewModelStoreGetter index 0) and is built
        // with the activity's default factory.
        this.homeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class), new OwnerViewModelStoreGetter(0, this),
                new OwnerFactoryGetter(this));
        this.screenMode = PlayerViewModel.ScreenMode.NORMAL;
        this.aspectRatio = 1.7777778F;
        this.mainHandler = new Handler(Looper.getMainLooper());
        final class PlayerMenuLazy extends Lambda<AutoRotationListener> implements Function0<AutoRotationListener> {
            @Override
            public AutoRotationListener invoke() {
                FragmentActivity requireActivity = PlayerFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The rotation helper is bound to the host activity, so its first read also needs
                // the fragment to be attached.
                return new AutoRotationListener(requireActivity);
            }

            PlayerMenuLazy() {
                super(0);
            }
        }
        this.orientationHelperLazy = LazyKt.lazy(new PlayerMenuLazy());
        this.resizeMode = ScaleMode.FIT;
        final class MessageDialogLazy extends Lambda<MessageDialog> implements Function0<MessageDialog> {
            @Override
            public MessageDialog invoke() {
                return new MessageDialog(PlayerFragment.this.requireContext());
            }

            MessageDialogLazy() {
                super(0);
            }
        }
        this.loadingDialogLazy = LazyKt.lazy(new MessageDialogLazy());
        // This producer returns the fragment itself, so index 1 of OwnerViewModelStoreGetter reads
        // this fragment's own store.
        ParentFragmentGetter playerOwner = new ParentFragmentGetter(0, this);
        this.playerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new OwnerViewModelStoreGetter(1, playerOwner),
                null);
        ParentFragmentGetter detailOwner = new ParentFragmentGetter(1, this);
        this.playerDetailViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PlayerDetailViewModel.class),
                new OwnerViewModelStoreGetter(2, detailOwner), null);
        ParentFragmentGetter chatOwner = new ParentFragmentGetter(2, this);
        this.chatViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ChatViewModel.class), new OwnerViewModelStoreGetter(3, chatOwner),
                null);
        this.playerListener = new PlayerListener() {
            @Override
            public void onCloseClick() {
                PlayerFragment.this.releasePlayer();
            }

            @Override
            public void onFullScreenToggle(boolean enable) {
                // Goes through the cover listener, so the close button and the in-player toggle
                // share the same rotation and mode logic.
                PlayerFragment.this.controlListener.onFullScreenClick(enable);
            }

            @Override
            public void onNextClick() {
                PlayerFragment.this.getPlayerDetailViewModel().getChatController().emitCurrentLink();
            }

            @Override
            public void onSettingsClick() {
                PlayerFragment.this.controlListener.onMoreMenuClick();
            }

            @Override
            public void onShareClick() {
                PlayerFragment.this.controlListener.onShareClick();
            }

            @Override
            public void onRestoreScreenMode() {
                // Landscape restores full view and portrait restores normal view. Mini is never
                // chosen here.
                if (PlayerFragment.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    PlayerFragment.this.showFullView();
                } else {
                    PlayerFragment.this.showNormalView();
                }
            }

            @Override
            public void onPurchaseClick(String purchaseLink) {
                Intrinsics.checkNotNullParameter(purchaseLink, "purchaseLink");
                // Opened with request code 4097. An OK result for that code in onActivityResult
                // replays the current item.
                LinkRouter.instance.openUrl(PlayerFragment.this, purchaseLink, 4097);
            }

            @Override
            public void onCompletion() {
                PlayerFragment fragment = PlayerFragment.this;
                // Completion and error share the same teardown: dismiss the dialog if it is
                // showing, clear the player, then on API 26+ deactivate the media session and
                // publish a final state (NONE here, ERROR in onError).
                fragment.getPlayerViewModel().setCompleted(true);
                if (PlayerFragment.this.getLoadingDialog().isShowing()) {
                    PlayerFragment.this.getLoadingDialog().dismiss();
                }
                PlayBallUtils.clearPlayer();
                PipManager pipManager = PlayerFragment.this.getPipManager();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Timber.i("onComplete");
                    // session is a late-initialised field. Reading it before PipManager sets it
                    // throws UninitializedPropertyAccessException instead of yielding null.
                    MediaSessionCompat session = pipManager.session;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    if (session.isActive()) {
                        MediaSessionCompat activeSession = pipManager.session;
                        if (activeSession == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("session");
                            throw null;
                        }
                        activeSession.setActive(false);
                    }
                    pipManager.playbackState = PlaybackStateCompat.STATE_NONE;
                    pipManager.updatePlaybackState();
                }
            }

            @Override
            public void onError(int what, int extra) {
                PlayerFragment fragment = PlayerFragment.this;
                if (fragment.getLoadingDialog().isShowing()) {
                    PlayerFragment.this.getLoadingDialog().dismiss();
                }
                PlayBallUtils.clearPlayer();
                PipManager pipManager = PlayerFragment.this.getPipManager();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Timber.i("onError");
                    MediaSessionCompat session = pipManager.session;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    if (session.isActive()) {
                        MediaSessionCompat activeSession = pipManager.session;
                        if (activeSession == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("session");
                            throw null;
                        }
                        activeSession.setActive(false);
                    }
                    pipManager.playbackState = PlaybackStateCompat.STATE_ERROR;
                    pipManager.updatePlaybackState();
                }
            }

            @Override
            public void onClipMetaDataLoaded(ClipMetaData clipMetaData) {
                Intrinsics.checkNotNullParameter(clipMetaData, "clipMetaData");
                PlayerDetailViewModel model = PlayerFragment.this.getPlayerDetailViewModel();
                String title = clipMetaData.getTitle();
                // A null title is stored as an empty string, but updateMetadata still receives the
                // raw, possibly null, title.
                model.setTitle(title == null ? "" : title);
                // Clips pass no image, while lives pass the channel image.
                PlayerFragment.this.getPipManager().updateMetadata(clipMetaData.getTitle(), clipMetaData.getChannelName(),
                        null);
            }

            @Override
            public void onLiveMetaDataLoaded(LiveMetaData liveMetaData) {
                Intrinsics.checkNotNullParameter(liveMetaData, "liveMetaData");
                PlayerDetailViewModel model = PlayerFragment.this.getPlayerDetailViewModel();
                String title = liveMetaData.getTitle();
                model.setTitle(title == null ? "" : title);
                PlayerFragment.this.getPipManager().updateMetadata(liveMetaData.getTitle(), liveMetaData.getChannelName(),
                        liveMetaData.getChannelImage());
            }

            @Override
            public void onPaused() {
                PipManager pipManager = PlayerFragment.this.getPipManager();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Timber.i("onPause");
                    // Pausing leaves the session active and changes only the published state.
                    pipManager.playbackState = PlaybackStateCompat.STATE_PAUSED;
                    pipManager.updatePlaybackState();
                }
            }

            @Override
            public void onPlaying() {
                PipManager pipManager = PlayerFragment.this.getPipManager();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Timber.i("onPlay");
                    MediaSessionCompat session = pipManager.session;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    // Playback reactivates a session that completion or error deactivated, before
                    // reporting PLAYING.
                    if (!session.isActive()) {
                        MediaSessionCompat inactiveSession = pipManager.session;
                        if (inactiveSession == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("session");
                            throw null;
                        }
                        inactiveSession.setActive(true);
                    }
                    pipManager.playbackState = PlaybackStateCompat.STATE_PLAYING;
                    pipManager.updatePlaybackState();
                }
            }

            @Override
            public void onPrepared() {
                PlayerFragment fragment = PlayerFragment.this;
                // Cleared on every prepare, so onPlayRequest does not auto-play until wasVisible
                // is set again.
                fragment.wasVisible = false;
                // onScreenLockChanged sets controlsVisible to true while the screen is locked, so
                // resetting it here means a newly prepared video starts unlocked.
                fragment.getPlayerViewModel().controlsVisible.setValue(Boolean.FALSE);
                LinkType linkType = fragment.getCurrentLinkType();
                if (linkType != null) {
                    // The guide is created at most once. It needs no guide to exist yet, a player
                    // outside mini mode, a CLIP, and PREF_PLAY_FIRST_TIME_VOD still true (default
                    // true). removeFirstPlayTooltip turns that preference off.
                    if (fragment.firstPlayTooltip == null && !fragment.isMiniMode() && linkType == LinkType.CLIP
                            && fragment.getPlayerDetailViewModel().temporaryPref
                                    .booleanPreference("PREF_PLAY_FIRST_TIME_VOD", true).getValue()) {
                        ContextWrapper context = fragment.contextWrapper;
                        PlayerGuideView guideView = null;
                        // Without contextWrapper no view is made and firstPlayTooltip stays null,
                        // so the next prepare tries again.
                        if (context != null) {
                            guideView = new PlayerGuideView(context, null, 0);
                            guideView.setLinkType(linkType);
                            guideView.setOnClickListener(new PlayerCloseClickListener(fragment));
                            ((PlayerBinding) fragment.getBinding()).playerContainer.addView(guideView);
                        }
                        fragment.firstPlayTooltip = guideView;
                    }
                    // Any guide, whether just created or left over from an earlier prepare, is
                    // resynced to the current mode.
                    PlayerGuideView tooltip = fragment.firstPlayTooltip;
                    if (tooltip != null) {
                        PlayerViewModel.ScreenMode mode = fragment.screenMode;
                        if (mode != null) {
                            tooltip.setPlayerMode(mode);
                            // The guide takes the current mode: it shows over the normal player and
                            // is hidden in the mini and full ones.
                            tooltip.setVisibility(mode == PlayerViewModel.ScreenMode.NORMAL ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPlayRequest() {
                PlayerFragment fragment = PlayerFragment.this;
                if (fragment.wasVisible) {
                    PlayerFragment.bindingOf(fragment).tvPlayerView.play();
                }
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, int rotationDegree, float videoAspectRatio) {
                // This ratio feeds the mini-scene frame, the PiP window ratio and the rotation
                // choice in onFullScreenClick.
                PlayerFragment.this.setAspectRatio(videoAspectRatio);
            }

            @Override
            public boolean onLoginRequired() {
                Fragment fragment = PlayerFragment.this;
                // Always 4097, so the login screen starts for a result. An OK result then replays
                // the current item through onActivityResult.
                Integer requestCode = 4097;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (requestCode != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    fragment.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean onOpenUrl(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                PlayerFragment fragment = PlayerFragment.this;
                Intrinsics.checkNotNullParameter(url, "url");
                Pair<Integer, Boolean> ageRestriction;
                // Only URLs matching ageAuthPattern become an age check. Any other URL goes to
                // LinkRouter with request code 4097.
                if (LinkRouter.ageAuthPattern.matches(url)) {
                    Uri uri = Uri.parse(url);
                    // Defaults are age 19 and not adults-only. For example,
                    // ?age=15&adults_only=true gives (15, true), ?age=abc keeps 19, and a
                    // parameter without a value is skipped.
                    int age = 19;
                    Iterable<String> queryParameterNames = uri.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(queryParameterNames, "uri.queryParameterNames");
                    boolean adultsOnly = false;
                    for (String name : queryParameterNames) {
                        String queryParameter = uri.getQueryParameter(name);
                        if (queryParameter == null) {
                            continue;
                        }
                        if (Intrinsics.areEqual(name, "age")) {
                            Integer parsedAge = StringsKt.toIntOrNull(queryParameter);
                            if (parsedAge == null) {
                                continue;
                            }
                            age = parsedAge;
                            continue;
                        }
                        if (Intrinsics.areEqual(name, "adults_only")) {
                            try {
                                adultsOnly = Boolean.parseBoolean(queryParameter);
                            } catch (Throwable ignored) {
                                // a value that cannot be parsed keeps the previous one
                            }
                        }
                    }
                    ageRestriction = new Pair<>(age, adultsOnly);
                } else {
                    ageRestriction = null;
                }
                if (ageRestriction != null) {
                    // The check runs as a coroutine in the fragment's lifecycle scope, which is
                    // cancelled when the fragment's lifecycle is destroyed. This method returns
                    // without calling openUrl for such URLs.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> new PlayerAgeAuthUrlTask(ageRestriction, fragment).run(continuation));
                    return true;
                }
                LinkRouter.instance.openUrl(PlayerFragment.this, url, 4097);
                return true;
            }
        };
        this.controlListener = new CoverViewListener() {
            @Override
            public void onRecommendItemClick(RecommendItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // The view count reported is one more than the item's, so 41 is sent as 42.
                PlayerFragment.this.getPlayerDetailViewModel().onClickRecommendVideo(item.linkId, item.viewCount + 1,
                        item.extras);
                // Navigation happens only when the host implements HomeNavigator. Without it, only
                // the click is recorded in the detail ViewModel.
                HomeNavigator navigator = PlayerFragment.this.playerCallback;
                if (navigator != null) {
                    navigator.navigateToPage(item.linkType, item.linkId, item.imageUrl);
                }
            }

            @Override
            public void onControllerVisibilityChanged(boolean visible) {
                PlayerFragment.this.getPlayerDetailViewModel().setControllerVisible(visible);
            }

            @Override
            public void requestEnableTransition() {
                PlayerFragment fragment = PlayerFragment.this;
                // Re-selects and enables the transition that matches the current mode.
                fragment.setTransitionState(fragment.isFullScreen(), true);
            }

            @Override
            public void onMiniPlayerClick() {
                PlayerFragment.trackPlayerEvent(PlayerFragment.this, "player_type", "mini",
                        "\ubbf8\ub2c8 \ud50c\ub808\uc774\uc5b4\ub85c \uc804\ud658", null, null, null, null, 120);
                PlayerFragment.this.showMiniView();
            }

            @Override
            public void onMoreMenuClick() {
                PlayerFragment.trackPlayerEvent(PlayerFragment.this, "see_more", null,
                        "\ud50c\ub808\uc774\uc5b4 \uae30\ub2a5 \ub354\ubcf4\uae30 \ud074\ub9ad", null, null, null, null,
                        120);
                PlayerFragment fragment = PlayerFragment.this;
                // Item ids handed to OptionDispatcher are 2000 report (always present), 2001
                // quality, 2002 subtitles, 2003 aspect ratio and 2004 radio mode. Each of the last
                // four is added only when its condition below holds.
                BottomSheetMenu.Builder menuBuilder = new BottomSheetMenu.Builder();
                BottomSheetMenu.Builder.addFromResourceDefaults$default(menuBuilder, 2000, R.string.player_more_menu_item_report, null,
                        false, 12);
                List<VideoQuality> videoQualityList = ((PlayerBinding) fragment.getBinding()).tvPlayerView
                        .getVideoQualityList();
                // The quality choice needs at least two qualities and is left out in radio mode,
                // where isMuted is true.
                if (videoQualityList.size() > 1 && !fragment.getPlayerViewModel().isMuted()) {
                    VideoQuality selectedQuality = null;
                    for (VideoQuality quality : videoQualityList) {
                        if (quality.isSelected()) {
                            selectedQuality = quality;
                            break;
                        }
                    }
                    String qualityText;
                    // When AUTO is selected the label names the quality that is actually playing.
                    // Either name is empty if no entry is flagged.
                    if ((selectedQuality == null ? null : selectedQuality.getVideoProfile()) == VideoProfile.AUTO) {
                        VideoQuality playingQuality = null;
                        for (VideoQuality quality : videoQualityList) {
                            if (quality.isPlaying()) {
                                playingQuality = quality;
                                break;
                            }
                        }
                        Phrase phrase = Phrase.from(fragment.contextWrapper,
                                R.string.player_more_menu_item_sel_quality_auto);
                        String playingName = playingQuality == null ? null : playingQuality.getName();
                        phrase.put("quality_label", playingName == null ? "" : playingName);
                        qualityText = phrase.format().toString();
                    } else {
                        Phrase phrase = Phrase.from(fragment.contextWrapper, R.string.player_more_menu_item_sel_quality);
                        String selectedName = selectedQuality == null ? null : selectedQuality.getName();
                        phrase.put("quality_label", selectedName == null ? "" : selectedName);
                        qualityText = phrase.format().toString();
                    }
                    BottomSheetMenu.Builder.addItemDefaults$default(menuBuilder, 2001, qualityText, null, false, 12);
                }
                List<Subtitle> subtitleList = ((PlayerBinding) fragment.getBinding()).tvPlayerView.getSubtitleList();
                // Shown only when subtitles exist. The label uses the selected subtitle's origin
                // name, or empty when none is flagged.
                if (!subtitleList.isEmpty()) {
                    Subtitle selectedSubtitle = null;
                    for (Subtitle subtitle : subtitleList) {
                        if (subtitle.isSelected()) {
                            selectedSubtitle = subtitle;
                            break;
                        }
                    }
                    Phrase phrase = Phrase.from(fragment.contextWrapper, R.string.player_more_menu_item_subtitle);
                    String originName;
                    if (selectedSubtitle == null || (originName = selectedSubtitle.getOriginName()) == null) {
                        originName = "";
                    }
                    phrase.put("subtitle", originName);
                    BottomSheetMenu.Builder.addItemDefaults$default(menuBuilder, 2002, phrase.format().toString(), null, false, 12);
                }
                if (fragment.isFullScreen()) {
                    // Offered only in full view when the view's shape differs from the video's by
                    // 0.1 or more. A 2340x1080 view (2.17) with a 1.78 video differs by 0.39 and
                    // shows the item, while 1920x1080 matches it and hides it.
                    float vAspectRatio = (float) ((PlayerBinding) fragment.getBinding()).tvPlayerView.getWidth()
                            / ((PlayerBinding) fragment.getBinding()).tvPlayerView.getHeight();
                    if (!(Math.abs(fragment.aspectRatio - vAspectRatio) < 0.1F)
                            && !fragment.getPlayerViewModel().isMuted()) {
                        ScaleMode currentResizeMode = ((PlayerBinding) fragment.getBinding()).tvPlayerView
                                .getResizeMode();
                        String ratioText;
                        // The label names the current scale: ZOOM reads as center crop and every
                        // other mode as original.
                        switch (currentResizeMode) {
                            case ZOOM:
                                ratioText = fragment.getString(R.string.player_more_menu_item_ratio,
                                        fragment.getString(R.string.player_ratio_center_crop));
                                break;
                            default:
                                ratioText = fragment.getString(R.string.player_more_menu_item_ratio,
                                        fragment.getString(R.string.player_ratio_origin));
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(ratioText,
                                "when (binding.tvPlayerView.resizeMode) {\n                ResizeMode.ZOOM -> getString(\n                    R.string.player_more_menu_item_ratio,\n                    getString(R.string.player_ratio_center_crop)\n                )\n                else -> getString(\n                    R.string.player_more_menu_item_ratio,\n                    getString(R.string.player_ratio_origin)\n                )\n            }");
                        BottomSheetMenu.Builder.addItemDefaults$default(menuBuilder, 2003, ratioText, null, false, 12);
                    }
                }
                // playerPresenter is late-initialised on the player view, so a view without one
                // throws here.
                PlayerPresenter presenter = ((PlayerBinding) fragment.getBinding()).tvPlayerView.playerPresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                    throw null;
                }
                // Radio mode is offered only for live playback. Its label follows the current
                // muted state.
                if (presenter.isLive()) {
                    BottomSheetMenu.Builder.addFromResourceDefaults$default(menuBuilder, 2004,
                            fragment.getPlayerViewModel().isMuted() ? R.string.player_more_menu_item_radio_mode_off
                                    : R.string.player_more_menu_item_radio_mode_on,
                            null, false, 12);
                }
                // OptionDispatcher receives the id of whichever item is chosen.
                PlayBallUtils.showBottomSheet(fragment.requireActivity(), menuBuilder.build(),
                        new OptionDispatcher(fragment));
            }

            @Override
            public void onChatToggle(boolean chatVisible) {
                // chatVisible is the state before the toggle. Visible logs "off", hidden logs
                // "on", and the ViewModel receives the negated value.
                if (chatVisible) {
                    PlayerFragment.trackPlayerEvent(PlayerFragment.this, "see_chatting", "off",
                            "\ucc44\ud305 \ubcf4\uae30 \ub044\uae30", null, null, null, null, 120);
                } else {
                    PlayerFragment.trackPlayerEvent(PlayerFragment.this, "see_chatting", "on",
                            "\ucc44\ud305 \ubcf4\uae30 \ucf1c\uae30", null, null, null, null, 120);
                }
                PlayerFragment.this.getPlayerDetailViewModel().updateChatOnFullScreen(!chatVisible);
            }

            @Override
            public void onBackClick() {
                // Uses the same rule as leaving PiP, described at toggleScreenMode.
                PlayerFragment.toggleScreenMode(PlayerFragment.this);
            }

            @Override
            public void onFullScreenClick(boolean enable) {
                PlayerFragment fragment = PlayerFragment.this;
                // For a wide video (ratio above 1.0), 6 is requested on entering full view and 7
                // on leaving it. A tall or square video requests 7 only on leaving, so entering
                // full keeps the current orientation. The mode switch below follows in every case.
                if (fragment.aspectRatio > 1.0F) {
                    if (fragment.isFullScreen()) {
                        PlayerFragment.this.getOrientationHelper().applyOrientation(7);
                    } else {
                        PlayerFragment.this.getOrientationHelper().applyOrientation(6);
                    }
                } else if (fragment.isFullScreen()) {
                    PlayerFragment.this.getOrientationHelper().applyOrientation(7);
                }
                if (PlayerFragment.this.isFullScreen()) {
                    PlayerFragment.this.showNormalView();
                } else {
                    PlayerFragment.this.showFullView();
                }
            }

            @Override
            public void onShareClick() {
                PlayerFragment fragment = PlayerFragment.this;
                // Sharing needs a CLIP item (code 1) or a LIVE item (code 0), a loaded channel and
                // share link data from the player. If any of these is missing, the click ends
                // silently.
                PlayerVideoItem item = fragment.getHomeViewModel().getPlayerVideoItemLiveData().getValue();
                LinkType linkType;
                if (item == null) {
                    linkType = null;
                } else {
                    linkType = item.linkType;
                }
                int linkTypeCode;
                if (linkType == LinkType.CLIP) {
                    linkTypeCode = 1;
                } else if (linkType == LinkType.LIVE) {
                    linkTypeCode = 0;
                } else {
                    return;
                }
                Channel channel = PlayerFragment.this.getPlayerDetailViewModel().channelLive.getValue();
                if (channel == null) {
                    return;
                }
                String linkId = PlayerFragment.this.getPlayerDetailViewModel().linkId;
                String title = PlayerFragment.this.getPlayerDetailViewModel().getTitle();
                KTVKakaoLinkData kakaoLinkData = PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView
                        .getKakaoLinkData();
                if (kakaoLinkData == null) {
                    return;
                }
                KakaoLinkMeta kakaoLinkMeta = new KakaoLinkMeta(kakaoLinkData.getTemplateId(),
                        kakaoLinkData.getTemplateArgs());
                PlayerFragment owner = PlayerFragment.this;
                EventTracker eventTracker = owner.tracker;
                if (eventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tracker");
                    throw null;
                }
                // The share is logged before the dialog opens, with the detail ViewModel's title
                // and link id.
                eventTracker.logEvent(owner.trackerScreenName, owner.getPlayerDetailViewModel().getPlayerScreenName(),
                        "share", "share_button", "\uacf5\uc720\ud558\uae30 \ubc84\ud2bc \ud074\ub9ad", title,
                        channel.getName(), channel.getLevelText(), linkId);
                Intrinsics.checkNotNullParameter(linkId, "linkId");
                Intrinsics.checkNotNullParameter(kakaoLinkMeta, "kakaoLinkMeta");
                Intrinsics.checkNotNullParameter(channel, "channel");
                Bundle bundle = new Bundle();
                bundle.putInt("ARGS_LINK_TYPE", linkTypeCode);
                bundle.putString("ARGS_LINK_ID", linkId);
                bundle.putString("ARGS_TITLE", title);
                bundle.putParcelable("ARGS_KAKAO_LINK_META", kakaoLinkMeta);
                bundle.putParcelable("ARGS_CHANNEL", channel);
                ShareDialogFragment shareDialog = new ShareDialogFragment();
                shareDialog.setArguments(bundle);
                // Shown through the child fragment manager under the tag "share", so the dialog
                // follows this fragment's lifecycle.
                shareDialog.show(PlayerFragment.this.getChildFragmentManager(), "share");
            }

            @Override
            public void onPopupPlayerClick() {
                PlayerFragment.trackPlayerEvent(PlayerFragment.this, "player_type", "popup",
                        "\ud31d\uc5c5 \ud50c\ub808\uc774\uc5b4\ub85c \uc804\ud658", null, null, null, null, 120);
                PlayerViewModel model = PlayerFragment.this.getPlayerViewModel();
                int sdkInt = Build.VERSION.SDK_INT;
                // Native picture-in-picture is used only on API 26+, outside production builds and
                // with the pipEnabled setting on. In every other case the popup overlay service
                // below is used.
                if (sdkInt >= 26 && !PlayBallUtils.isProduction()
                        && model.settingPref.pipEnabled().getValue().booleanValue()) {
                    PlayerVideoItem item = PlayerFragment.this.getHomeViewModel().getPlayerVideoItemLiveData().getValue();
                    LinkType linkType;
                    if (item == null) {
                        linkType = null;
                    } else {
                        linkType = item.linkType;
                    }
                    // Both the link type and the link id of the selected item are required.
                    // Without either, the click does nothing.
                    if (linkType == null) {
                        return;
                    }
                    PlayerVideoItem currentItem = PlayerFragment.this.getHomeViewModel().getPlayerVideoItemLiveData().getValue();
                    String linkId;
                    if (currentItem == null) {
                        linkId = null;
                    } else {
                        linkId = currentItem.linkId;
                    }
                    if (linkId == null) {
                        return;
                    }
                    OverlayView overlayView = PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.overlayView;
                    if (overlayView != null) {
                        // The overlay is hidden before the window shrinks into PiP.
                        overlayView.hide();
                    }
                    PipManager pipManager = PlayerFragment.this.getPipManager();
                    Intrinsics.checkNotNullParameter(linkType, "linkType");
                    Intrinsics.checkNotNullParameter(linkId, "linkId");
                    if (sdkInt >= 26) {
                        pipManager.inPip = true;
                        Activity pipActivity = pipManager.activity;
                        PictureInPictureParams.Builder paramsBuilder = pipManager.pipParamsBuilder;
                        if (paramsBuilder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pipParamsBuilder");
                            throw null;
                        }
                        PipManager.Callback callback = pipManager.callback;
                        // The source rect hint is the player frame's rectangle from pipCallback,
                        // or an empty Rect when no callback is set.
                        pipActivity.enterPictureInPictureMode(paramsBuilder
                                .setSourceRectHint(callback == null ? new Rect() : callback.getSourceRect()).build());
                        Activity activity = pipManager.activity;
                        // extraType follows LinkType declaration order: ordinal 0 gives "clip", 1
                        // gives "live", and any other gives null. Reordering the enum changes this
                        // mapping.
                        int ordinal = linkType.ordinal();
                        String extraType = ordinal != 0 ? ordinal != 1 ? null : "live" : "clip";
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.putExtra("TYPE", extraType);
                        intent.putExtra("link_Id", linkId);
                        // Request code 99 with FLAG_UPDATE_CURRENT keeps a single PendingIntent
                        // and refreshes its extras each time.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        Intrinsics.checkNotNullExpressionValue(pendingIntent,
                                "Intent(activity, HomeActivity::class.java)\n            .apply {\n                putExtra(StringKeySet.TYPE, extraType)\n                putExtra(StringKeySet.URI_QUERY_PARAM_LINK_ID, linkId)\n            }\n            .let { intent ->\n                PendingIntent.getActivity(\n                    activity, 99 /*request code*/,\n                    intent,\n                    PendingIntent.FLAG_UPDATE_CURRENT\n                )\n            }");
                        MediaSessionCompat session = pipManager.session;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("session");
                            throw null;
                        }
                        // The media session's activity now reopens HomeActivity with this link's
                        // type and id.
                        session.setSessionActivity(pendingIntent);
                    }
                    return;
                }
                // When requestOverlayPermission returns false, the popup is deferred through
                // pendingPopup and tried again in onResume.
                if (PlayBallUtils.requestOverlayPermission(PlayerFragment.this, 0, false)) {
                    PlayerFragment.this.startPopupPlayer();
                } else {
                    PlayerFragment.this.pendingPopup = true;
                }
            }

            @Override
            public void onScreenLockChanged(boolean lock) {
                // Locking hides the overlay, stores the lock in controlsVisible and stops
                // auto-rotation. Unlocking reverses the last two and redraws the controller.
                if (lock) {
                    PlayerFragment.trackPlayerEvent(PlayerFragment.this, "screen_lock", "on",
                            "\ud654\uba74 \uc7a0\uae08 \ucf1c\uae30", null, null, null, null, 120);
                    OverlayView overlayView = PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.overlayView;
                    if (overlayView != null) {
                        overlayView.hide();
                    }
                    // While this is true, onResume does not re-enable rotation.
                    PlayerFragment.this.getPlayerViewModel().controlsVisible.setValue(Boolean.TRUE);
                    PlayerFragment.this.getOrientationHelper().disable();
                } else {
                    PlayerFragment.trackPlayerEvent(PlayerFragment.this, "screen_lock", "off",
                            "\ud654\uba74 \uc7a0\uae08 \ub044\uae30", null, null, null, null, 120);
                    PlayerFragment.this.getPlayerViewModel().controlsVisible.setValue(Boolean.FALSE);
                    PlayerFragment.this.getOrientationHelper().enable();
                    PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.refreshController();
                }
            }

            @Override
            public void requestDisableTransition() {
                PlayerFragment fragment = PlayerFragment.this;
                // Keeps the transition for the current mode selected but disabled, so drags do
                // nothing.
                fragment.setTransitionState(fragment.isFullScreen(), false);
            }
        };
        this.pipCallback = new PipManager.Callback() {
            @Override
            public void showFullView() {
                PlayerFragment.this.showFullView();
            }

            @Override
            public boolean isPlaying() {
                return PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.isPlaying();
            }

            // Global visible rectangle of the player frame, used as the PiP source hint.
            @Override
            public Rect getSourceRect() {
                Rect rect = new Rect();
                PlayerFragment.bindingOf(PlayerFragment.this).playerFrame.getGlobalVisibleRect(rect);
                return rect;
            }

            @Override
            public void play() {
                PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.play();
            }

            @Override
            public long getCurrentPosition() {
                return PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.getCurrentPosition();
            }

            @Override
            public void toggleScreenMode() {
                // Called when PiP is left, and lands in full or normal view by toggleScreenMode's
                // rule.
                PlayerFragment.toggleScreenMode(PlayerFragment.this);
            }

            @Override
            public void pause() {
                PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.pause();
            }
        };
    }

    public static final PlayerBinding bindingOf(PlayerFragment fragment) {
        return (PlayerBinding) fragment.getBinding();
    }

    public static final PasswordInputDialog getFloatingDelegate(PlayerFragment fragment) {
        return (PasswordInputDialog) fragment.floatingDelegateLazy.getValue();
    }

    /**
     * Goes to normal view only when the player is not full and the device is not in landscape.
     * Otherwise it shows full view, so a back press in full view on a portrait device calls
     * showFullView again.
     */
    public static final void toggleScreenMode(PlayerFragment fragment) {
        if (!fragment.isFullScreen() && fragment.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            fragment.showNormalView();
        } else {
            fragment.showFullView();
        }
    }

    /**
     * Only action, label and description reach trackEvent, so the event is logged with null title,
     * channel, level and link id whatever values are passed here.
     */
    public static void trackPlayerEvent(PlayerFragment fragment, String action, String label, String description,
            String title, String channelName, String channelLevel, String linkId, int mask) {
        fragment.trackEvent(action, label, description, null, null, null, null);
    }

    @Override
    public void onPasswordEntered(String password) {
        // A null password is ignored. A blank one is still stored as the chat token but joins no
        // room.
        if (password == null) {
            return;
        }
        ((PlayerBinding) getBinding()).tvPlayerView.setPassword(password);
        ChatViewModel model = getChatViewModel();
        model.accessToken = password;
        if (!StringsKt.isBlank(password)) {
            String roomId = model.roomId;
            // Joining also needs a non-blank roomId, which the chatting-group observer in
            // onViewCreated sets.
            if (roomId != null && !StringsKt.isBlank(roomId)) {
                model.joinRoom(model.roomId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4097 covers login and opened URLs, and an OK (-1) result replays the current item.
        // Code 4098 with OK reruns showLoginAlert. Other codes and results are ignored.
        if (requestCode != 4097) {
            if (requestCode == 4098 && resultCode == -1) {
                showLoginAlert();
            }
        } else if (resultCode == -1) {
            pendingRequest = null;
            MutableLiveData playRequest = (MutableLiveData) getHomeViewModel().getPlayerVideoItemLiveData();
            // Setting the LiveData to its own value makes it emit again, so the item observer from
            // onViewCreated loads the same item once more.
            playRequest.setValue(playRequest.getValue());
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        playerCallback = context instanceof HomeNavigator ? (HomeNavigator) context : null;
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PlayerBinding binding = PlayerBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    public final void releasePlayer() {
        // In radio mode (isMuted, set through setRadioMode) audio runs in RadioPlayerService,
        // which is closed first. The host is then told through onPlayerClosed.
        if (getPlayerViewModel().isMuted()) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            RadioPlayerService.Companion.closeService(context, true);
        }
        HomeNavigator playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onPlayerClosed();
        }
    }

    /**
     * Login was declined (the login dialog's close button, or the dialog cancelled): a video that
     * needs login cannot play, so the player is released.
     */
    public final void onLoginCanceled() {
        releasePlayer();
    }

    public final ChatViewModel getChatViewModel() {
        return (ChatViewModel) chatViewModelLazy.getValue();
    }

    /**
     * Null while no item is selected.
     */
    public final LinkType getCurrentLinkType() {
        PlayerVideoItem item = getHomeViewModel().getPlayerVideoItemLiveData().getValue();
        return item == null ? null : item.linkType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Intrinsics.checkNotNullParameter(this, "listener");
        NetworkStateMonitor.listeners.remove(this);
        // The player view's destroy hook is skipped in radio mode, as its start and stop hooks are
        // in onStart and onStop.
        if (!getPlayerViewModel().isMuted()) {
            ((PlayerBinding) getBinding()).tvPlayerView.onActivityDestroy();
        }
        // Cleared so PiP callbacks, which are null-checked before use, stop reaching this view's
        // binding.
        getPipManager().callback = null;
        SyriNiaPlayerView playerView = ((PlayerBinding) getBinding()).tvPlayerView;
        PlayerClickEventTracker clickEventTracker = getClickEventTracker();
        Intrinsics.checkNotNullParameter(clickEventTracker, "clickEventTracker");
        playerView.clickEventTrackers.remove(clickEventTracker);
        getClickEventTracker().listener = null;
    }

    public final PlayerDetailViewModel getPlayerDetailViewModel() {
        return (PlayerDetailViewModel) playerDetailViewModelLazy.getValue();
    }

    public final HomeActivityViewModel getHomeViewModel() {
        return (HomeActivityViewModel) homeViewModelLazy.getValue();
    }

    public final MessageDialog getLoadingDialog() {
        return (MessageDialog) loadingDialogLazy.getValue();
    }

    public final AutoRotationListener getOrientationHelper() {
        return (AutoRotationListener) orientationHelperLazy.getValue();
    }

    /**
     * Injected before use. Reading it earlier throws UninitializedPropertyAccessException.
     */
    public final PipManager getPipManager() {
        PipManager pipManager = this.pipManager;
        if (pipManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pipManager");
            throw null;
        }
        return pipManager;
    }

    public final PlayerClickEventTracker getClickEventTracker() {
        PlayerClickEventTracker clickEventTracker = this.playerClickEventTracker;
        if (clickEventTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerClickEventTracker");
            throw null;
        }
        return clickEventTracker;
    }

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) playerViewModelLazy.getValue();
    }

    /**
     * Removing the guide also turns PREF_PLAY_FIRST_TIME_VOD off, so onPrepared never creates it
     * again.
     */
    public final void removeFirstPlayTooltip() {
        PlayerGuideView view = firstPlayTooltip;
        if (view != null) {
            getPlayerDetailViewModel().temporaryPref.booleanPreference("PREF_PLAY_FIRST_TIME_VOD", true).set(false);
            ((PlayerBinding) getBinding()).playerContainer.removeView(view);
            firstPlayTooltip = null;
        }
    }

    public final boolean isFullScreen() {
        return screenMode == PlayerViewModel.ScreenMode.FULL;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation stops while paused. onResume restarts it unless the screen is locked.
        getOrientationHelper().disable();
    }

    public final boolean isMiniMode() {
        return screenMode == PlayerViewModel.ScreenMode.MINI;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        PipManager pipManager = getPipManager();
        // On API 26+ the inPip flag is written first because enterFullView reads it. Entering PiP
        // calls showFullView, which applies mini-style state while inPip is set. Leaving PiP calls
        // toggleScreenMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Timber.i("onPictureInPictureModeChanged(isInPictureInPictureMode=" + isInPictureInPictureMode + ")");
            pipManager.inPip = isInPictureInPictureMode;
            if (isInPictureInPictureMode) {
                PipManager.Callback callback = pipManager.callback;
                if (callback != null) {
                    callback.showFullView();
                }
            } else {
                PipManager.Callback callback = pipManager.callback;
                if (callback != null) {
                    callback.toggleScreenMode();
                }
            }
        }
    }

    public final void showLoginAlert() {
        // When not logged in, an error is shown under code 4098. A later OK result for 4098 in
        // onActivityResult calls this method again.
        if (!getPlayerDetailViewModel().isLoggedIn()) {
            PlayerDetailViewModel model = getPlayerDetailViewModel();
            String message = getString(R.string.player_alert_login_for_function);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.player_alert_login_for_function)");
            model.showErrorMessage(4098, message);
            return;
        }
        // A report needs the selected item's link id and link type. Without either, nothing is
        // logged or opened.
        PlayerVideoItem item = getHomeViewModel().getPlayerVideoItemLiveData().getValue();
        String linkId;
        if (item == null) {
            linkId = null;
        } else {
            linkId = item.linkId;
        }
        if (linkId == null) {
            return;
        }
        LinkType linkType = getCurrentLinkType();
        if (linkType == null) {
            return;
        }
        String title = getPlayerDetailViewModel().getTitle();
        Channel channel = getPlayerDetailViewModel().channelLive.getValue();
        String channelName = channel == null ? null : channel.getName();
        Channel levelChannel = getPlayerDetailViewModel().channelLive.getValue();
        // The logged link id comes from the detail ViewModel, while the report page below uses the
        // selected item's id.
        trackEvent("report", null, "\uc2e0\uace0\ud558\uae30 \ud074\ub9ad", title, channelName,
                levelChannel != null ? levelChannel.getLevelText() : null, getPlayerDetailViewModel().linkId);
        // LIVE and CLIP both open WebActivity with a report URL whose type and id placeholder
        // differ. Any other link type only logs the event.
        if (linkType == LinkType.LIVE) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String reportTitle = getString(R.string.player_report);
            Intrinsics.checkNotNullExpressionValue(reportTitle, "getString(R.string.player_report)");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(linkId, "liveLinkId");
            Intrinsics.checkNotNullParameter(reportTitle, "title");
            Intent intent = new Intent(context, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intrinsics.checkNotNullParameter(linkId, "liveLinkId");
            Phrase phrase = Phrase.from("https://media.example/report?type=liveLink&id={live_link_id}");
            phrase.put("live_link_id", linkId);
            intent.putExtra("URL", phrase.format().toString());
            intent.putExtra("TITLE", reportTitle);
            context.startActivity(intent);
        } else if (linkType == LinkType.CLIP) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String reportTitle = getString(R.string.player_report);
            Intrinsics.checkNotNullExpressionValue(reportTitle, "getString(R.string.player_report)");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(linkId, "clipLinkId");
            Intrinsics.checkNotNullParameter(reportTitle, "title");
            Intent intent = new Intent(context, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intrinsics.checkNotNullParameter(linkId, "clipLinkId");
            Phrase phrase = Phrase.from("https://media.example/report?type=clipLink&id={clip_link_id}");
            phrase.put("clip_link_id", linkId);
            intent.putExtra("URL", phrase.format().toString());
            intent.putExtra("TITLE", reportTitle);
            context.startActivity(intent);
        }
    }

    public final void enterFullView() {
        Timber.d("onFullView");
        // In PiP a full-view request becomes mini-player state (switchToMini, FIT), but both
        // branches then hide the overlay, set immersive flags and disable transitions.
        if (getPipManager().inPip) {
            PlayerViewModel model = getPlayerViewModel();
            PlayerViewModel.ScreenMode mode = PlayerViewModel.ScreenMode.MINI;
            model.setScreenMode(mode);
            getPlayerDetailViewModel().setScreenMode(SyriNiaEnums.ScreenMode.MINI);
            screenMode = mode;
            ((PlayerBinding) getBinding()).tvPlayerView.switchToMini();
            ((PlayerBinding) getBinding()).tvPlayerView.setResizeMode(ScaleMode.FIT);
        } else {
            PlayerViewModel model = getPlayerViewModel();
            PlayerViewModel.ScreenMode mode = PlayerViewModel.ScreenMode.FULL;
            model.setScreenMode(mode);
            PlayerDetailViewModel detailModel = getPlayerDetailViewModel();
            SyriNiaEnums.ScreenMode tvScreenMode = SyriNiaEnums.ScreenMode.FULL;
            detailModel.setScreenMode(tvScreenMode);
            screenMode = mode;
            SyriNiaPlayerView playerView = ((PlayerBinding) getBinding()).tvPlayerView;
            PlayerPresenter presenter = playerView.playerPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                throw null;
            }
            // The presenter and the controller manager both receive the player-side mode, so the
            // view's own controls switch with it.
            presenter.setScreenMode(tvScreenMode);
            playerView.controllerManager.onScreenModeChanged(tvScreenMode);
            ((PlayerBinding) getBinding()).tvPlayerView.setResizeMode(resizeMode);
        }
        ViewHelper.setVisible(((PlayerBinding) getBinding()).overlay, false);
        ((PlayerBinding) getBinding()).motionLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Transitions stay disabled in full view, so a drag cannot pull it to mini until
        // requestEnableTransition or a show* call enables them again.
        setTransitionState(true, false);
    }

    public final void enterMiniView() {
        PlayerViewModel.ScreenMode currentMode = this.screenMode;
        PlayerViewModel.ScreenMode mode = PlayerViewModel.ScreenMode.MINI;
        // The guard makes repeated calls cheap, because onTransitionChange calls this on every
        // frame with progress above 0.
        if (currentMode == mode) {
            return;
        }
        Timber.d("onMiniView");
        getPlayerViewModel().setScreenMode(mode);
        getPlayerDetailViewModel().setScreenMode(SyriNiaEnums.ScreenMode.MINI);
        this.screenMode = mode;
        ((PlayerBinding) getBinding()).tvPlayerView.switchToMini();
        ((PlayerBinding) getBinding()).tvPlayerView.setResizeMode(ScaleMode.FIT);
        ViewHelper.setVisible(((PlayerBinding) getBinding()).overlay, true);
        ((PlayerBinding) getBinding()).motionLayout.setSystemUiVisibility(savedUiVisibility);
        // Along with the saved UI flags, the orientation the rotation helper started from is
        // restored.
        AutoRotationListener orientationHelper = getOrientationHelper();
        orientationHelper.applyOrientation(orientationHelper.originalOrientation);
        removeFirstPlayTooltip();
    }

    public final void enterNormalView() {
        Timber.d("onNormalView");
        PlayerViewModel model = getPlayerViewModel();
        PlayerViewModel.ScreenMode mode = PlayerViewModel.ScreenMode.NORMAL;
        model.setScreenMode(mode);
        PlayerDetailViewModel detailModel = getPlayerDetailViewModel();
        SyriNiaEnums.ScreenMode tvScreenMode = SyriNiaEnums.ScreenMode.NORMAL;
        detailModel.setScreenMode(tvScreenMode);
        screenMode = mode;
        SyriNiaPlayerView playerView = ((PlayerBinding) getBinding()).tvPlayerView;
        PlayerPresenter presenter = playerView.playerPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        }
        presenter.setScreenMode(tvScreenMode);
        playerView.controllerManager.onScreenModeChanged(tvScreenMode);
        ((PlayerBinding) getBinding()).tvPlayerView.setResizeMode(ScaleMode.FIT);
        ViewHelper.setVisible(((PlayerBinding) getBinding()).overlay, false);
        ((PlayerBinding) getBinding()).motionLayout.setSystemUiVisibility(savedUiVisibility);
        // Normal view keeps the normal transition enabled, so the player can be dragged down to
        // mini.
        setTransitionState(false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isControlsVisible is true while the screen is locked, so rotation stays off in that
        // case.
        if (!getPlayerViewModel().isControlsVisible()) {
            getOrientationHelper().enable();
        }
        if (pendingPopup) {
            pendingPopup = false;
            // The third argument is true on this second request. If permission is refused again,
            // pendingPopup is already cleared and nothing retries.
            if (PlayBallUtils.requestOverlayPermission(this, 0, true)) {
                startPopupPlayer();
            }
        }
    }

    public final void setAspectRatio(float ratio) {
        this.aspectRatio = ratio;
        // The mini scene's frame takes the ratio as a dimension ratio string, for example
        // "1.7777778:1". Only the mini constraint set changes, so only a mini frame needs an
        // immediate relayout.
        ConstraintSet miniSet = ((PlayerBinding) getBinding()).motionLayout.getConstraintSet(R.id.scene_mini);
        String dimensionRatio = ratio + ":1";
        miniSet.getConstraint(R.id.frame_player).layout.dimensionRatio = dimensionRatio;
        if (isMiniMode()) {
            ((PlayerBinding) getBinding()).playerFrame.requestLayout();
        }
        PipManager pipManager = getPipManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The PiP size is height = (int)(320 * ratio) and width = (int)(ratio * height). For
            // 1.7777778 that gives 568 and 1009, a Rational of about 1.776. For 0.5625 it gives
            // 180 and 101.
            int height = (int) (320 * ratio);
            int width = (int) (ratio * height);
            PictureInPictureParams.Builder paramsBuilder = pipManager.pipParamsBuilder;
            if (paramsBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pipParamsBuilder");
                throw null;
            }
            paramsBuilder.setAspectRatio(new Rational(width, height));
        }
    }

    public final void setRadioMode(boolean enable) {
        // Radio mode is the muted flag plus audio-only playback. Lifecycle hooks, releasePlayer
        // and the more menu all branch on it.
        getPlayerViewModel().mutedData.setValue(enable);
        ((PlayerBinding) getBinding()).tvPlayerView.setAudioOnly(enable);
        ToastUtils.showResToastDefault(enable ? R.string.player_radio_mode_on_message : R.string.player_radio_mode_off_message, 0, 2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // In radio mode the player view's start hook is skipped.
        if (!getPlayerViewModel().isMuted()) {
            ((PlayerBinding) getBinding()).tvPlayerView.onActivityStart();
        }
        // Resumes playback that was running when onStop ran.
        if (wasPlayingOnStop) {
            wasPlayingOnStop = false;
            ((PlayerBinding) getBinding()).tvPlayerView.play();
        }
        // Chat reconnects and rejoins the stored room unless fullscreenRequested holds TRUE.
        if (!Intrinsics.areEqual(getPlayerViewModel().fullscreenRequested.getValue(), Boolean.TRUE)) {
            ChatViewModel model = getChatViewModel();
            model.reconnect();
            String roomId = model.roomId;
            model.accessToken = model.accessToken;
            model.joinRoom(roomId);
        }
    }

    /**
     * Selects transition_full or transition_normal and enables at most that one. (true, false)
     * leaves both disabled, while (false, true) enables only transition_normal.
     */
    public final void setTransitionState(boolean isFullView, boolean enableTransition) {
        Timber.d("setTransitionState(isFullView=" + isFullView + ", enableTransition=" + enableTransition + ")");
        ((PlayerBinding) getBinding()).motionLayout
                .setTransition(isFullView ? R.id.transition_full : R.id.transition_normal);
        ((PlayerBinding) getBinding()).motionLayout.getTransition(R.id.transition_normal)
                .setEnable(enableTransition && !isFullView);
        ((PlayerBinding) getBinding()).motionLayout.getTransition(R.id.transition_full)
                .setEnable(enableTransition && isFullView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read before onActivityStop, so onStart knows whether to resume playback.
        wasPlayingOnStop = ((PlayerBinding) getBinding()).tvPlayerView.isPlaying();
        if (!getPlayerViewModel().isMuted()) {
            ((PlayerBinding) getBinding()).tvPlayerView.onActivityStop();
        }
        // Chat reconnect is called on every stop, radio mode included.
        getChatViewModel().reconnect();
    }

    public final void showFullView() {
        Timber.d("showFullView");
        // The progress read before the transitions are switched is written back, so the layout
        // does not jump. At 0 the mode is applied at once. Otherwise the layout animates to its
        // start, and onTransitionCompleted applies the mode of the scene it reaches.
        float progress = ((PlayerBinding) getBinding()).motionLayout.getProgress();
        setTransitionState(true, true);
        ((PlayerBinding) getBinding()).motionLayout.setProgress(progress);
        if (progress == 0.0F) {
            enterFullView();
        } else {
            ((PlayerBinding) getBinding()).motionLayout.transitionToStart();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The keyboard is closed, for example one left open by chat input.
            UiUtils.hideKeyboardFromActivity(activity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Captured before any mode change can replace the flags with immersive ones.
        savedUiVisibility = ((PlayerBinding) getBinding()).motionLayout.getSystemUiVisibility();
        Intrinsics.checkNotNullParameter(this, "listener");
        // Registered once per view, and onDestroyView removes it.
        NetworkStateMonitor.listeners.add(this);
        ((PlayerBinding) getBinding()).motionLayout.setTouchRegionView(((PlayerBinding) getBinding()).playerFrame);
        ((PlayerBinding) getBinding()).motionLayout
                .setOnSwipeHorizontalListener(new PlayerMotionLayout.OnSwipeHorizontalListener() {
                    // Latches to true once a swipe releases the player. After that, offsets no
                    // longer move the frame.
                    public boolean swipeEnded;

                    @Override
                    public void onSwipeOffset(float offset) {
                        if (swipeEnded) {
                            return;
                        }
                        PlayerFragment.bindingOf(PlayerFragment.this).playerFrame.setTranslationX(offset);
                    }

                    @Override
                    public void onSwipeEnd() {
                        // A swipe that ends at half the frame width or more, in either direction,
                        // releases the player. With a width of 400, a translation of 200 or -220
                        // releases it, while 150 does not.
                        if (Math.abs(PlayerFragment.bindingOf(PlayerFragment.this).playerFrame.getTranslationX())
                                >= PlayerFragment.bindingOf(PlayerFragment.this).playerFrame.getWidth() / 2.0F) {
                            swipeEnded = true;
                            PlayerFragment.this.releasePlayer();
                        }
                    }
                });
        ((PlayerBinding) getBinding()).motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                // Any move away from progress 0 counts as mini, so mini state applies as soon as a
                // drag starts. enterMiniView ignores the repeated calls.
                if (progress > 0.0F) {
                    PlayerFragment.this.enterMiniView();
                }
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // Each completed scene maps to its enter* method, and other ids are ignored.
                switch (currentId) {
                    case R.id.scene_full:
                        PlayerFragment.this.enterFullView();
                        break;
                    case R.id.scene_mini:
                        PlayerFragment.this.enterMiniView();
                        break;
                    case R.id.scene_normal:
                        PlayerFragment.this.enterNormalView();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {}

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {}
        });
        SyriNiaPlayerView playerView = ((PlayerBinding) getBinding()).tvPlayerView;
        DebugPrefs debugPref = this.debugPref;
        if (debugPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("debugPref");
            throw null;
        }
        // Debug mode comes from the debug preference and is off by default.
        playerView.setDebugMode(debugPref.booleanPreference("DEBUG_PREF_PLAYER_ENABLE_DEBUG", false).getValue());
        playerView.setNonScaleOption(true);
        AdType adType = AdType.SKIPP_ABLE_LINEAR;
        BuildMode adMode = BuildMode.NORMAL;
        SyriNiaEnums.PlayerType playerType = SyriNiaEnums.PlayerType.NORMAL;
        SyriNiaEnums.CompletionMode completionMode = SyriNiaEnums.CompletionMode.NORMAL;
        playerView.setPlayerSettings(new PlayerConfig(adType, adMode, playerType, true, true, false, false, false, false,
                false, true, true, true, false, false, true, completionMode, 0));
        // Every cover factory shares controlListener together with the fragment's ViewModels, so
        // cover controls all end up in the same handlers.
        playerView.registerFactory(new CoverViewFactory(controlListener, getPlayerViewModel()));
        playerView.registerFactory(
                new VodControllerFactory(controlListener, getPlayerViewModel(), getPlayerDetailViewModel(), true));
        playerView.registerFactory(
                new VodControllerFactory(controlListener, getPlayerViewModel(), getPlayerDetailViewModel(), false));
        playerView.registerFactory(new ClipFinishViewFactory(controlListener, getPlayerDetailViewModel()));
        playerView.registerFactory(new LiveControllerFactory(controlListener, getPlayerViewModel(),
                getPlayerDetailViewModel(), getChatViewModel()));
        playerView.registerFactory(new LiveFinishedFactory(controlListener, getPlayerDetailViewModel()));
        playerView.registerFactory(new PurchaseFactory(controlListener));
        playerView.setPlayerListener(playerListener);
        KatzLoginHandler loginHandler = new KatzLoginHandler(this);
        // The interceptor returns true only for a KatzException that the login handler says to
        // retry, and false for any other error.
        playerView.setErrorInterceptor(
                error -> error instanceof KatzException && loginHandler.shouldRetry((KatzException) error));
        playerView.addClickTracker(getClickEventTracker());
        // Each change of the selected item goes to PlayerLinkHandler. onActivityResult re-emits it
        // to force a reload.
        LiveData<PlayerVideoItem> selectedItem = getHomeViewModel().getPlayerVideoItemLiveData();
        PlayerLinkHandler linkHandler = new PlayerLinkHandler(this);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        selectedItem.observe(viewLifecycleOwner, new ObserverCallbackForwarder<>(2, linkHandler));
        getPlayerDetailViewModel().getSponsorLive().observe(getViewLifecycleOwner(), new FragmentEventObserver(0, this));
        getPlayerDetailViewModel().getChatInputShowLive().observe(getViewLifecycleOwner(), new EmoticonFragmentObserver(this));
        getPlayerDetailViewModel().getIdentityVerificationEvent().observe(getViewLifecycleOwner(), new FragmentEventObserver(1, this));
        getPlayerDetailViewModel().getChatReportLive().observe(getViewLifecycleOwner(), new ActionObserver(0, this));
        getPlayerDetailViewModel().getChatIgnoreLive().observe(getViewLifecycleOwner(), new ActionObserver(1, this));
        getPlayerViewModel().fullscreenRequestData.observe(getViewLifecycleOwner(), new FragmentEventObserver(2, this));
        LiveData<ClipLink> clipLink = getPlayerDetailViewModel().getChatController().getLinkQueueLive();
        ClipLinkClickHandler clipLinkHandler = new ClipLinkClickHandler(this);
        LifecycleOwner clipLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(clipLifecycleOwner, "viewLifecycleOwner");
        clipLink.observe(clipLifecycleOwner, new ObserverCallbackForwarder<>(2, clipLinkHandler));
        getPlayerDetailViewModel().toastLive.observe(getViewLifecycleOwner(), new LoginAlertObserver(this));
        // Set only once the view exists, because every callback method reads the binding.
        getPipManager().callback = pipCallback;
        ChatViewModel model = getChatViewModel();
        LiveData<String> preview = model.preview;
        ShowToastReference showToast = new ShowToastReference(requireContext());
        LifecycleOwner previewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(previewLifecycleOwner, "viewLifecycleOwner");
        preview.observe(previewLifecycleOwner, new ObserverCallbackForwarder<>(2, showToast));
        LiveData<String> closeEvent = model.closeEvent;
        NotifyMessageFunction notifyMessage = new NotifyMessageFunction(this);
        LifecycleOwner closeLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(closeLifecycleOwner, "viewLifecycleOwner");
        closeEvent.observe(closeLifecycleOwner, new ObserverCallbackForwarder<>(2, notifyMessage));
        // An on-air live names its chat group: the chat joins it with the room password it holds,
        // leaving the room of the live played before.
        getPlayerDetailViewModel().getChattingGroupIdState().observe(getViewLifecycleOwner(), groupId -> {
            // A different group reconnects first, while the same group only rejoins. In both cases
            // roomId is updated before joining, and onStart and onPasswordEntered reuse it later.
            if (!groupId.equals(model.roomId)) {
                model.reconnect();
            }
            model.roomId = groupId;
            model.joinRoom(groupId);
        });
    }

    public final void showMiniView() {
        Timber.d("showMiniView");
        float progress = ((PlayerBinding) getBinding()).motionLayout.getProgress();
        // Mini uses the transition matching the current mode. At progress 1 the layout is already
        // at its end and mini is applied directly. Otherwise it animates to the end and the
        // listener applies mini.
        setTransitionState(isFullScreen(), true);
        ((PlayerBinding) getBinding()).motionLayout.setProgress(progress);
        if (progress == 1.0F) {
            enterMiniView();
        } else {
            ((PlayerBinding) getBinding()).motionLayout.transitionToEnd();
        }
    }

    @Override
    public void onPasswordCancelled() {
        releasePlayer();
    }

    public final void showNormalView() {
        Timber.d("showNormalView");
        float progress = ((PlayerBinding) getBinding()).motionLayout.getProgress();
        // Same sequence as showFullView, but with the normal transition.
        setTransitionState(false, true);
        ((PlayerBinding) getBinding()).motionLayout.setProgress(progress);
        if (progress == 0.0F) {
            enterNormalView();
        } else {
            ((PlayerBinding) getBinding()).motionLayout.transitionToStart();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.hideKeyboardFromActivity(activity);
        }
    }

    public final void startPopupPlayer() {
        final FragmentActivity activity = getActivity();
        // Without an activity the popup is not started.
        if (activity == null) {
            return;
        }
        final class PopupBindCallback extends Lambda<Unit> implements Function1<SyriNiaPlayerView, Unit> {
            @Override
            public Unit invoke(SyriNiaPlayerView player) {
                // When given the popup's player, it takes over this view's playback snapshot. The
                // activity finishes in either case.
                if (player != null) {
                    player.restorePlaybackSnapshot(
                            PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.getPlaybackSnapshot());
                }
                activity.finish();
                return Unit.INSTANCE;
            }

            PopupBindCallback() {
                super(1);
            }
        }
        PopupBindCallback onBindPlayer = new PopupBindCallback();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onBindPlayer, "onBindPlayer");
        // The callback is stored statically on the service before startService is called.
        PopupPlayerService.playerViewAction = onBindPlayer;
        activity.startService(new Intent(activity, PopupPlayerService.class));
    }

    public final void trackEvent(String action, String label, String description, String title, String channelName,
            String channelLevel, String linkId) {
        // Injected before use. Reading it earlier throws UninitializedPropertyAccessException.
        EventTracker tracker = this.tracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
        tracker.logEvent(trackerScreenName, getPlayerDetailViewModel().getPlayerScreenName(), action, label, description,
                title, channelName, channelLevel, linkId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Configuration changes are ignored while in PiP, because onPictureInPictureModeChanged
        // handles the mode.
        if (getPipManager().inPip) {
            return;
        }
        // In mini mode only the selected transition follows the orientation, and the mode stays
        // mini.
        if (isMiniMode()) {
            setTransitionState(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);
            return;
        }
        // Landscape always goes full. In portrait, full view is left only for a wide video (ratio
        // above 1.0), so a tall video stays full after the device is turned upright.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showFullView();
        } else if (isFullScreen() && aspectRatio > 1.0F) {
            showNormalView();
        }
    }

    @Override
    public void onNetworkTypeChanged(NetworkStateMonitor.NetworkType networkStatus) {
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        // The check only runs while playing, so a paused or idle player is left alone.
        if (!((PlayerBinding) getBinding()).tvPlayerView.isPlaying()) {
            return;
        }
        // warn before playing over mobile data unless the user allowed it
        if (!getPlayerViewModel().settingPref.allowPlayLteMode().getValue().booleanValue()
                && networkStatus == NetworkStateMonitor.NetworkType.MOBILE) {
            SyriNiaPlayerView playerView = ((PlayerBinding) getBinding()).tvPlayerView;
            PlayerPresenter presenter = playerView.playerPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                throw null;
            }
            // Playback pauses through the presenter, and the controller is redrawn only when the
            // overlay is visible.
            presenter.pause();
            FrameLayout overlayView = playerView.overlayView;
            if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                playerView.refreshController();
            }
            MessageDialog dialog = getLoadingDialog();
            MessageDialog.Builder builder = new MessageDialog.Builder(requireContext());
            builder.title = getString(R.string.player_alert_lte);
            builder.message = getString(R.string.player_alert_lte_desc);
            // The dialog cannot be cancelled. Positive resumes playback, while negative only
            // dismisses it and leaves playback paused.
            builder.cancelable = false;
            String positiveText = getString(R.string.player_alert_positive_default);
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    PlayerFragment.bindingOf(PlayerFragment.this).tvPlayerView.play();
                }
            };
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            String negativeText = getString(R.string.cancel);
            DismissClickListener negativeListener = DismissClickListener.INSTANCE;
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            builder.cancelListener = DismissCancelListener.INSTANCE;
            dialog.showWithBuilder(builder);
        }
    }
}
