/*
 * Tells the dependency graph how to obtain an AppDestroyTimer, built from the application context
 * and a SettingPrefs created from that same context.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.preferences.SettingPref;

import app.data.SettingPrefs;
import app.util.AppDestroyTimer;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppDestroyTimeModule {

    @Provides
    @Singleton
    public AppDestroyTimer provideAppDestroyTime(@ApplicationContext @NonNull Context context,
                                                @NonNull SettingPref settingPref,
                                                @NonNull Bus bus) {
        // the timer keeps its time in the app's setting preferences (app.data.SettingPrefs)
        return new AppDestroyTimer(context, new SettingPrefs(context));
    }
}
