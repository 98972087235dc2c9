/*
 * Sends a KakaoTalk template-validation request to the API host and returns the parsed reply
 * through callbacks. The constructor takes its host name from a constant when the base class
 * builds it. loadTemplateValidateRequest turns the template arguments into JSON with
 * getTemplateArgsString and puts them in the query string. It queues the request on the shared
 * request queue, tagged with that queue's tag. The response body is parsed into KakaoLinkResponse,
 * and any failure is logged and passed to the optional fail callback.
 */
package com.kakao.tv.player.access.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.kakao.tv.player.SyriNiaConstants;
import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.access.BaseProvider;
import com.kakao.tv.player.models.kakaoLink.KakaoLinkResponse;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.network.request.ApiRequest;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.gson.GsonHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 카카오톡 공유에 필요한 정보를 수집하는 프로바이더 클래스.
 * base provider를 상속받음.
 */

public class KakaoLinkProvider extends BaseProvider {

    /**
     * The base constructor calls initializeHostName before this class's own fields are set, so the
     * override must not rely on instance state. If it returned an empty or null string, the base
     * constructor would throw a NullPointerException.
     */
    public KakaoLinkProvider(RequestQueue2 requestQueue) {
        super(requestQueue);
    }

    @Override
    public String initializeHostName() {
        return SyriNiaUrlConstants.DOMAIN_KAKAO_API;
    }

    /**
     * Returns null for a null or empty map, so no JSON is built for "no arguments". Otherwise Gson
     * serializes the raw map using a Map<String, Object> type token, so a map such as title → "A"
     * becomes {"title":"A"}.
     */
    public String getTemplateArgsString(Map templateArgs) {
        if (templateArgs == null || templateArgs.isEmpty()) return null;

        Type type = new TypeToken<Map<String, Object>>(){}.getType();
        return GsonHelper.forApi().toJson(templateArgs, type);
    }

    /**
     * 템플릿 데이터 validation을 위한 REST API 를 호출하고, 응답으로 템플릿 메시지를 전달받음.
     *
     * @param context
     * @param templateId
     * @param template_args
     * @param success
     * @param fail
     */
    public void loadTemplateValidateRequest(@NonNull final Context context, @NonNull final String templateId, @NonNull final Map template_args, @Nullable final Action1<KakaoLinkResponse> success, @Nullable final Action1<Throwable> fail) {
        String url = "/v2/api/kakaolink/talk/template/validate";
        // Every parameter goes in the query string: a fixed link_ver of "4.0", the app key, the
        // template id, and the JSON produced by getTemplateArgsString.
        url = UrlBuilder.builder().host(this.getHostName()).path(url)
                .query("link_ver", "4.0")
                .query("app_key", SyriNiaConstants.SYRINIA_APP_KEY)
                .query("template_id", templateId)
                .query("template_args", getTemplateArgsString(template_args))
                .build()
                .toUriString();

        // The Authorization header carries the same app key constant that is also sent as the
        // app_key query value.
        Map<String, String> addHttpHeader = new HashMap<>();
        addHttpHeader.put("Authorization", SyriNiaConstants.SYRINIA_APP_KEY);

        this.addRequest(
                (ApiRequest) new ApiRequest(
                        HttpRequest.builder(context, url)
                                .headers(addHttpHeader)
                                .tag(this.getRequestTag())
                                .build(),
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {

                                // The body is parsed only when a success callback exists. Parse
                                // errors, and any exception thrown inside success.call, are
                                // caught, logged and sent to fail instead.
                                try {
                                    if (success != null) {
                                        KakaoLinkResponse kakaoLinkResponse = GsonHelper.forApi().fromJson(response.getBodyString(), KakaoLinkResponse.class);
                                        success.call(kakaoLinkResponse);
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
                            // Transport or request errors are logged and then forwarded unchanged
                            // to the optional fail callback.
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
}
