/*
 * Binds one KinsightSession per component. It is created from the Application, the kakao_app_key
 * string resource and 0 as the third argument.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.R;
import com.kakao.playball.internal.di.annotation.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Including ApplicationModule adds its bindings to any component that installs this module.
 */
@Module(
        includes = {
                ApplicationModule.class
        }
)
public class KinsightModule {

    @Singleton
    @Provides
    public KinsightSession provideKinsightSession(@ApplicationContext @NonNull Application application) {
        return new KinsightSession(
                application,
                application.getString(R.string.kakao_app_key),
                0
        );
    }
}
