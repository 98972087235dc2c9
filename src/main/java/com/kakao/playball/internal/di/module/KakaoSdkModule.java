/*
 * Binds a KakaoOpenSDK built from the ApplicationContext-qualified Application, a Foreground and
 * AuthPref. @Singleton makes the component create it once and reuse it, while the method itself
 * constructs a new instance each time it runs.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.preferences.AuthPref;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class KakaoSdkModule {

    @Provides
    @Singleton
    public KakaoOpenSDK provideKakaoOpenSDK(
            @NonNull @ApplicationContext
            final Application application,
            @NonNull
            final Foreground foreground,
            @NonNull
            final AuthPref authPref) {
        return new KakaoOpenSDK(application, foreground, authPref);
    }
}
