/*
 * Wraps clip-link API calls as RxJava subscriptions: each public method subscribes its request on
 * the injected scheduler, delivers results on the Android main thread and returns the Disposable
 * so the caller can cancel. A playback flow fetches a ClipLink, builds a ClipLinkResult from the
 * impression response with createClipLinkResult, may refill its raw data with createClipRawData,
 * and resolves a VideoLocation from the result. Both parsing paths copy the "vmapReq" JSON as a
 * string and turn Set-Cookie values matching the video URL path into a Cookie header on the
 * result. The impression call also writes any new device UUID from the server into SettingPref,
 * which later requests read.
 */
package com.kakao.playball.provider;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.model.VideoLocation;
import com.kakao.playball.model.VideoProfile;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.clip.ClipRawData;
import com.kakao.playball.domain.model.clip.Output;
import com.kakao.playball.domain.model.live.LiveProfile;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import timber.log.Timber;

public class ClipLinkProvider {

    public ClipLinkServiceCompat clipLinkServiceCompat;

    public AuthPref authPref;

    public SettingPref settingPref;

    /**
     * Built with false, unlike the one in LiveLinkProvider, which passes true; it picks the
     * VideoProfile sent with every impression and raw request here.
     */
    public ProfileGetter profileGetter = new ProfileGetter(false);

    /**
     * Each request here is subscribed on this scheduler, then observed on the main thread before
     * the callbacks run.
     */
    @NonNull
    public final Scheduler scheduler;

    public ClipLinkProvider(@NonNull ClipLinkServiceCompat clipLinkServiceCompat,
                            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                            @NonNull AuthPref authPref,
                            @NonNull SettingPref settingPref) {

        this.clipLinkServiceCompat = clipLinkServiceCompat;
        this.scheduler = scheduler;
        this.authPref = authPref;
        this.settingPref = settingPref;
    }

    /**
     * Asks for the playable location using the result's link id and tid at the given profile; no
     * parsing or retry is added here.
     */
    @NonNull
    public Disposable getVideoLocation(@NonNull ClipLinkResult clipLinkResult, @NonNull VideoProfile videoProfile,
                                       @NonNull Consumer<VideoLocation> consumer,
                                       @NonNull Consumer<Throwable> errorConsumer) {
        return clipLinkServiceCompat.getVideoLocation(clipLinkResult.getLinkId(), videoProfile, clipLinkResult.getTid())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * promotionId may be null and is passed to the service unchanged.
     */
    @NonNull
    public Disposable createGetClipLink(@NonNull String clipLinkId, @Nullable String promotionId,
                                        @NonNull Consumer<ClipLink> consumer,
                                        @NonNull Consumer<Throwable> errorConsumer) {
        return clipLinkServiceCompat.getClipLink(clipLinkId, promotionId).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    /**
     * Joins with " : " every Set-Cookie value whose text contains the path of targetVideoLocation.
     * For a URL with path /v/a.mp4, values "k=1; Path=/v/a.mp4" and "x=2; Path=/other" give "k=1;
     * Path=/v/a.mp4", and two matches give "first : second". No match yields an empty string,
     * which callers treat as no cookie.
     */
    private String getCdnCookies(List<String> values, String targetVideoLocation) {
        StringBuffer sb = new StringBuffer();
        for (String value : values) {
            if (value.contains(Uri.parse(targetVideoLocation).getPath())) {
                if (sb.length() > 0) {
                    sb.append(" : ");
                }
                sb.append(value);
            }

        }
        return sb.toString();
    }

    /**
     * Sends the impression with player type "vod_player", flag true, a profile chosen from the
     * clip's outputs, the stored device UUID, restorePosition and fbId, then maps the body to a
     * ClipLinkResult. There is no status check or retry here, and any exception while parsing is
     * logged and replaced by an IllegalStateException that reaches errorConsumer.
     */
    @NonNull
    public Disposable createClipLinkResult(@NonNull ClipLink clipLink, @NonNull Long restorePosition,
                                     @NonNull Consumer<ClipLinkResult> consumer,
                                     @NonNull Consumer<Throwable> errorConsumer) {

        return clipLinkServiceCompat.getClipImpression(clipLink.getId(), "vod_player", true
                        , getRequestProfile(clipLink.getClip().getVideoOutputList()), settingPref.deviceUuid().get()
                        , restorePosition, clipLink.getFbId())
                        .map(response -> {
                            ClipLinkResult data = null;
                            try {
                                String responseString = response.body();
                                Headers header = response.headers();
                                data = new Gson().fromJson(responseString, ClipLinkResult.class);
                                // The same body is also parsed as a JSONObject so that raw.vmapReq
                                // can be copied as a string into the raw data; when raw is absent
                                // the field is left unset, and a missing vmapReq gives "".
                                JSONObject responseObject = new JSONObject(responseString);

                                if (responseObject.optJSONObject("raw") != null) {
                                    data.getClipRawData().setVmapJsonRawString(responseObject.optJSONObject("raw").optString("vmapReq", ""));
                                }

                                List<String> cookieValues;

                                cookieValues = header.values("Set-Cookie");
                                // Cookies are considered only when the response set some and the
                                // result has a video URL; otherwise the video location is never
                                // read.
                                if (cookieValues.size() > 0 && data.getHasVideoUrl())  {
                                    String cdnCookies = getCdnCookies(cookieValues, data.getClipRawData().getVideoLocation().getUrl());
                                    // An empty join means no cookie matched the video path, so the
                                    // result's headers stay as they were.
                                    if(!TextUtils.isEmpty(cdnCookies))  {
                                        Map<String, String> headers = new HashMap<String, String>();
                                        headers.put("Cookie", cdnCookies);
                                        data.setHeaders(headers);
                                    }
                                }
                                // The server may assign a different device UUID; storing it means
                                // later calls, such as getRelatedClipLinks for guests, send the
                                // new value.
                                if (!StringUtils.equals(data.getUuid(), settingPref.deviceUuid().get())) {
                                    settingPref.deviceUuid().put(data.getUuid());
                                }

                            }  catch (Exception e) {
                                Timber.e(e);
                                // The original cause is only logged; errorConsumer sees just this
                                // message.
                                throw new IllegalStateException("createClipLinkResult- ClipLinkResultObservable : ClipLinkResult error!!!!");
                            }

                            Preconditions.checkNotNull(data);

                            return data;
                        })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }


    /**
     * Refetches raw playback data for an existing result, stores it on that same object and passes
     * the object to the consumer. The stored restore position is consumed by this call, so a
     * second call starts from 0 unless the caller sets it again.
     */
    @NonNull
    public Disposable createClipRawData(@NonNull ClipLinkResult clipLinkResult,
                                          @NonNull Consumer<ClipLinkResult> consumer,
                                          @NonNull Consumer<Throwable> errorConsumer) {

        // A null restore position counts as 0 ms; it is divided by 1000 with integer division, so
        // 95500 ms is sent as 95.
        Long restorePosition = Optional.fromNullable(clipLinkResult.getRestorePosition()).or(0L);
        // Cleared when the call is made, not on success, so even a failed request uses up the
        // position.
        clipLinkResult.setRestorePosition(0L);

        // the raw request takes the restore position in seconds
        return clipLinkServiceCompat.getClipRaw(clipLinkResult.getClipLink().getId()
                , "vod_player"
                , getRequestProfile(clipLinkResult.getClipLink().getClip().getVideoOutputList())
                , clipLinkResult.getUuid()
                , clipLinkResult.getTid(), restorePosition / 1000L)
                .map(response -> {

                    // Any status other than 200 becomes a RetrofitException with the code and
                    // error body bytes, or an empty array when there is no error body, and parsing
                    // is skipped.
                    if (response.code() != 200) {
                        throw RetrofitException.httpError(response.code(), response.errorBody() != null ? response.errorBody().bytes() : new byte[0]);
                    }

                    ClipRawData data = null;
                    try {
                        String responseString = response.body();
                        Headers header = response.headers();
                        data = new Gson().fromJson(responseString, ClipRawData.class);
                        // Here vmapReq is read at the top level of the body, not under raw as in
                        // the impression response.
                        data.setVmapJsonRawString(new JSONObject(responseString).optString("vmapReq", ""));

                        List<String> cookieValues;

                        cookieValues = header.values("Set-Cookie");
                        // Uses the passed result's video-URL flag but the URL path from the
                        // freshly parsed raw data; headers are replaced only when a cookie
                        // matches, so earlier headers otherwise remain.
                        if (cookieValues.size() > 0 && clipLinkResult.getHasVideoUrl()) {
                            String cdnCookies = getCdnCookies(cookieValues, data.getVideoLocation().getUrl());
                            if (!TextUtils.isEmpty(cdnCookies)) {
                                Map<String, String> headers = new HashMap<String, String>();
                                headers.put("Cookie", cdnCookies);
                                clipLinkResult.setHeaders(headers);
                            }
                        }

                    }  catch (Exception t) {
                        // The cause is neither logged nor attached; only this message reaches
                        // errorConsumer.
                        throw new IllegalStateException("createClipRawData - getClipRaw : ClipRawData error!!!!");
                    }

                    Preconditions.checkNotNull(data);

                    // Mutates the caller's object; the consumer receives that same instance.
                    clipLinkResult.setClipRawData(data);

                    return clipLinkResult;
                })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    @NonNull
    public Disposable getRelatedClipLinks(@NonNull String clipLinkId, @NonNull Integer page, @NonNull Integer perPage,
                                          @NonNull Consumer<Paginated<ClipLink>> consumer,
                                          @NonNull Consumer<Throwable> errorConsumer) {
        // Signed-in users send null instead of the device UUID, while guests send the stored one;
        // each page then passes through transformPage.
        return clipLinkServiceCompat.getRelatedClipLinks(clipLinkId, page, perPage, authPref.isAuthorized() ? null : settingPref.deviceUuid().get())
                .map(ClipLinkProvider::transformPage)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Copies the transformed view of the page's list into a new ArrayList through identityClipLink
     * and sets it back, returning the same Paginated object with the same ClipLink instances.
     */
    public static Paginated<ClipLink> transformPage(final Paginated<ClipLink> paginated) throws Exception{
        List<ClipLink> clipLinks = Lists.newArrayList(Collections2.transform(paginated.getList(), ClipLinkProvider::identityClipLink));
        paginated.setList(clipLinks);
        return paginated;
    }

    public static ClipLink identityClipLink(ClipLink clipLink)   {
        return clipLink;
    }

    /**
     * Turns each Output into a LiveProfile with its height, width, kbps as bps and profile name,
     * keeping null entries as null, copies the lazy transformed view into an ArrayList, and lets
     * profileGetter choose one using the settings.
     */
    private VideoProfile getRequestProfile(List<Output> videoOutputList) {
        return profileGetter.getProfile(new ArrayList<>(Collections2.transform(videoOutputList, output -> {
            if (output == null) return null;
            return LiveProfile.builder().height(output.getHeight())
                    .width(output.getWidth())
                    .bps(output.getKbps())
                    .profile(output.getProfile()).build();
        })), settingPref);

    }
}
