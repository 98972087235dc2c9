/*
 * Dagger factory that yields the game tab presenter by resolving each dependency from its Provider
 * and calling HomeTagTabFragmentModule.provideHomeGameTabFragmentPresenterImpl. Control runs from
 * get() to provideInstance, which fetches every value, then to
 * proxyProvideHomeGameTabFragmentPresenterImpl, which calls the module and rejects a null result.
 * The factory keeps no instance, so each get() builds a new presenter; reuse under @PerFragment
 * comes from the component's scoping around this factory, not from this class.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.game.HomeGameTabFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTagTabFragmentModule_ProvideHomeGameTabFragmentPresenterImplFactory implements Factory<HomeGameTabFragmentPresenterImpl> {
  /**
   * Module whose provides method is invoked; it also supplies the fragment the presenter receives.
   */
  public final HomeTagTabFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<OperationService> operationServiceProvider;

  public final Provider<CategoryService> categoryServiceProvider;

  /**
   * This field is a Provider of ChannelProvider, and userProvider below is a Provider of
   * UserProvider.
   */
  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  /**
   * The ApiScheduler qualifier on the module parameter is not visible here; which Scheduler
   * arrives depends on the provider the caller passes.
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
   * Only stores the providers; none is called here, so no dependency is created until get().
   */
  public HomeTagTabFragmentModule_ProvideHomeGameTabFragmentPresenterImplFactory(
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
   * Every call resolves all providers afresh and asks the module for a new presenter.
   */
  @Override
  public HomeGameTabFragmentPresenterImpl get() {
    return provideInstance(module, busProvider, operationServiceProvider, categoryServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same eleven arguments in the same order.
   */
  public static HomeTagTabFragmentModule_ProvideHomeGameTabFragmentPresenterImplFactory create(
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
    return new HomeTagTabFragmentModule_ProvideHomeGameTabFragmentPresenterImplFactory(module, busProvider, operationServiceProvider, categoryServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider, authPrefProvider, subscriptionProvider, trackerProvider);
  }

  /**
   * Calls get() on the ten providers left to right before delegating, so a provider that throws
   * stops creation before the module method runs.
   */
  public static HomeGameTabFragmentPresenterImpl provideInstance(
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
    return proxyProvideHomeGameTabFragmentPresenterImpl(module, busProvider.get(), operationServiceProvider.get(), categoryServiceProvider.get(), channelProvider.get(), userProvider.get(), schedulerProvider.get(), settingPrefProvider.get(), authPrefProvider.get(), subscriptionProvider.get(), trackerProvider.get());
  }

  /**
   * Accepts already-resolved values for callers that hold instances rather than providers; the
   * parameters are not null-checked here.
   */
  public static HomeGameTabFragmentPresenterImpl proxyProvideHomeGameTabFragmentPresenterImpl(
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
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideHomeGameTabFragmentPresenterImpl(eventBus, operationService, categoryService, channelProvider, userProvider, subscribeOnScheduler, settingPref, authPref, compositeDisposable, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
