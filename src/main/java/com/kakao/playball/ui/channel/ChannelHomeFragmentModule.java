/*
 * Dagger module supplying the channel home screen's per-fragment objects, its presenter and two
 * dialogs, each built from the fragment held by the inherited weak reference. @PerFragment makes
 * each a single instance within one ChannelHomeFragmentComponent, so the fragment keeps the same
 * presenter and dialog throughout.
 */
package com.kakao.playball.ui.channel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

@Module
public class ChannelHomeFragmentModule extends FragmentModule {

    public ChannelHomeFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Assembles the presenter from application-level bindings plus the fragment and its context;
     * the scheduler is the one qualified with IOScheduler.ApiScheduler.
     */
    @PerFragment
    @Provides
    public ChannelHomeFragmentPresenterImpl provideChannelHomeFragmentPresenterImpl(@NonNull Bus bus,
                                                                             @NonNull CompositeDisposable compositeDisposable,
                                                                             @NonNull SettingPref settingPref,
                                                                             @NonNull AuthPref authPref,
                                                                             @IOScheduler.ApiScheduler Scheduler scheduler,
                                                                             @NonNull ChannelProvider channelProvider,
                                                                             @NonNull ChannelService channelService,
                                                                             @NonNull UserProvider userProvider,
                                                                             @NonNull Tracker tracker) {
        // The weak reference is read while the component is built during injection, when the
        // fragment is still alive; a cleared reference here would throw a NullPointerException.
        return new ChannelHomeFragmentPresenterImpl(fragmentWeakReference.get().getContext(),
                fragmentWeakReference.get(), bus, compositeDisposable, settingPref, authPref, scheduler, channelProvider, channelService, userProvider, tracker);
    }

    @PerFragment
    @Provides
    public LoadingDialog provideLoadingDialog() {
        return new LoadingDialog(fragmentWeakReference.get().getContext());
    }

    /**
     * One dialog instance is shared by every prompt on the screen, which is why
     * ChannelHomeFragment dismisses it before showing new content.
     */
    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }

}
