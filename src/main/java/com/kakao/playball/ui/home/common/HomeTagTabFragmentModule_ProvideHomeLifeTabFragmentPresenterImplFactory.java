/*
 * Dagger factory for the life tab presenter, built like the game tab factory: the providers are
 * stored, get() hands them to provideInstance, which resolves each one, and
 * proxyProvideHomeLifeTabFragmentPresenterImpl calls
 * HomeTagTabFragmentModule.provideHomeLifeTabFragmentPresenterImpl and fails on a null result. No
 * presenter is cached here, so each get() yields a new one; the single instance promised by
 * @PerFragment relies on the component's scoping around this factory.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.life.HomeLifeTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeLifeTabFragmentPresenterImplFactory implements Factory<HomeLifeTabFragmentPresenterImpl> {
  /**
   * Holds the fragment the presenter is built for and owns the provides method called below.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<OperationService> operationServiceProvider;

  public final Provider<CategoryService> categoryServiceProvider;

  /**
   * Field typed Provider<ChannelProvider>; userProvider below is likewise a
   * Provider<UserProvider>.
   */
  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  /**
   * Which Scheduler arrives depends on the provider passed in; the ApiScheduler qualifier on the
   * module parameter is not visible in this class.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Supplies the CompositeDisposable handed to the presenter.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Assignment only; no provider is invoked during construction, so building the factory creates
   * no dependencies.
   */
  public HomeTagTabFragmentModule_ProvideHomeLifeTabFragmentPresenterImplFactory(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.operationServiceProvider = operationServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each call builds a new presenter from freshly resolved dependencies.
   */
  @Override
  public HomeLifeTabFragmentPresenterImpl get() {
    return provideInstance(module, busProvider, operationServiceProvider, categoryServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Static counterpart of the constructor with the identical eleven arguments.
   */
  public static HomeTagTabFragmentModule_ProvideHomeLifeTabFragmentPresenterImplFactory create(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return new HomeTagTabFragmentModule_ProvideHomeLifeTabFragmentPresenterImplFactory(module, busProvider, operationServiceProvider, categoryServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Resolves all ten providers in parameter order before the module is called; an exception from
   * any provider aborts creation at that point.
   */
  public static HomeLifeTabFragmentPresenterImpl provideInstance(
      HomeTagTabFragmentModule module,
      Provider<Bus> busProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvideHomeLifeTabFragmentPresenterImpl(module, busProvider.get(), operationServiceProvider.get(), categoryServiceProvider.get(), channelProvider.get(), userProvider.get(), schedulerProvider.get(), settingPrefProvider.get(), authPrefProvider.get(), subscriptionProvider.get(), trackerProvider.get());
  }

  /**
   * Entry point for callers that already hold the dependency values; no argument is null-checked
   * here.
   */
  public static HomeLifeTabFragmentPresenterImpl proxyProvideHomeLifeTabFragmentPresenterImpl(
      HomeTagTabFragmentModule instance,
      Bus eventBus,
      OperationService operationService,
      CategoryService categoryService,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Scheduler subscribeOnScheduler,
      SettingPref settingPref,
      AuthPref authPref,
      CompositeDisposable compositeDisposable,
      Tracker tracker) {
    // The module result passes through Preconditions.checkNotNull, which throws a
    // NullPointerException with this message if it is null.
    return Preconditions.checkNotNull(instance.provideHomeLifeTabFragmentPresenterImpl(eventBus, operationService, categoryService, channelProvider, userProvider, subscribeOnScheduler, settingPref, authPref, compositeDisposable, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
