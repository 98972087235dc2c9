/*
 * Builds and queues requests to the Klimt host for clip and live metadata, video locations, stats,
 * related or recommended clips, an age-auth check and adding a friend channel. Every method
 * follows the same path: UrlBuilder assembles host, path, path variables and query.
 * createHeaderData adds an optional Authorization header and a "from" header chosen by the app's
 * package name. The request is queued on the inherited queue with its tag. Success handlers parse
 * the body with Gson into a model type. Parse failures and exceptions thrown by the success
 * callback go to the fail callback. The friend-channel POST is the exception: it hands back the
 * raw Response with no parsing or try/catch.
 */
package com.kakao.tv.player.access.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.access.BaseProvider;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.klimt.AgeAuth;
import com.kakao.tv.player.model.klimt.ClipLinkResult;
import com.kakao.tv.player.model.klimt.LiveLinkResult;
import com.kakao.tv.player.model.livelink.LiveStat;
import com.kakao.tv.player.model.relate.RelateClipLinks;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.common.HttpMethod;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.network.request.ApiRequest;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.utils.gson.GsonHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * klimt api를 통해 정보 수집을 담당하는 프로바이더 클래스.
 * base provider를 상속받음.
 */
public class KlimtProvider extends BaseProvider {

    /**
     * Field selector sent as the "fields" query value for clip impressions and related clips: "*"
     * followed by a list of minus-prefixed names. LIVE_LINK_FIELDS is the same list without the
     * trailing clipChapterThumbnailList entry.
     */
    public static final String CLIP_LINK_FIELDS = "*,-description,-headPlaylistId,-subscriberCount,-visitCount,-defaultChannelId,-userGroupDataList,-userViolationData,-bannerImageUrl,-channelPlaylistSettingData,-channelExternalServiceLinkList,-category,-profileImageUrlHistory,-tagList,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList";
    public static final String LIVE_LINK_FIELDS           = "*,-description,-headPlaylistId,-subscriberCount,-visitCount,-defaultChannelId,-userGroupDataList,-userViolationData,-bannerImageUrl,-channelPlaylistSettingData,-channelExternalServiceLinkList,-category,-profileImageUrlHistory,-tagList,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory";

    /**
     * The host name comes from initializeHostName during the base constructor, so it is fixed
     * before any load method can run.
     */
    public KlimtProvider(RequestQueue2 requestQueue) {
        super(requestQueue);
    }

    @Override
    public String initializeHostName() {
        return SyriNiaUrlConstants.DOMAIN_KLIMT;
    }

    @Nullable
    private Map<String, String> createHeaderData(@NonNull Context context, @Nullable String authorization) {
        Map<String, String> headers = new HashMap<>();

        if(!TextUtils.isEmpty(authorization)){
            headers.put("Authorization", authorization);
        }

        // Matching is by prefix, so any package starting with "com.kakao.talk" (including longer
        // suffixes) maps to "talk", and likewise for "com.kakao.story". A package such as
        // "com.example.viewer" falls through to "app". The context must be non-null because its
        // application info is read here.
        String packageName = context.getApplicationInfo().packageName;
        if (packageName.startsWith("com.kakao.talk")) {
            headers.put("from", "talk");
        } else if (packageName.startsWith("com.kakao.story")) {
            headers.put("from", "story");
        } else {
            headers.put("from", "app");
        }

        return headers;
    }

    /**
     * 동영상 정보 수집
     * @param context
     * @param clipLinkId
     * @param service
     * @param section
     * @param videoProfile
     * @param referer
     * @param uuid
     * @param accessToken
     * @param authorization
     * @param startPosition
     * @param autoplay
     * @param success
     * @param fail
     */
    public void loadClipLinkImpressinWithRaw(@NonNull Context context, @NonNull String clipLinkId, @NonNull String service, @NonNull String section, @NonNull SyriNiaEnums.VideoProfile videoProfile,
                                             @Nullable String referer, @NonNull String uuid, @Nullable String accessToken, @Nullable String authorization, int startPosition, boolean autoplay,
                                             @Nullable final Action1<ClipLinkResult> success, @Nullable final Action1<Throwable> fail) {
        String url = "/api/v2/app/cliplinks/{CLIP_LINK_ID}/impress";

        // Null or empty referer, uuid and accessToken are replaced with "" so the keys are still
        // sent with empty values. The access token is sent under the query name "fbId". player,
        // dteType and withRaw are fixed values, while startPosition and autoplay come straight
        // from the arguments.
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("CLIP_LINK_ID", clipLinkId)
                .query("service", service)
                .query("section", section)
                .query("player", "monet_android")
                .query("dteType", "ANDROID")
                .query("referer", TextUtils.isEmpty(referer) ? "" : referer)
                .query("uuid", TextUtils.isEmpty(uuid) ? "" : uuid)
                .query("withRaw", true)
                .query("profile", videoProfile)
                .query("fbId", TextUtils.isEmpty(accessToken) ? "" : accessToken)
                .query("startPosition", startPosition)
                .query("autoplay", autoplay)
                .query("fields", CLIP_LINK_FIELDS)
                .build().toUriString();

        // Authorization here is the separate authorization argument, not accessToken, which only
        // goes into the query.
        Map<String, String> addHttpHeader = createHeaderData(context, authorization);
        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                // Nothing is parsed when success is null. Any exception below,
                                // including a NullPointerException from a null parse result or a
                                // null header map, and any exception thrown by success.call, is
                                // logged and routed to fail.
                                try {
                                    if (success != null) {
                                        ClipLinkResult clipResult = GsonHelper.forApi().fromJson(response.getBodyString(), ClipLinkResult.class);
                                        // Response headers are copied onto the result only when
                                        // the map is non-empty, so callers of ClipLinkResult can
                                        // read them alongside the body fields.
                                        final Map<String, String> headerInfo = response.getHeader();
                                        if (!headerInfo.isEmpty()) {
                                            clipResult.addHttpHeaders(headerInfo);
                                        }
                                        success.call(clipResult);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            // Request-level errors are logged and then forwarded; unlike some
                            // methods below, this one logs before calling fail.
                            @Override
                            public void call(Throwable throwable) {
                                PlayerLog.e(throwable);
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * 동영상 정보 수집
     * @param context
     * @param clipLinkId
     * @param videoProfile
     * @param service
     * @param taxType
     * @param authorization
     * @param success
     * @param fail
     */
    public void loadClipVideoLocation(@NonNull Context context, @NonNull String clipLinkId, @NonNull SyriNiaEnums.VideoProfile videoProfile, @NonNull String service, @NonNull String taxType, @Nullable String authorization,
                                      @Nullable final Action1<VideoLocation> success, @Nullable final Action1<Throwable> fail) {
        String url = "/api/v1/app/cliplinks/{CLIP_LINK_ID}/raw/videolocation";

        // The clip id fills the path, and the taxType argument is sent under the query name "tid".
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("CLIP_LINK_ID", clipLinkId)
                .query("profile", videoProfile)
                .query("service", service)
                .query("tid", taxType)
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        VideoLocation result = GsonHelper.forApi().fromJson(response.getBodyString(), VideoLocation.class);
                                        success.call(result);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            // Request-level errors are forwarded to fail without being logged
                            // here.
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * direct url request
     *
     * @param context
     * @param url
     * @param authorization
     */
    public void loadDirectUrl(@NonNull Context context, @NonNull String url, @Nullable String authorization,
                              @Nullable final Action1<Boolean> success,
                              @Nullable final Action1<Throwable> fail) {

        // The caller's url is used as a path on the Klimt host rather than as a full URL, and the
        // parameter variable is overwritten with the built result. All fields are requested with
        // "*".
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("isApp", true)
                .query("fields", "*")
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        // The callback gets a plain Boolean: true only when
                                        // parsing yields a non-null AgeAuth whose isAgeAuth() is
                                        // true. A null parse result gives false rather than an
                                        // error.
                                        AgeAuth age = GsonHelper.forApi().fromJson(response.getBodyString(), AgeAuth.class);
                                        success.call(age != null && age.isAgeAuth());
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * call live imp.
     * @param context
     * @param liveLinkId
     * @param service
     * @param section
     * @param referer
     * @param uuid
     * @param accessToken
     * @param authorization
     * @param autoplay
     * @param success
     * @param fail
     */
    public void loadLiveLinkImpressionWithRaw(@NonNull Context context, @NonNull String liveLinkId, @NonNull String service, @NonNull String section,
                                              @NonNull String referer, @NonNull String uuid, @Nullable String accessToken, @Nullable String authorization, boolean autoplay,
                                              @Nullable final Action1<LiveLinkResult> success, @Nullable final Action1<Throwable> fail) {

        String url = "/api/v2/app/livelinks/{LIVE_LINK_ID}/impress";
        // Similar to the clip impression query, but profile is always BASE instead of a caller
        // choice. contentType is HLS when PlayerVersionUtils.hasJellyBean() returns true and RTSP
        // otherwise. Empty referer, uuid and accessToken become "".
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("LIVE_LINK_ID", liveLinkId)
                .query("service", service)
                .query("section", section)
                .query("player", "monet_android")
                .query("dteType", "ANDROID")
                .query("referer", TextUtils.isEmpty(referer) ? "" : referer)
                .query("uuid", TextUtils.isEmpty(uuid) ? "" : uuid)
                .query("withRaw", true)
                .query("contentType", PlayerVersionUtils.hasJellyBean() ? SyriNiaEnums.LiveContentType.HLS : SyriNiaEnums.LiveContentType.RTSP)
                .query("profile", SyriNiaEnums.VideoProfile.BASE)
                .query("autoplay", autoplay)
                .query("fbId", TextUtils.isEmpty(accessToken) ? "" : accessToken)
                .query("fields", LIVE_LINK_FIELDS)
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);
        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        // A null parse result is passed straight to success; only
                                        // thrown exceptions reach fail.
                                        LiveLinkResult result = GsonHelper.forApi().fromJson(response.getBodyString(), LiveLinkResult.class);
                                        success.call(result);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                PlayerLog.e(throwable);
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * live stat 정보 수집
     * @param context
     * @param liveLinkId
     * @param authorization
     * @param success
     * @param fail
     */
    public void loadLiveStat(@NonNull Context context, @NonNull String liveLinkId, @Nullable String authorization,
                             @Nullable final Action1<LiveStat> success, @Nullable final Action1<Throwable> fail) {

        String url = "/api/v1/app/livelinks/{LIVE_LINK_ID}/stat";
        // Asks only for the ccuCount and displayTitle fields, so other LiveStat fields are
        // expected to stay unset after parsing.
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("LIVE_LINK_ID", liveLinkId)
                .query("fields", "ccuCount, displayTitle")
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        LiveStat result = GsonHelper.forApi().fromJson(response.getBodyString(), LiveStat.class);
                                        success.call(result);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * live의 추천 영상들 정보 수집
     * @param context
     * @param liveLinkId
     * @param service
     * @param section
     * @param authorization
     * @param success
     * @param fail
     */
    public void loadRecommendedClipLinks(@NonNull Context context, @NonNull String liveLinkId, @NonNull String service, @NonNull String section, @Nullable String authorization,
                                         @Nullable final Action1<RelateClipLinks> success, @Nullable final Action1<Throwable> fail) {

        String url = "/api/v1/app/livelinks/{LIVE_LINK_ID}/recommended/cliplinks";
        // Requests the first page of eight recommended clips for a live link, with its own inline
        // field selector rather than CLIP_LINK_FIELDS.
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("LIVE_LINK_ID", liveLinkId)
                .query("service", service)
                .query("section", section)
                .query("page", "1")
                .query("size", "8")
                .query("fields", "*, -createTime,-profileImageUrlHistory,-tagList,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-videoOutputList,-description,-headPlaylistId,-subscriberCount,-visitCount")
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);

        // This is the only request in the class that sets HttpMethod.GET explicitly; the other
        // read requests use the builder's default method.
        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .method(HttpMethod.GET)
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        RelateClipLinks result = GsonHelper.forApi().fromJson(response.getBodyString(), RelateClipLinks.class);
                                        success.call(result);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );

    }

    /**
     * vod 관련된 추천 영상들 정보 수집.
     * @param context
     * @param clipLinkId
     * @param service
     * @param section
     * @param authorization
     * @param success
     * @param fail
     */
    public void loadRelatedClipLinks(@NonNull Context context, @NonNull String clipLinkId, @NonNull String service, @NonNull String section, @Nullable String authorization,
                                     @Nullable final Action1<RelateClipLinks> success, @Nullable final Action1<Throwable> fail) {
        String url = "/api/v1/app/cliplinks/{CLIP_LINK_ID}/related/cliplinks";
        // Same first page of eight as the recommended list, but keyed by clip id and filtered with
        // CLIP_LINK_FIELDS.
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .pathVariable("CLIP_LINK_ID", clipLinkId)
                .query("service", service)
                .query("section", section)
                .query("page", "1")
                .query("size", "8")
                .query("fields", CLIP_LINK_FIELDS)
                .build().toUriString();

        Map<String, String> addHttpHeader = createHeaderData(context, authorization);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                try {
                                    if (success != null) {
                                        RelateClipLinks result = GsonHelper.forApi().fromJson(response.getBodyString(), RelateClipLinks.class);
                                        success.call(result);
                                    }
                                } catch (Exception e) {
                                    PlayerLog.e(e);
                                    if (fail != null) {
                                        fail.call(e);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }

    /**
     * 플러스친구 채널 추가 요청. body로 {"id": channelId} 를 POST 함.
     *
     * @param context
     * @param channelId
     * @param access_token
     * @param success
     * @param fail
     */
    public void postAddPlusFriendChannels(@NonNull Context context, @NonNull Long channelId, @Nullable String access_token, @Nullable final Action1<Response> success, @Nullable final Action1<Throwable> fail) {
        String url = "/api/v1/app/auth/friendchannels";
        // No path variables or query parameters; the channel id travels only in the JSON body.
        url = UrlBuilder.builder().host(this.getHostName()).path(url).build().toUriString();

        // The access_token argument becomes the Authorization header value when non-empty,
        // following the same rule as the other methods.
        Map<String, String> addHttpHeader = createHeaderData(context, access_token);

        // Gson builds the body, so for channelId 42 the body string is {"id":42}.
        JsonObject body = new JsonObject();
        body.addProperty("id", channelId);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .method(HttpMethod.POST)
                                .tag(this.getRequestTag())
                                .bodyString(body.toString())
                                .build(),
                        new Action1<Response>() {
                            // The raw Response is handed to the caller unparsed and without a
                            // try/catch, so the caller decides how to read the reply.
                            @Override
                            public void call(Response response) {
                                if (success != null) {
                                    success.call(response);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (fail != null) {
                                    fail.call(throwable);
                                }
                            }
                        }
                )
        );
    }
}
