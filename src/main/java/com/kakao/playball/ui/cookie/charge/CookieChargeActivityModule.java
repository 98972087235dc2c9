/*
 * Dagger module that gives the activity component its presenter, one instance per activity scope.
 * The presenter is built from the activity held in the base module's activityWeakReference
 * together with three preference objects taken from the graph.
 */
package com.kakao.playball.ui.cookie.charge;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.Module;
import dagger.Provides;

@Module
public class CookieChargeActivityModule extends ActivityModule {

    public CookieChargeActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @PerActivity
    @Provides
    public CookieChargeActivityPresenterImpl provideWebViewActivity2PresenterImpl(@NonNull DebugPref debugPref, @NonNull AuthPref authPref, @NonNull TemporaryPref temporaryPref) {
        return new CookieChargeActivityPresenterImpl(activityWeakReference.get(), debugPref, authPref, temporaryPref);
    }
}
