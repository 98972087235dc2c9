/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.KakaoSDK; keeps the adapter the app hands it. */
package com.kakao.auth;

public final class KakaoSDK {
    private static KakaoAdapter adapter;

    public static void init(KakaoAdapter appAdapter) {
        adapter = appAdapter;
    }

    public static KakaoAdapter getAdapter() {
        return adapter;
    }
}
