/*
 * Supplies the presenters for the search screen and its four result pages, plus a message dialog,
 * each with @PerFragment scope so a component hands out one instance per binding. Every provider
 * reads the fragment from fragmentWeakReference, inherited from FragmentModule, so all presenters
 * receive the fragment given to this module's constructor. Dagger fills the remaining parameters
 * from the component's graph. Each method maps its parameters onto the presenter constructor by
 * hand, and the two orders often differ.
 */
package com.kakao.playball.ui.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.SearchProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.room.SearchHistoryDao;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.search.channel.ChannelFragmentPresenterImpl;
import com.kakao.playball.ui.search.clip.ClipFragmentPresenterImpl;
import com.kakao.playball.ui.search.live.LiveFragmentPresenterImpl;
import com.kakao.playball.ui.search.total.TotalFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class SearchFragmentModule extends FragmentModule {

    /**
     * The base class keeps the fragment as a weak reference; SearchFragment passes itself.
     */
    public SearchFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @PerFragment
    @Provides
    public SearchFragmentPresenterImpl provideSearchFragmentPresenterImpl(
            @NonNull Bus bus,
            @NonNull SettingPref settingPref,
            @NonNull Tracker tracker,
            @NonNull SearchHistoryDao searchHistoryDao
    ){
        // get() returns null once the fragment has been collected, and the presenter then receives
        // that null.
        return new SearchFragmentPresenterImpl(
                fragmentWeakReference.get(),
                bus,
                settingPref,
                tracker,
                searchHistoryDao
        );
    }


    /**
     * Provider parameter order does not drive construction; the call below reorders the arguments
     * into the constructor's order.
     */
    @PerFragment
    @Provides
    public ChannelFragmentPresenterImpl provideChannelFragmentPresenterImpl(
            @NonNull Bus bus,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable subscription,
            @NonNull SearchService searchService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull SettingPref settingPref,
            @NonNull UserProvider userProvider,
            @NonNull ChannelProvider channelProvider,
            @NonNull Tracker tracker
    ) {
        // Channel presenter takes searchService before scheduler, and authPref and subscription
        // after settingPref.
        return new ChannelFragmentPresenterImpl(
                fragmentWeakReference.get(),
                bus,
                searchService,
                scheduler,
                settingPref,
                authPref,
                subscription,
                userProvider,
                channelProvider,
                tracker
        );
    }

    /**
     * Same dependencies as the channel presenter, passed in a different constructor order.
     */
    @PerFragment
    @Provides
    public ClipFragmentPresenterImpl provideClipFragmentPresenterImpl(
            @NonNull Bus bus,
            @NonNull SearchService searchService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable subscription,
            @NonNull Tracker tracker
    ) {
        // Clip presenter takes channelProvider and userProvider right after searchService.
        return new ClipFragmentPresenterImpl(
                fragmentWeakReference.get(),
                bus,
                searchService,
                channelProvider,
                userProvider,
                scheduler,
                settingPref,
                authPref,
                subscription,
                tracker
        );
    }

    @PerFragment
    @Provides
    public LiveFragmentPresenterImpl provideLiveFragmentPresenterImpl(
            @NonNull Bus bus,
            @NonNull SearchService searchService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull Tracker tracker,
            @NonNull CompositeDisposable subscription
    ) {
        // Unlike the clip presenter, the live presenter takes tracker before subscription.
        return new LiveFragmentPresenterImpl(
                fragmentWeakReference.get(),
                bus,
                searchService,
                channelProvider,
                userProvider,
                scheduler,
                settingPref,
                authPref,
                tracker,
                subscription
        );
    }

    @PerFragment
    @Provides
    public PlayballMessageDialog providePlayballMessageDialog() {
        // If the weak reference has been cleared, get() returns null and getContext() throws
        // NullPointerException; a detached fragment yields a null context.
        return new PlayballMessageDialog(fragmentWeakReference.get().getContext());
    }

    /**
     * The total presenter uses SearchProvider instead of SearchService and takes no SettingPref.
     */
    @PerFragment
    @Provides
    public TotalFragmentPresenterImpl provideTotalFragmentPresenterImpl(
            @NonNull Bus bus,
            @NonNull SearchProvider searchProvider,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull AuthPref authPref,
            @NonNull Tracker tracker,
            @NonNull CompositeDisposable subscription
    ) {
        return new TotalFragmentPresenterImpl(
                fragmentWeakReference.get(),
                bus,
                searchProvider,
                channelProvider,
                userProvider,
                scheduler,
                authPref,
                tracker,
                subscription
        );
    }
}
