package app.player.glue;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.enums.VideoType;
import com.kakao.tv.player.model.katz.KatzReadyNPlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import ad.tracking.vast.AdPlaybackListener;
import ad.tracking.vast.AdScheduler;
import ad.tracking.vast.ErrorHandler;
import ad.tracking.vast.ResponseHandler;
import ad.tracking.vast.TrackingHttpGateway;
import ad.tracking.vast.VastAdTracker;
import app.ad.network.AdHttpClient;
import app.ads.model.AdBanner;
import app.ads.model.AdBannerViewData;
import app.katz.provider.KatzProvider;
import app.player.util.JsonConverter;
import app.util.PlayBallUtils;
import com.kakao.playball.common.PhaseConfig;
import com.kakao.tv.ad.exception.KTVAdException;
import app.player.base.VideoPlayer;
import app.playback.state.VideoProgress;
import app.player.listener.ExoPlayerListener;
import app.player.viewmodel.ActionButtonViewModel;
import app.player.viewmodel.FeedbackViewModel;
import app.player.viewmodel.PlaybackControlsViewModel;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.viewmodel.PlayerUiViewModel;
import app.player.viewmodel.RatingViewModel;
import app.player.viewmodel.ProgressViewModel;
import app.player.viewmodel.SeekViewModel;
import app.player.viewmodel.SettingsViewModel;
import app.player.viewmodel.ViewModelBase;
import g.a.c.a.a.metadata.MediaMetaData;
import g.a.c.a.p.video.VideoTrack;
import kotlin.Unit;
import network.access.WithCookie;

/**
 * The player view's presenter: loads a clip's play info from the katz API, plays its video on a
 * VideoPlayer and publishes the playback state through its view models (playerLiveData: loading,
 * playing, ended, a video's meta; adState: position; screenState: title and screen mode; seekState,
 * settingsViewModel, resumeState: the seek, settings and related-clips overlays). When the play info
 * carries an ad request, the ad server's VMAP is played around the clip: its pre-roll before it, each
 * mid-roll when the clip reaches its second, its post-roll after it, each ad tracked (impression,
 * start, quartiles, complete).
 */
public class PlayerPresenter implements ExoPlayerListener, AdPlaybackListener {
    public final Context context;
    public final KatzProvider katzProvider = new KatzProvider();
    public final VideoPlayer player;

    public final PlayerUiViewModel playerLiveData = new PlayerUiViewModel();
    public final PlayerInfoViewModel screenState = new PlayerInfoViewModel();
    public final ProgressViewModel adState = new ProgressViewModel();
    public final SeekViewModel seekState = new SeekViewModel(this);
    public final SettingsViewModel settingsViewModel = new SettingsViewModel();
    public final FeedbackViewModel resumeState = new FeedbackViewModel();
    /** The action button (its text and link) and the ad banners the controller shows. */
    public final ActionButtonViewModel featureState = new ActionButtonViewModel();
    public final PlaybackControlsViewModel adBannerState = new PlaybackControlsViewModel();
    /** The clip's rating (from its meta) and how long it still shows over the video. */
    public final RatingViewModel ratingViewModel = new RatingViewModel();
    /** The overlay that shows while the user seeks; set by the player view. */
    public PlayerOverlayCallback focusLossListener;
    /** The view models reset together when a new video loads. */
    public final TrackingHttpGateway adGateway = new TrackingHttpGateway(new AdHttpClient());
    public final VastAdTracker adTracker = new VastAdTracker(adGateway);
    public AdScheduler adScheduler;
    public String videoUrl;
    /** The mid-roll offsets still to play, and those already asked for. */
    public List<String> adTimestamps = Collections.emptyList();
    public final List<String> askedMidRolls = new ArrayList<>();
    public final List<ViewModelBase> stateLifecycles = new ArrayList<>();
    /** The ad that plays now, for the ad controller (its skip offset, pod position, banner). */
    public final MutableLiveData<app.ads.model.AdControllerViewData> adControllerViewData = new MutableLiveData<>();
    /** The last load or playback error, null while there is none. */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public String linkId;
    /** CLIP while a clip link plays, INVALID before the first and after the link is dropped. */
    public VideoType videoType = VideoType.INVALID;
    public MediaMetaData mediaMeta = MediaMetaData.EmptyMediaMetaData.EMPTY;
    /** The password of a locked video, sent again with each load until another is given. */
    public String password;
    /** A paid clip's purchase (its page and guide) while only its preview plays, else null. */
    public com.kakao.tv.player.model.katz.PurchaseData purchase;
    /** The quality the user chose (AUTO lets the engine choose) and whether only the sound plays. */
    public VideoProfile videoProfile = VideoProfile.AUTO;
    public boolean audioOnly;
    /** The placement the ad server is asked for (vod_player, live_player, popup_player), null for none. */
    public String adSection;
    public boolean live;
    public boolean adPlaying;
    public boolean pendingStart;
    public boolean controllerBound;
    public boolean autoPlay = true;
    public boolean mobileDataBlocked;
    public long startPositionMs;
    public long requestedPositionMs = -1;
    public List<String> subtitleLanguages = Collections.emptyList();
    public List<VideoTrack> qualities = Collections.emptyList();

    public PlayerPresenter(Context context) {
        this.context = context;
        this.player = new VideoPlayer(context);
        this.player.eventListener = this;
        Collections.addAll(stateLifecycles, playerLiveData, screenState, adState, seekState, settingsViewModel, resumeState,
                featureState, adBannerState, ratingViewModel);
    }

    /** Loads a clip: its play info first, then its video, which starts when autoPlay is set. */
    public void loadVideo(String clipLinkId) {
        loadVideo(clipLinkId, -1);
    }

    /** Loads a clip that plays from positionMs, or from its resume offset when positionMs is negative. */
    public void loadVideo(String clipLinkId, long positionMs) {
        load(clipLinkId, positionMs, false);
    }

    /** Loads a live: its play info, then its stream, which starts when autoPlay is set. */
    public void loadLive(String liveLinkId) {
        load(liveLinkId, -1, true);
    }

    private void load(String clipLinkId, long positionMs, boolean isLive) {
        for (ViewModelBase state : stateLifecycles) {
            state.onReset();
        }
        linkId = clipLinkId;
        live = isLive;
        videoType = isLive ? VideoType.LIVE : VideoType.CLIP;
        mediaMeta = MediaMetaData.EmptyMediaMetaData.EMPTY;
        purchase = null;
        error.setValue(null);
        playerLiveData.isLoading.setValue(true);
        playerLiveData.isEnded.setValue(false);
        pendingStart = true;
        requestedPositionMs = positionMs;
        kotlin.jvm.functions.Function1<Throwable, Unit> onFailure = throwable -> {
            onError(throwable);
            return Unit.INSTANCE;
        };
        if (isLive) {
            katzProvider.requestLiveReadyNPlay(clipLinkId, password, videoProfile,
                    playInfo -> clipLinkId.equals(linkId) ? onPlayInfo(playInfo) : Unit.INSTANCE, onFailure);
        } else {
            katzProvider.requestReadyNPlay(clipLinkId, password, videoProfile,
                    playInfo -> clipLinkId.equals(linkId) ? onPlayInfo(playInfo) : Unit.INSTANCE, onFailure);
        }
    }

    private Unit onPlayInfo(WithCookie<KatzReadyNPlay> playInfo) {
        KatzReadyNPlay play = playInfo.getData();
        String url = play.getDashVideoUrl() != null ? play.getDashVideoUrl() : play.getVideoUrl();
        if (url == null) {
            onError(new IllegalStateException("no video location for " + linkId));
            return Unit.INSTANCE;
        }
        videoUrl = url;
        purchase = play.getHasPreview() ? play.getPurchase() : null;
        if (!play.getMetaUrl().isEmpty()) {
            String metaLinkId = linkId;
            kotlin.jvm.functions.Function1<MediaMetaData, Unit> onMeta = meta -> {
                if (metaLinkId.equals(linkId)) {
                    mediaMeta = meta;
                    screenState.titleText.setValue(meta.title);
                    ratingViewModel.getMutableRating().setValue(meta.rating);
                    if (meta instanceof MediaMetaData.LiveMediaMetaData) {
                        playerLiveData.liveMetaData.setValue(((MediaMetaData.LiveMediaMetaData) meta).toLiveMetaData(metaLinkId));
                    } else if (meta instanceof MediaMetaData.ClipMediaMetaData) {
                        playerLiveData.clipMetaData.setValue(((MediaMetaData.ClipMediaMetaData) meta).toClipMetaData(metaLinkId));
                    }
                }
                return Unit.INSTANCE;
            };
            if (live) {
                katzProvider.requestLiveMetadata(play.getMetaUrl(), onMeta, throwable -> Unit.INSTANCE);
            } else {
                katzProvider.requestClipMetadata(play.getMetaUrl(), onMeta, throwable -> Unit.INSTANCE);
            }
        }
        startPositionMs = requestedPositionMs >= 0 ? requestedPositionMs : play.getResumeOffsetSec() * 1000L;
        Map<String, Object> vmapRequest = play.getVmapReq();
        if (vmapRequest == null) {
            playAt(startPositionMs);
            return Unit.INSTANCE;
        }
        if (adSection != null) {
            vmapRequest = new HashMap<>(vmapRequest);
            vmapRequest.put("section", adSection);
        }
        adScheduler = new AdScheduler(context, this, adGateway, adTracker);
        adScheduler.viewData.observeForever(adControllerViewData::setValue);
        askedMidRolls.clear();
        adScheduler.adPosition = 0;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/xml");
        adGateway.fetchAdList(PhaseConfig.XYLOPHONE_API + "/xylophone/adrequest/vmap", headers,
                JsonConverter.gson().toJson(vmapRequest), new ResponseHandler(adScheduler), new ErrorHandler(adScheduler));
        return Unit.INSTANCE;
    }

    private void play(String url, long positionMs) {
        player.stop();
        player.release();
        player.prepareSource(Collections.emptyMap(), Uri.parse(url));
        if (positionMs > 0) {
            player.seekTo2(positionMs);
        }
        player.setVideoProfile(audioOnly ? VideoProfile.AUDIO : videoProfile);
        if (autoPlay && !mobileDataBlocked) {
            resumeWithFocus();
        }
    }

    /** The clip plays (again) from positionMs: at the start, or after an ad break. */
    @Override
    public void playAt(long positionMs) {
        adPlaying = false;
        playerLiveData.isAd.setValue(false);
        play(videoUrl, positionMs);
    }

    /** An ad of the current break plays; its impression counts from here. */
    @Override
    public void onMediaUrl(String url) {
        adPlaying = true;
        playerLiveData.isAd.setValue(true);
        play(url, 0);
        adTracker.impression();
        adTracker.start();
    }

    /** After a mid-roll the clip goes on only while this presenter still holds it (a released player stays stopped). */
    @Override
    public boolean canPlay() {
        return linkId != null && videoUrl != null;
    }

    /** An ad that fails is left to the scheduler, which goes on with the clip. */
    @Override
    public boolean onAdError(KTVAdException exception) {
        return false;
    }

    /** The user skips the ad that plays: it is tracked as skipped and the break goes on. */
    public void skipAd() {
        if (!adPlaying) {
            return;
        }
        adTracker.skip();
        adScheduler.playNextAdBreak();
    }

    /** The post-roll is over: the clip has ended. */
    @Override
    public void onAdsDone() {
        adPlaying = false;
        playerLiveData.isAd.setValue(false);
        onEnded();
    }

    /** The ad's banner (remind or mid text) shows on the clip's controller after the ad; an ad without one leaves it as it is. */
    @Override
    public void onAdReady(AdBanner adBanner) {
        if (adBanner == null) {
            return;
        }
        adBannerState.playback = adBanner;
        adBannerState.bannerData.setValue(new AdBannerViewData(adBanner.bannerType, Objects.toString(adBanner.title, ""),
                Objects.toString(adBanner.bannerUrl, "")));
        adBannerState.bannerState.setValue(2);
        adBannerState.bannerVisible.setValue(true);
    }

    @Override
    public void onTimestampsChanged(List<String> timestamps) {
        adTimestamps = timestamps;
    }

    /** The clip has reached position: a mid-roll whose second it is plays now (each once). */
    private void onContentPosition(long position) {
        if (adScheduler == null || adScheduler.loading) {
            return;
        }
        adScheduler.contentPosition = position;
        for (String offset : adTimestamps) {
            if (PlayBallUtils.parseSecondsFromTime(offset) == position / 1000 && !askedMidRolls.contains(offset)) {
                askedMidRolls.add(offset);
                adScheduler.adPosition = 1;
                adScheduler.playNextAdBreak();
                return;
            }
        }
    }

    /** The video has ended: its completion shows, and the clips it recommends (a clip's related ones, a live's recommended ones) load. */
    private void onEnded() {
        playerLiveData.isEnded.setValue(true);
        if (linkId == null) {
            return;
        }
        kotlin.jvm.functions.Function1<Throwable, Unit> onFailure = throwable -> {
            hideLoading();
            return Unit.INSTANCE;
        };
        // the API host names a link by its bare id (the play request's is "id@my" or "id@now")
        String id = linkId.contains("@") ? linkId.substring(0, linkId.indexOf('@')) : linkId;
        if (live) {
            katzProvider.requestRecommendedClipLinks(id, new RelateLinksHandler(0, this), onFailure);
        } else {
            katzProvider.requestRelatedClipLinks(id, new RelateLinksHandler(1, this), onFailure);
        }
    }

    /** True while the completion stands (the video has ended and no other has loaded): the loaded clips are its recommendations. */
    public boolean updateCompletionState() {
        return Boolean.TRUE.equals(playerLiveData.isEnded.getValue());
    }

    public void onError(Throwable throwable) {
        pendingStart = false;
        playerLiveData.isLoading.setValue(false);
        playerLiveData.isPlaying.setValue(false);
        error.setValue(throwable);
    }

    /** Starts or resumes playback. */
    public void resumeWithFocus() {
        pendingStart = false;
        player.clearSurface();
        playerLiveData.isPlaying.setValue(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
        playerLiveData.isPlaying.setValue(false);
    }

    public void release() {
        player.stop();
        playerLiveData.isPlaying.setValue(false);
    }

    /** Stops the engine; unless keepLink, the presenter also forgets the video it played. */
    public void releasePlayer(boolean keepLink) {
        release();
        if (!keepLink) {
            linkId = null;
            videoType = VideoType.INVALID;
        }
    }

    /** Pauses from outside the player's own controls (a notification, another screen). */
    public void pausePlayback() {
        pause();
    }

    public void setScreenMode(SyriNiaEnums.ScreenMode screenMode) {
        screenState.screenMode.setValue(screenMode);
        screenState.isFullscreen.setValue(screenMode == SyriNiaEnums.ScreenMode.FULL);
    }

    /** The engine plays the chosen quality from now on (AUTO: the engine chooses). */
    public void selectQuality(VideoProfile profile) {
        videoProfile = profile;
        if (!audioOnly) {
            player.setVideoProfile(profile);
        }
        settingsViewModel.qualityList.setValue(qualityList());
    }

    /** Only the sound plays (the engine takes the audio track) or the chosen quality again. */
    public void setAudioOnly(boolean enable) {
        audioOnly = enable;
        player.setVideoProfile(enable ? VideoProfile.AUDIO : videoProfile);
    }

    public void selectSubtitle(String languageCode) {
        player.setSubtitleLanguage(languageCode);
        settingsViewModel.subtitleList.setValue(subtitleList());
    }

    /**
     * The qualities to choose from: Auto, then each of the engine's tracks by its resolution
     * ("720p"); the chosen one is selected (the played one when no track has it), the track the
     * engine plays is playing.
     */
    public List<VideoQuality> qualityList() {
        List<VideoQuality> list = new ArrayList<>();
        if (qualities.isEmpty()) {
            return list;
        }
        boolean offered = videoProfile == VideoProfile.AUTO
                || qualities.stream().anyMatch(track -> track.videoProfile == videoProfile);
        list.add(new VideoQuality(VideoProfile.AUTO.getLabel(), videoProfile == VideoProfile.AUTO, false, VideoProfile.AUTO));
        for (VideoTrack track : qualities) {
            if (track.videoProfile == VideoProfile.AUTO) {
                continue;
            }
            list.add(new VideoQuality(track.videoProfile.getLabel() + "p",
                    offered ? videoProfile == track.videoProfile : track.isSelected, track.isSelected, track.videoProfile));
        }
        return list;
    }

    /** The engine's subtitle languages by their own names, then "off"; the one shown is selected. */
    public List<Subtitle> subtitleList() {
        List<Subtitle> list = new ArrayList<>();
        if (subtitleLanguages.isEmpty()) {
            return list;
        }
        for (String language : subtitleLanguages) {
            Locale locale = new Locale(language);
            list.add(new Subtitle(locale.getDisplayLanguage(locale), language, language.equals(player.subtitleLanguage)));
        }
        list.add(new Subtitle("off", "off", "off".equals(player.subtitleLanguage)));
        return list;
    }

    public void seekToPosition(long positionMs, boolean resume) {
        player.seekTo2(positionMs);
        if (resume) {
            resumeWithFocus();
        }
    }

    public void clearAutoPlay() {
        autoPlay = false;
    }

    public boolean isMobileDataBlocked() {
        return mobileDataBlocked;
    }

    /** Playback waits for the user: nothing loads or plays. */
    public void showWaitingState() {
        pendingStart = true;
        hideLoading();
    }

    public void hideLoading() {
        playerLiveData.isLoading.setValue(false);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isLive() {
        return live;
    }

    public boolean isVod() {
        return linkId != null && !live;
    }

    /** The playback position (the engine's getCurrentPosition is its startup time). */
    public long getCurrentPosition() {
        return player.getContentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    // VideoPlayer's callbacks: onSeekEnd comes while the engine buffers, onReady when it is ready
    // (or idle), onSeekStart when the media has ended.

    @Override
    public void onSeekEnd() {
        playerLiveData.isLoading.setValue(true);
    }

    @Override
    public void onReady() {
        playerLiveData.isLoading.setValue(false);
        playerLiveData.isPlaying.setValue(player.isPlaying());
        adState.isPrepared.setValue(true);
    }

    @Override
    public void onSeekStart() {
        playerLiveData.isPlaying.setValue(false);
        if (adPlaying) {
            adTracker.complete();
            adScheduler.playNextAdBreak();
        } else if (adScheduler != null && adScheduler.vmap != null) {
            adScheduler.adPosition = 2;
            adScheduler.playNextAdBreak();
        } else {
            onEnded();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception, int type) {
        onError(exception);
    }

    @Override
    public void onBufferingProgress(long position, long bufferedPosition, long duration) {
        playerLiveData.scaleInfo.setValue(new VideoProgress(position, bufferedPosition, duration));
        if (adPlaying) {
            adTracker.onProgress(position, duration);
            return;
        }
        adState.position.setValue(position);
        onContentPosition(position);
    }

    @Override
    public void onProgress(long position, long duration) {
        adState.position.setValue(position);
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onMetadata(List<String> languages) {
        subtitleLanguages = languages;
        settingsViewModel.subtitleList.setValue(subtitleList());
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onTracksChanged(List<VideoTrack> tracks) {
        qualities = tracks;
        settingsViewModel.qualityList.setValue(qualityList());
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
