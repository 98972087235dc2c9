/*
 * Builds the theme list's presenter and loading dialog from the fragment held by FragmentModule.
 * Each provide method reads that fragment through a weak reference at the moment it is called. It
 * must therefore be called while the fragment is still alive and, for the dialog, attached to a
 * context.
 */
package com.kakao.playball.ui.home.theme;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/** Provides the theme list's presenter and loading dialog, for the fragment it is made with. */
public class HomeThemeFragmentModule extends FragmentModule {

    public HomeThemeFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    public HomeThemeFragmentPresenterImpl provideHomeThemeFragmentPresenterImpl(
            ExService exService, OperationService operationService, Bus bus, ChannelProvider channelProvider,
            UserProvider userProvider, Scheduler scheduler, CompositeDisposable subscription, Tracker tracker,
            AuthPref authPref) {
        // The fragment comes from the weak reference, while the caller passes in the services,
        // which are handed on in the presenter's constructor order.
        return new HomeThemeFragmentPresenterImpl(fragmentWeakReference.get(), exService, operationService, bus,
                channelProvider, userProvider, scheduler, subscription, tracker, authPref);
    }

    public LoadingDialog provideLoadingDialog() {
        // getContext() is read now, so this needs the fragment attached when the dialog is
        // provided.
        return new LoadingDialog(fragmentWeakReference.get().getContext());
    }
}
