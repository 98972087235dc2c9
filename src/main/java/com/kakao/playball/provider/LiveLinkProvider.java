/*
 * Wraps live-stream and linear-channel API calls as RxJava subscriptions that run on the injected
 * scheduler, report on the Android main thread and return a Disposable. For live links,
 * createLiveLinkResult parses the impression response into a LiveLinkResult and saves any new
 * device UUID, then createLiveRawData fetches raw play data with that result's link id, uuid, tid
 * and password. For linear channels, createOnLinearInfoSubscription zips stream info with
 * media-log URLs and builds a TrackingManager, and createOnNextLinearInfoSubscription fetches the
 * item after a given index. In both linear calls chType 2 selects the V2 endpoints and any other
 * value selects V1.
 */
package com.kakao.playball.provider;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.kakao.emoticon.cache.util.Preconditions;
import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.api.live.LiveService;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.model.MediaLogKeySet;
import com.kakao.playball.model.VideoLocation;
import com.kakao.playball.model.VideoProfile;
import com.kakao.playball.model.cjlinear.LinearStreamData;
import com.kakao.playball.model.cjlinear.LinearStreamInfo;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveLinkResult;
import com.kakao.playball.domain.model.live.LiveRawData;
import com.kakao.playball.domain.model.live.LiveStat;
import com.kakao.playball.model.tracking.PVTEvent;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.TrackingManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import timber.log.Timber;

public class LiveLinkProvider {

    public Context context;

    public LiveLinkServiceCompat liveLinkServiceCompat;
    public LiveService liveService;

    /**
     * May be null; it is handed to each LinearStreamData built from a first linear-info response.
     */
    public DebugPref debugPref;

    /**
     * Built with true, unlike ClipLinkProvider's false; it picks the VideoProfile for impression
     * and raw requests.
     */
    public ProfileGetter profileGetter = new ProfileGetter(true);

    public Scheduler scheduler;
    public SettingPref settingPref;
    /**
     * Passed to each TrackingManager built for a linear channel.
     */
    public GoogleAdidDeletator googleAdidDeletator;

    public LiveLinkProvider(@NonNull Context context, @NonNull LiveLinkServiceCompat liveLinkServiceCompat,
                            @NonNull LiveService liveService,
                            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                            @NonNull SettingPref settingPref, @NonNull GoogleAdidDeletator googleAdidDeletator,
                            @Nullable DebugPref debugPref) {

        this.context = context;
        this.liveLinkServiceCompat = liveLinkServiceCompat;
        this.liveService = liveService;
        this.scheduler = scheduler;
        this.settingPref = settingPref;
        this.googleAdidDeletator = googleAdidDeletator;
        this.debugPref = debugPref;
    }

    /**
     * referer may be null and is passed to the service unchanged.
     */
    @NonNull
    public Disposable createGetLiveLink(@NonNull String liveLinkId, @Nullable String referer,
                                        @NonNull Consumer<LiveLink> consumer,
                                        @NonNull Consumer<Throwable> errorConsumer) {
        return liveLinkServiceCompat.getLiveLink(liveLinkId, referer).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    @NonNull
    public Disposable createGetLiveStat(String liveLinkId, Consumer<LiveStat> consumer, Consumer<Throwable> errorConsumer) {
        return liveLinkServiceCompat.getLiveStat(liveLinkId).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    /**
     * Sends the impression with player type "live_player", flag true, the chosen profile, mediaId,
     * stored device UUID and fbId, then maps the body to a LiveLinkResult. retry(3) sits after
     * map, so a non-200 status, a parse failure or a network error each repeat the whole request,
     * for up to four attempts, before errorConsumer receives the last error.
     */
    @NonNull
    public Disposable createLiveLinkResult(LiveLink liveLink, String mediaId, boolean isPhone, @NonNull Consumer<LiveLinkResult> consumer,
                                     @NonNull Consumer<Throwable> errorConsumer) {

        return liveLinkServiceCompat.getLiveImpression(liveLink.getId(), "live_player", true
                        , getRequestProfile(liveLink, isPhone), mediaId
                        , settingPref.deviceUuid().get(),liveLink.getFbId())
                        .map(response -> {
                            // Any status other than 200 becomes a RetrofitException with the code
                            // and error body bytes, or an empty array when there is no error body.
                            if (response.code() != 200) {
                                throw RetrofitException.httpError(response.code(), response.errorBody() != null ? response.errorBody().bytes() : new byte[0]);
                            }

                            LiveLinkResult data = null;
                            try {
                                data = new Gson().fromJson(response.body(), LiveLinkResult.class);
                                // Parsed again as a JSONObject so raw.vmapReq can be copied as a
                                // string into the live raw data; without raw it stays unset.
                                JSONObject responseObject = new JSONObject(response.body());

                                if (responseObject.optJSONObject("raw") != null) {
                                    data.getLiveRaw().setVmapJsonRawString(responseObject.optJSONObject("raw").optString("vmapReq", ""));
                                }

                                // Keeps the stored device UUID in step with the one the server
                                // returns, so later impressions send it.
                                if (!StringUtils.equals(data.getUuid(), settingPref.deviceUuid().get())) {
                                    settingPref.deviceUuid().put(data.getUuid());
                                }
                            }  catch (Exception e) {
                                Timber.e(e);
                                // The cause is logged, then replaced by this message.
                                throw new IllegalStateException("createLiveLinkResult - liveLinkResultObservable : LiveLinkResult error!!!!");
                            }

                            Preconditions.checkNotNull(data);

                            return data;
                        })
                .retry(3)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Requests raw play data with the result's link id, uuid, tid and password, plus mediaId,
     * player type "live_player" and a fixed client string. There is no retry here, so the first
     * failure reaches errorConsumer.
     */
    @NonNull
    public Disposable createLiveRawData(LiveLinkResult liveLinkResult,  String mediaId, boolean isPhone,
                                          @NonNull Consumer<LiveRawData> consumer,
                                          @NonNull Consumer<Throwable> errorConsumer) {

        return liveLinkServiceCompat.getLiveRaw(liveLinkResult.getLiveLink().getId()
                , getRequestProfile(liveLinkResult.getLiveLink(), isPhone)
                , liveLinkResult.getUuid()
                , liveLinkResult.getTid(), mediaId
                , "live_player", "playball_android", liveLinkResult.getPassword())
                .map(response -> {
                    if (response.code() != 200) {
                        throw RetrofitException.httpError(response.code(), response.errorBody() != null ? response.errorBody().bytes() : new byte[0]);
                    }

                    LiveRawData data = null;
                    try {
                        data = new Gson().fromJson(response.body(), LiveRawData.class);
                        // vmapReq is read at the top level of the raw body and copied as a string,
                        // "" when absent.
                        data.setVmapJsonRawString(new JSONObject(response.body()).optString("vmapReq", ""));
                    }  catch (Exception e) {
                        // The cause is dropped; only this message reaches errorConsumer.
                        throw new IllegalStateException("createLiveRawData - getLiveRaw : LiveRawData error!!!!");
                    }

                    Preconditions.checkNotNull(data);

                    return data;
                })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Lets profileGetter choose from the live's profile list according to the settings.
     */
    private VideoProfile getRequestProfile(LiveLink liveLink, boolean premium) {

        return profileGetter.getProfile(liveLink.getLive().getLiveProfileList(), settingPref);
    }

    /**
     * Builds two Singles, one for media-log data and one for stream info, and zips them into a
     * pair of LinearStreamData and TrackingManager. Media-log failures become an empty key set, so
     * only a stream-info failure or an error from the zip step reaches errorConsumer. The
     * TrackingManager is null when the stream data has no tracking events.
     */
    @NonNull
    public Disposable createOnLinearInfoSubscription(String liveFarmInfoId, int chType, @NonNull SimpleRequestProvider simpleRequestProvider, @NonNull Consumer<Pair<LinearStreamData, TrackingManager>> consumer, @NonNull Consumer<Throwable> errorConsumer) {

        // First fetches a key string, then uses it with liveFarmInfoId to fetch the media-log URL
        // text.
        final Single<MediaLogKeySet> mediaLogKeySetSingle = liveService.getMediaLogKey().flatMap(new Function<String, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(String uuid) {
                return liveService.getMediaLogUrls(uuid, liveFarmInfoId);
            }
        }).map(new Function<String, MediaLogKeySet>() {
            @Override
            public MediaLogKeySet apply(String url) {
                // The media-log key is the m_uid query parameter of the URL, or null when the URL
                // has none.
                String mediaLogKey = Uri.parse(url).getQueryParameter("m_uid");
                return MediaLogKeySet.builder().mediaLogKey(mediaLogKey).url(url).build();
            }
        }).onErrorReturn(new Function<Throwable, MediaLogKeySet>() {
            @Override
            public MediaLogKeySet apply(Throwable throwable) {
                // Any failure in this chain yields an empty key set instead of an error, so stream
                // info is still delivered.
                return MediaLogKeySet.empty();
            }
        });

        // chType 2 uses the V2 endpoint; any other value, such as 1 or 0, uses V1.
        final Single<LinearStreamData> linearStreamInfoSingle = (chType == 2 ? liveService.getLinearStreamInfoV2(liveFarmInfoId) : liveService.getLinearStreamInfoV1(liveFarmInfoId)).map(response -> {
                    LinearStreamInfo data = null;
                    try {
                        data = new Gson().fromJson(response, LinearStreamInfo.class);
                        JSONObject responseObject = new JSONObject(response);

                        if(data.getData() != null ) {
                            // Copies data.xylophone_req from the raw JSON as a string onto the
                            // parsed data; optString gives "" when the key is missing.
                            data.getData().setXylophoneDataRawString(responseObject.optJSONObject("data").optString("xylophone_req"));
                        }
                    } catch (Exception e) {
                        // Errors are only logged; if Gson failed, data stays null and the check
                        // below raises an error, but if a later step failed, the partly filled
                        // data is still used.
                        Timber.e(e);
                    }

                    if (data == null) {
                        throw new IllegalStateException("createOnLinearInfoSubscription - getLinearStreamInfo : LinearStreamInfo is null!!!!");
                    } else {
                        // Wraps the info with the channel id, chType and debugPref.
                        LinearStreamData linearStreamData = new LinearStreamData(data, liveFarmInfoId, chType, debugPref);

                        return linearStreamData;

                    }

                });

        return Single.zip(mediaLogKeySetSingle, linearStreamInfoSingle, (mediaLogKeySet, linearStreamData) -> {

                    // The URL text may hold several URLs, one per line: "a\nb" becomes ["a", "b"].
                    // After a media-log failure the text is empty and the URLs are left unset.
                    if (!StringUtils.isEmpty(mediaLogKeySet.getUrl())) {
                        linearStreamData.setMediaLogUrls(mediaLogKeySet.getUrl().split("\n"));
                    }
                    List<PVTEvent> trackingData = linearStreamData.getTrackingData();
                    TrackingManager trackingManager = null;

                    if (trackingData != null) {
                        trackingManager = new TrackingManager(context, trackingData, simpleRequestProvider, googleAdidDeletator);
                    }

                    // Set whether or not the media-log request succeeded.
                    linearStreamData.setMediaLogKey(mediaLogKeySet.getMediaLogKey());

                    return new Pair<>(linearStreamData, trackingManager);
        }).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Fetches the stream info that follows currentIndex, with V2 for chType 2 and V1 otherwise,
     * and delivers the LinearStreamInfo itself rather than a LinearStreamData. retry(3) after map
     * repeats the request on any error, including the null-data one, for up to four attempts.
     */
    @NonNull
    public Disposable createOnNextLinearInfoSubscription(String liveFarmInfoId, int chType, int currentIndex, @NonNull Consumer<LinearStreamInfo> consumer, @NonNull Consumer<Throwable> errorConsumer) {

        return (chType == 2 ? liveService.getNextLinearStreamInfoV2(liveFarmInfoId, currentIndex) : liveService.getNextLinearStreamInfoV1(liveFarmInfoId, currentIndex))
                .map(response -> {
                    LinearStreamInfo data = null;
                    try {
                        data = new Gson().fromJson(response, LinearStreamInfo.class);
                        // Here data is checked before use, so a null Gson result skips the JSON
                        // step and goes straight to the exception below.
                        if(data != null && data.getData() != null) {
                            JSONObject responseObject = new JSONObject(response);
                            data.getData().setXylophoneDataRawString(responseObject.optJSONObject("data").optString("xylophone_req"));
                        }
                    } catch (Exception e) {
                        // Only logged; a null result is turned into an error below.
                        Timber.e(e);
                    }

                    if (data == null) {
                        throw new IllegalStateException("createOnNextLinearInfoSubscription - getNextLinearStreamInfo : LiveStreamInfo is null!!!");
                    }

                    return data;

                }).retry(3).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Resolves an audio location from the uuid, mediaId, tid and link id; no retry.
     */
    @NonNull
    public Disposable getAudioLocation(@NonNull String uuid, @NonNull String mediaId, @NonNull String tid, @NonNull String linkId,
                                       @NonNull Consumer<VideoLocation> consumer,
                                       @NonNull Consumer<Throwable> errorConsumer) {
        return liveLinkServiceCompat.getAudioLocation(uuid, mediaId, tid, linkId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Registers a like for the episode; the consumer receives the raw response body.
     */
    @NonNull
    public Disposable increaseLikeCount(@NonNull String episodeId, @NonNull Consumer<ResponseBody> consumer,
                                       @NonNull Consumer<Throwable> errorConsumer) {
        return liveLinkServiceCompat.increaseLikeCount(episodeId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }
}
