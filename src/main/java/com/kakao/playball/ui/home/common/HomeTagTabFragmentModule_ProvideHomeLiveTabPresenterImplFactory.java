/*
 * Dagger factory for the total tab presenter, named after the module method
 * provideHomeLiveTabPresenterImpl rather than the presenter type it returns. get() passes the nine
 * dependency providers to provideInstance, which resolves them and hands the values to
 * proxyProvideHomeLiveTabPresenterImpl, which calls the module and rejects a null result. Unlike
 * the game and life factories it supplies an Executor instead of a Scheduler and has no
 * OperationService or CategoryService. Every get() makes a new presenter; @PerFragment reuse comes
 * from the component's scoping.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.total.HomeTotalTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeLiveTabPresenterImplFactory implements Factory<HomeTotalTabFragmentPresenterImpl> {
  /**
   * Module holding the fragment and the provides method this factory invokes.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<ExService> exServiceProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  /**
   * Supplies the Executor; the ApiScheduler qualifier on the module parameter is not visible here,
   * so the caller decides which Executor is used.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Supplies the CompositeDisposable passed to the presenter.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public HomeTagTabFragmentModule_ProvideHomeLiveTabPresenterImplFactory(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<ExService> exServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Executor> executorProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.exServiceProvider = exServiceProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.executorProvider = executorProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves every provider again on each call, so each call yields a new presenter.
   */
  @Override
  public HomeTotalTabFragmentPresenterImpl get() {
    return provideInstance(module, busProvider, exServiceProvider, channelProvider, userProvider, executorProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Static counterpart of the constructor; the ten arguments keep the same order.
   */
  public static HomeTagTabFragmentModule_ProvideHomeLiveTabPresenterImplFactory create(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<ExService> exServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Executor> executorProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return new HomeTagTabFragmentModule_ProvideHomeLiveTabPresenterImplFactory(module, busProvider, exServiceProvider, channelProvider, userProvider, executorProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Calls get() on the nine providers left to right; a throwing provider stops creation before the
   * module method runs.
   */
  public static HomeTotalTabFragmentPresenterImpl provideInstance(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<ExService> exServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Executor> executorProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvideHomeLiveTabPresenterImpl(module, busProvider.get(), exServiceProvider.get(), channelProvider.get(), userProvider.get(), executorProvider.get(), settingPrefProvider.get(), authPrefProvider.get(), subscriptionProvider.get(), trackerProvider.get());
  }

  /**
   * Takes already-resolved values for callers that hold instances rather than providers; arguments
   * are not null-checked here.
   */
  public static HomeTotalTabFragmentPresenterImpl proxyProvideHomeLiveTabPresenterImpl(
      HomeTagTabFragmentModule instance,
      Bus eventBus,
      ExService exService,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Executor ioExecutor,
      SettingPref settingPref,
      AuthPref authPref,
      CompositeDisposable compositeDisposable,
      Tracker tracker) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message, as required for a provides method not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideHomeLiveTabPresenterImpl(eventBus, exService, channelProvider, userProvider, ioExecutor, settingPref, authPref, compositeDisposable, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
