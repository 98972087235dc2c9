/*
 * Stand-in for the login SDK, v1 (served by no registry): com.kakao.kakaolink.v2.KakaoLinkService.
 * Sharing to the messenger is not rebuilt: the messenger app is not installed here, so it fails.
 */
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendCustom(Context context, String templateId, Map<String, String> templateArgs,
                           ResponseCallback<KakaoLinkResponse> callback) {
        callback.onDidStart();
        ErrorResult error = new ErrorResult(-777, "The messenger is not installed");
        callback.onFailure(error);
        callback.onFailureForUiThread(error);
        callback.onDidEnd();
    }
}
