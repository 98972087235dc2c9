/*
 * Dagger module that supplies a PlusFriendFragment with its presenter and message dialog, each
 * cached once per fragment scope. Both providers read the context of the fragment held through the
 * base module's weak reference, so they must run while that fragment is still reachable, which is
 * during its injectComponent call.
 */
package com.kakao.playball.ui.my.plus;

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
public class PlusFriendFragmentModule extends FragmentModule {

    public PlusFriendFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public PlusFriendFragmentPresenterImpl providePlusFriendFragmentPresenterImpl(@NonNull Bus bus,
                                                                        @NonNull CompositeDisposable subscription,
                                                                        @NonNull @IOScheduler.ApiScheduler Scheduler scheduler,
                                                                        @NonNull UserProvider userProvider,
                                                                        @NonNull ChannelService channelService) {
        // Bus, disposables, API scheduler, user provider and channel service come from the
        // application graph. Only the context is taken from the fragment.
        return new PlusFriendFragmentPresenterImpl(fragmentWeakReference.get().getContext(),
                bus, subscription, scheduler, userProvider, channelService);
    }

    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // The dialog is bound to the fragment's context at injection time, and later shows reuse
        // this one instance.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }
}
