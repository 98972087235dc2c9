/*
 * Supplies a LiveFragmentPresenterImpl to Dagger by resolving nine providers and handing their
 * values to SearchFragmentModule.provideLiveFragmentPresenterImpl. The call chain runs from get to
 * provideInstance, where the providers are unwrapped, and then to
 * proxyProvideLiveFragmentPresenterImpl, where the module is called and a null result is refused.
 * Construction and create only store references, so dependency lookup is deferred until a
 * presenter is requested.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.live.LiveFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Keeps only final references, so a single instance can be asked for presenters repeatedly. Each
 * request calls the module method again.
 */
public final class SearchFragmentModule_ProvideLiveFragmentPresenterImplFactory
    implements Factory<LiveFragmentPresenterImpl> {
  /**
   * The module that actually constructs the Live presenter.
   */
  public final SearchFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<SearchService> searchServiceProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Here the Tracker comes before the CompositeDisposable, matching
   * provideLiveFragmentPresenterImpl's parameter order. The Clip factory orders these two the
   * other way, so each factory's order must be kept separately.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public SearchFragmentModule_ProvideLiveFragmentPresenterImplFactory(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.trackerProvider = trackerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public LiveFragmentPresenterImpl get() {
    return provideInstance(
        module,
        busProvider,
        searchServiceProvider,
        channelProvider,
        userProvider,
        schedulerProvider,
        settingPrefProvider,
        authPrefProvider,
        trackerProvider,
        subscriptionProvider);
  }

  /**
   * Static equivalent of the constructor with an identical argument order. No arguments are
   * validated here.
   */
  public static SearchFragmentModule_ProvideLiveFragmentPresenterImplFactory create(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    return new SearchFragmentModule_ProvideLiveFragmentPresenterImplFactory(module, busProvider,
        searchServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider,
        authPrefProvider, trackerProvider, subscriptionProvider);
  }

  public static LiveFragmentPresenterImpl provideInstance(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    // Unwraps each provider exactly once per build, in parameter order. A provider that throws
    // stops the build before the module runs.
    return proxyProvideLiveFragmentPresenterImpl(module, busProvider.get(),
        searchServiceProvider.get(), channelProvider.get(), userProvider.get(),
        schedulerProvider.get(), settingPrefProvider.get(), authPrefProvider.get(),
        trackerProvider.get(), subscriptionProvider.get());
  }

  public static LiveFragmentPresenterImpl proxyProvideLiveFragmentPresenterImpl(
      SearchFragmentModule instance,
      Bus bus,
      SearchService searchService,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Scheduler scheduler,
      SettingPref settingPref,
      AuthPref authPref,
      Tracker tracker,
      CompositeDisposable subscription) {
    // Throws a NullPointerException with this message if the module hands back null, so get always
    // yields a presenter or throws.
    return Preconditions.checkNotNull(
        instance.provideLiveFragmentPresenterImpl(bus, searchService, channelProvider, userProvider,
            scheduler, settingPref, authPref, tracker, subscription),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
