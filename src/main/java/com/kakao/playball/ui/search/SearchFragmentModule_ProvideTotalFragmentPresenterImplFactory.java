/*
 * Supplies a TotalFragmentPresenterImpl to Dagger by resolving eight providers and passing their
 * values to SearchFragmentModule.provideTotalFragmentPresenterImpl. get calls provideInstance,
 * which unwraps every provider, and that calls proxyProvideTotalFragmentPresenterImpl, which
 * invokes the module and rejects null. Nothing is resolved when the factory is built or created,
 * only when a presenter is asked for.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.SearchProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.total.TotalFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds only final references, so one instance serves repeated get calls, each of which calls the
 * module method again.
 */
public final class SearchFragmentModule_ProvideTotalFragmentPresenterImplFactory
    implements Factory<TotalFragmentPresenterImpl> {
  public final SearchFragmentModule module;

  public final Provider<Bus> busProvider;

  /**
   * Unlike the Clip and Live factories, this one takes a SearchProvider instead of a SearchService
   * and takes no SettingPref. The argument list therefore has eight entries after the module
   * rather than nine.
   */
  public final Provider<SearchProvider> searchProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public SearchFragmentModule_ProvideTotalFragmentPresenterImplFactory(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchProvider> searchProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.searchProvider = searchProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.schedulerProvider = schedulerProvider;
    this.authPrefProvider = authPrefProvider;
    this.trackerProvider = trackerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public TotalFragmentPresenterImpl get() {
    return provideInstance(
        module,
        busProvider,
        searchProvider,
        channelProvider,
        userProvider,
        schedulerProvider,
        authPrefProvider,
        trackerProvider,
        subscriptionProvider);
  }

  /**
   * Static counterpart of the constructor with the same argument order. It performs no validation.
   */
  public static SearchFragmentModule_ProvideTotalFragmentPresenterImplFactory create(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchProvider> searchProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    return new SearchFragmentModule_ProvideTotalFragmentPresenterImplFactory(module, busProvider,
        searchProvider, channelProvider, userProvider, schedulerProvider, authPrefProvider,
        trackerProvider, subscriptionProvider);
  }

  public static TotalFragmentPresenterImpl provideInstance(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchProvider> searchProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    // Calls get on each provider once per build, in parameter order. The subscription provider is
    // the last one resolved.
    return proxyProvideTotalFragmentPresenterImpl(module, busProvider.get(), searchProvider.get(),
        channelProvider.get(), userProvider.get(), schedulerProvider.get(), authPrefProvider.get(),
        trackerProvider.get(), subscriptionProvider.get());
  }

  public static TotalFragmentPresenterImpl proxyProvideTotalFragmentPresenterImpl(
      SearchFragmentModule instance,
      Bus bus,
      SearchProvider searchProvider,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Scheduler scheduler,
      AuthPref authPref,
      Tracker tracker,
      CompositeDisposable subscription) {
    // Any null from the module method becomes a NullPointerException with this message, so get
    // never returns null.
    return Preconditions.checkNotNull(
        instance.provideTotalFragmentPresenterImpl(bus, searchProvider, channelProvider,
            userProvider, scheduler, authPref, tracker, subscription),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
