/*
 * Supplies the login presenter and loading dialog for the login component, building both from the
 * fragment held by the FragmentModule base class. Both methods are scoped @PerFragment, so a
 * component calls each at most once and reuses the result.
 */
package com.kakao.playball.ui.auth.login;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class LoginFragmentModule extends FragmentModule {

    public LoginFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public LoginFragmentPresenterImpl provideLoginFragmentPresenterImpl(
            @NonNull AuthPref authPref,
            @NonNull TemporaryPref tempPref,
            @NonNull SettingPref settingPref,
            @NonNull Bus eventBus,
            @NonNull KakaoOpenSDK kakaoOpenSDK,
            @NonNull PushApiProvider pushApiProvider,
            @NonNull NoticeProvider noticeProvider,
            @NonNull @IOScheduler.ApiScheduler Scheduler apiScheduler
    ) {
        // The fragment is read from the weak reference at call time, so this must run while the
        // fragment is still alive; it is called during injection.
        return new LoginFragmentPresenterImpl(
                fragmentWeakReference.get(),
                authPref,
                tempPref,
                settingPref,
                eventBus,
                kakaoOpenSDK,
                pushApiProvider,
                noticeProvider,
                apiScheduler
        );
    }

    @PerFragment
    @Provides
    public LoadingDialog provideLoadingDialog() {
        // Needs the fragment to be attached, because the dialog takes its context from it.
        return new LoadingDialog(fragmentWeakReference.get().getContext());
    }
}
