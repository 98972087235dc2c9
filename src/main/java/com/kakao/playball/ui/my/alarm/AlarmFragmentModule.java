/*
 * Supplies the alarm screen's presenter and its message dialog, each once per fragment scope,
 * built with the context of the fragment this module was given. The presenter's other dependencies
 * are resolved from the component graph.
 */
package com.kakao.playball.ui.my.alarm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class AlarmFragmentModule extends FragmentModule {
    public AlarmFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * The ApiScheduler qualifier selects which Scheduler binding is passed in, so an unqualified
     * Scheduler binding would not satisfy this parameter.
     */
    @Provides
    @PerFragment
    public AlarmFragmentPresenterImpl provideAlarmFragmentPresenterImpl(@NonNull Bus bus,
                                                                 @NonNull CompositeDisposable compositeDisposable,
                                                                 @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                                                 @NonNull UserProvider userProvider,
                                                                 @NonNull ChannelService channelService) {
        return new AlarmFragmentPresenterImpl(fragmentWeakReference.get().getContext(), bus, compositeDisposable,
                scheduler, userProvider, channelService);
    }

    /**
     * Because of the per-fragment scope, the fragment's dialog field gets one instance for the
     * lifetime of its component.
     */
    @Provides
    @PerFragment
    public PlayballMessageDialog providePlayballMessageDialog() {
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
