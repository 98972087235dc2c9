/*
 * Builds the OkHttpClient with five-second timeouts and its own connection pool. Each request
 * passes first through a session interceptor built from the context and the three preference
 * objects, then through a logging interceptor.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.okhttp.KakaoLoggingInterceptor;
import com.kakao.playball.okhttp.KakaoSessionInterceptor;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

@Module
public class HttpModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(
            @NonNull @ApplicationContext
            final Context context,
            @NonNull
            final AuthPref authPref,
            @NonNull
            final TemporaryPref temporaryPref,
            @NonNull
            final DebugPref debugPref) {
        // The pool is created inside the method, so each call gets a fresh pool with OkHttp's
        // default settings. @Singleton keeps this to one per component.
        final ConnectionPool connectionPool = new ConnectionPool();
        // Connect, read and write each give up after 5 seconds. Application interceptors run in
        // the order added, so KakaoSessionInterceptor handles each request before
        // KakaoLoggingInterceptor sees it.
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectionPool(connectionPool)
                .addInterceptor(new KakaoSessionInterceptor(
                        context,
                        authPref,
                        temporaryPref,
                        debugPref)
                )
                .addInterceptor(new KakaoLoggingInterceptor(1))
                .build();
    }
}
