/*
 * Supplies the authentication screen's presenter and loading dialog. Both are built from the
 * activity held in the inherited activityWeakReference, and both are cached once per activity
 * through @PerActivity.
 */
package com.kakao.playball.ui.auth;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the dependency graph.
 */
@Module
public class AuthenticationActivityModule extends ActivityModule {

    public AuthenticationActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @PerActivity
    @Provides
    public AuthenticationActivityPresenterImpl provideAuthenticationActivityPressenterImpl(@NonNull Bus bus,
                                                                                           @NonNull TemporaryPref temporaryPref,
                                                                                           @NonNull AuthPref authPref,
                                                                                           @NonNull UserProvider userProvider,
                                                                                           @NonNull KakaoOpenSDK kakaoOpenSDK) {
        // The weak reference is read at provision time, so this must run while the activity is
        // alive; a cleared reference would hand null to the presenter constructor, which reads the
        // activity's intent.
        return new AuthenticationActivityPresenterImpl(activityWeakReference.get(), bus, temporaryPref, authPref, userProvider, kakaoOpenSDK);
    }

    @PerActivity
    @Provides
    public LoadingDialog provideLoadingDialog() {
        // Same per-activity scope as the presenter, so every injection point in the activity
        // shares one dialog.
        return new LoadingDialog(activityWeakReference.get());
    }

}
