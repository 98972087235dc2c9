/*
 * Dagger module that supplies WebViewActivity2PresenterImpl to the activity component. It hands
 * the presenter the activity stored by the ActivityModule parent together with the DebugPref from
 * the application graph.
 */
package com.kakao.playball.ui.web;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.DebugPref;

import dagger.Provides;

@dagger.Module
public class WebViewActivity2Module extends ActivityModule {
    public WebViewActivity2Module(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Scoped per activity, so every injection within one activity component receives the same
     * presenter instance.
     */
    @PerActivity
    @Provides
    public WebViewActivity2PresenterImpl provideWebViewActivity2PresenterImpl(
            @NonNull DebugPref debugPref) {

        return new WebViewActivity2PresenterImpl(
                activityWeakReference.get(),
                debugPref);
    }
}
