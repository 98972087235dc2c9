/*
 * Supplies the Kakao SDK its configuration, which KakaoOpenSDK passes to KakaoSDK.init. The
 * application config returns the stored context. The session config asks for KakaoTalk login,
 * secure mode and individual approval, with no webview timer and no saved form data.
 */
package com.kakao.playball.common.kakao;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.ISessionConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.playball.internal.di.annotation.ApplicationContext;

public class KakaoSDKAdapter extends KakaoAdapter {
    public Context context;

    public KakaoSDKAdapter(@ApplicationContext @NonNull Context context) {
        this.context = context;
    }

    @Override
    public IApplicationConfig getApplicationConfig() {
        // Application이 가지고 있는 정보를 얻고자 할 때 필요
        return () -> { return context; };
    }

    @Override
    public ISessionConfig getSessionConfig() {
        // 로그인 시 필요한 정보를 얻고자 할 때 필요
        return new ISessionConfig() {
            @Override
            public AuthType[] getAuthTypes() {
                // Only KAKAO_TALK is listed here, while loginDirect in KakaoOpenSDK passes
                // KAKAO_ACCOUNT explicitly.
                return new AuthType[]{AuthType.KAKAO_TALK};
            }

            @Override
            public boolean isUsingWebviewTimer() {
                return false;
            }

            @Override
            public boolean isSecureMode() {
                return true;
            }

            @Override
            public ApprovalType getApprovalType() {
                return ApprovalType.INDIVIDUAL;
            }

            @Override
            public boolean isSaveFormData() {
                return false;
            }
        };
    }
}
