/*
 * Dagger module for the My screen that creates its presenter and two dialogs, each using the
 * context of the fragment held by FragmentModule's weak reference. Every provider is @PerFragment,
 * so one component yields a single instance of each. The fragment must still be reachable when
 * these providers run, because each one calls fragmentWeakReference.get().getContext().
 */
package com.kakao.playball.ui.my;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class MyFragmentModule extends FragmentModule {
    public MyFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public MyFragmentPresenterImpl provideMyFragmentPresenterImpl(@NonNull Bus bus,
                                                                  @NonNull TemporaryPref temporaryPref,
                                                                  @NonNull AuthPref authPref,
                                                                  @NonNull SettingPref settingPref,
                                                                  @NonNull UserProvider userProvider,
                                                                  @NonNull CookieProvider cookieProvider,
                                                                  @NonNull NoticeProvider noticeProvider,
                                                                  @NonNull @IOScheduler.ApiScheduler Scheduler apiScheduler,
                                                                  @NonNull CompositeDisposable compositeDisposable,
                                                                  @NonNull Tracker tracker) {
        // Only the context comes from the fragment. The bus, preferences, providers, API
        // scheduler, disposable container and tracker come from elsewhere in the component's
        // graph.
        return new MyFragmentPresenterImpl(fragmentWeakReference.get().getContext(),
            bus,
            temporaryPref,
            authPref,
            settingPref,
            userProvider,
            cookieProvider,
            noticeProvider,
            apiScheduler,
            compositeDisposable,
            tracker);
    }

    @PerFragment
    @Provides
    public LoadingDialog provideLoadingDialog() {
        return new LoadingDialog(fragmentWeakReference.get().getContext());
    }

    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Being scoped, this same instance is injected into MyFragment.playballMessageDialog, so
        // every alert on the screen shares and replaces one dialog.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
