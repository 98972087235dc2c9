/*
 * Dagger module that builds one presenter for each of the six home tab fragments, passing the
 * fragment the module was created with plus an event bus, API services, channel and user
 * providers, preferences, a CompositeDisposable and a tracker drawn from the graph. Dagger matches
 * each parameter by type and qualifier, so parameter order here is free, but the order inside each
 * constructor call must match that presenter's constructor. With @PerFragment, a component holding
 * this module creates each presenter at most once. Five presenters take the ApiScheduler-qualified
 * Scheduler; the total tab takes an Executor under the same qualifier.
 */
package com.kakao.playball.ui.home.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.game.HomeGameTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.home.HomeTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.life.HomeLifeTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.total.HomeTotalTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.tv.HomeTvTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

/**
 * Home tag (tab) Fragment module for Dependency Injection
 */
@dagger.Module
public class HomeTagTabFragmentModule extends FragmentModule {

    /**
     * The base FragmentModule keeps this fragment, and every provides method below reads it back
     * through fragmentWeakReference.get() at the moment its presenter is created, so one module
     * instance serves the one fragment it was built with.
     */
    public HomeTagTabFragmentModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    // 홈 탭
    @PerFragment
    @Provides
    public HomeTabFragmentPresenterImpl provideHomeTabFragmentPresenterImpl(
            @NonNull Bus eventBus,
            @NonNull OperationService operationService,
            @NonNull ExService exService,
            @NonNull UserProvider userProvider,
            @NonNull ChannelProvider channelProvider,
            @NonNull ChannelService channelService,
            @IOScheduler.ApiScheduler @NonNull Scheduler subscribeOnScheduler,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull Tracker tracker) {
        // Only the home tab presenter receives ChannelService, and it uses OperationService and
        // ExService together; unlike most other tabs it gets no SettingPref.
        return new HomeTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, operationService, exService, userProvider, channelProvider, channelService, subscribeOnScheduler, authPref, compositeDisposable, tracker);
    }

    // 홈 탭 - tv 탭
    @PerFragment
    @Provides
    public HomeTvTabFragmentPresenterImpl provideHomeTvTabPresenterImpl(
            @NonNull Bus eventBus,
            @IOScheduler.ApiScheduler @NonNull Scheduler subscribeOnScheduler,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull ChannelProvider channelProvider,
            @NonNull ExService exService,
            @NonNull UserProvider userProvider,
            @NonNull Tracker tracker,
            @NonNull AuthPref authPref) {
        // The TV tab presenter gets ExService as its only API service and no SettingPref;
        // ChannelProvider is passed before ExService here, the reverse of the tving tab's
        // constructor order.
        return new HomeTvTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, subscribeOnScheduler, compositeDisposable, channelProvider, exService, userProvider, tracker, authPref);
    }


    // 홈 탭 - tving tv 탭
    @PerFragment
    @Provides
    public HomeTvingTVTabFragmentPresenterImpl provideHomeTvingTVTabFragmentPresenterImpl(
            @NonNull Bus eventBus,
            @IOScheduler.ApiScheduler @NonNull Scheduler subscribeOnScheduler,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull ExService exService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @NonNull AuthPref authPref,
            @NonNull SettingPref settingPref,
            @NonNull Tracker tracker) {
        // Same inputs as the TV tab plus SettingPref, with ExService placed ahead of
        // ChannelProvider in the constructor call.
        return new HomeTvingTVTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, subscribeOnScheduler, compositeDisposable, exService, channelProvider, userProvider, authPref, settingPref, tracker);
    }

    // 홈 탭 - 전체
    @PerFragment
    @Provides
    public HomeTotalTabFragmentPresenterImpl provideHomeLiveTabPresenterImpl(
            @NonNull Bus eventBus,
            @NonNull ExService exService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Executor ioExecutor,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull Tracker tracker) {
        // Named for a live tab but returns the total tab presenter, and its factory class carries
        // this method name. The Executor it passes is bound under @IOScheduler.ApiScheduler, the
        // same qualifier the other tabs use for their Scheduler.
        return new HomeTotalTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, exService, channelProvider, userProvider, ioExecutor, settingPref, authPref, compositeDisposable, tracker);
    }

    // 홈 탭 - 게임
    @PerFragment
    @Provides
    public HomeGameTabFragmentPresenterImpl provideHomeGameTabFragmentPresenterImpl(
            @NonNull Bus eventBus,
            @NonNull OperationService operationService,
            @NonNull CategoryService categoryService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Scheduler subscribeOnScheduler,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull Tracker tracker) {
        // Game and life tabs share an identical parameter list and argument order, both relying on
        // OperationService and CategoryService; only the presenter class differs.
        return new HomeGameTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, operationService, categoryService, channelProvider, userProvider, subscribeOnScheduler, settingPref, authPref, compositeDisposable, tracker);
    }

    // 홈 탭 - 생활
    @PerFragment
    @Provides
    public HomeLifeTabFragmentPresenterImpl provideHomeLifeTabFragmentPresenterImpl(
            @NonNull Bus eventBus,
            @NonNull OperationService operationService,
            @NonNull CategoryService categoryService,
            @NonNull ChannelProvider channelProvider,
            @NonNull UserProvider userProvider,
            @IOScheduler.ApiScheduler @NonNull Scheduler subscribeOnScheduler,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull CompositeDisposable compositeDisposable,
            @NonNull Tracker tracker) {
        // Mirrors the game tab method above, but a change to either presenter's constructor needs
        // an edit only in its own method.
        return new HomeLifeTabFragmentPresenterImpl(fragmentWeakReference.get(), eventBus, operationService, categoryService, channelProvider, userProvider, subscribeOnScheduler, settingPref, authPref, compositeDisposable, tracker);
    }
}
