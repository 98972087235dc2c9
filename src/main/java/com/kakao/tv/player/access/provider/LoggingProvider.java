/*
 * Sends fire-and-forget logging requests to the logging host. Each request is queued on the
 * inherited request queue. Success responses are ignored and errors are only written to PlayerLog,
 * so callers get no outcome back. sendPvtLogging sends a caller-supplied URL with an optional
 * ad-id header. The live and VOD actions build a query on the logging host and add data_value only
 * when it is given. All of them tag requests with the caller's tag instead of the queue's own tag.
 */
package com.kakao.tv.player.access.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.access.BaseProvider;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.network.request.ApiRequest;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.PlayerLog;

/**
 * 로깅에 필요한 데이터를 전송하는 클래스.
 * base provider를 상속받음.
 */
public class LoggingProvider extends BaseProvider {

    /**
     * The host name is resolved from a constant during base construction, before this constructor
     * body runs.
     */
    public LoggingProvider(RequestQueue2 requestQueue) {
        super(requestQueue);
    }

    @Override
    public String initializeHostName() {
        return SyriNiaUrlConstants.DOMAIN_LOGGING;
    }

    /**
     * The tag and the X-SYRINIA-ADID header are each set only when their value is non-empty, so a
     * null ad id sends the request with no ad-id header.
     */
    private HttpRequest createHttpRequest(@NonNull Context context, @NonNull String url, @Nullable String adId, @Nullable String requestTag) {
        HttpRequest.Builder builder = new HttpRequest.Builder(context, url);

        if (!TextUtils.isEmpty(requestTag)) {
            builder.tag(requestTag);
        }

        if (!TextUtils.isEmpty(adId)) {
            builder.addHeader(new Pair<>("X-SYRINIA-ADID", adId));
        }
        return builder.build();
    }

    /**
     * The url is used exactly as given, not joined with the logging host, so it must already be a
     * complete address.
     */
    public void sendPvtLogging(@NonNull Context context, @NonNull String url, @Nullable String adId, @Nullable String requestTag) {
        this.addRequest(
                (ApiRequest) new ApiRequest(createHttpRequest(context, url, adId, requestTag),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                // 로깅은 성공, 실패에 대해서 별다른 처리 X
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                PlayerLog.e(throwable);
                            }
                        }
                )
        );
    }

    /**
     * live logging.
     *
     * @param context
     * @param action
     * @param liveLinkId
     * @param tid
     * @param dataValue
     * @param requestTag
     */
    public void liveLoggingAction(@NonNull Context context, @NonNull String action, int liveLinkId, @NonNull String tid, @Nullable String dataValue, @NonNull String requestTag) {
        String url = "/v1/pct/live";

        // action, liveLinkId and tid always go in the query; the int id is passed to UrlBuilder as
        // a number.
        UrlBuilder urlBuilder = UrlBuilder.builder().host(this.getHostName()).path(url)
                .query("action", action)
                .query("liveLinkId", liveLinkId)
                .query("tid", tid)
                .build();
        // data_value is appended after build() only when non-empty, so null or "" leaves the key
        // out of the URL entirely.
        if (!TextUtils.isEmpty(dataValue)) {
            urlBuilder.addQuery("data_value", dataValue);
        }

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, urlBuilder.toUriString())
                                .tag(requestTag)
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                PlayerLog.e(throwable);
                            }
                        }
                )
        );
    }

    /**
     * Mirrors liveLoggingAction with the "/v1/pct/vod" path, and sends the id under the query name
     * "clickLinkId". data_value is likewise added only when non-empty, and errors are only logged.
     */
    public void vodLoggingAction(@NonNull Context context, @NonNull String action, int clickLinkId, @NonNull String tid, @Nullable String dataValue, @NonNull String requestTag) {
        String url = "/v1/pct/vod";
        UrlBuilder urlBuilder = UrlBuilder.builder().host(this.getHostName()).path(url)
                .query("action", action)
                .query("clickLinkId", clickLinkId)
                .query("tid", tid)
                .build();
        if (!TextUtils.isEmpty(dataValue)) {
            urlBuilder.addQuery("data_value", dataValue);
        }

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, urlBuilder.toUriString())
                                .tag(requestTag)
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                PlayerLog.e(throwable);
                            }
                        }
                )
        );
    }
}
