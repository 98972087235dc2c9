/*
 * Dagger Factory for ChannelFragmentPresenterImpl that holds the module and one Provider per
 * dependency. Each get() pulls a value from every provider and passes them all to
 * SearchFragmentModule.provideChannelFragmentPresenterImpl. The factory caches nothing, so every
 * get() builds a new presenter, and any @PerFragment reuse must come from the component. A null
 * result from the module is turned into a NullPointerException with an explanatory message.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.channel.ChannelFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchFragmentModule_ProvideChannelFragmentPresenterImplFactory implements Factory<ChannelFragmentPresenterImpl> {
  /**
   * Module whose provider method builds the presenter.
   */
  public final SearchFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<SearchService> searchServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  /**
   * Despite the names, userProvider and channelProvider hold Provider<UserProvider> and
   * Provider<ChannelProvider>, whose get() yields the objects.
   */
  public final Provider<UserProvider> userProvider;

  public final Provider<ChannelProvider> channelProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Argument order matches the module method's parameters; create() offers the same construction
   * as a static call.
   */
  public SearchFragmentModule_ProvideChannelFragmentPresenterImplFactory(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChannelFragmentPresenterImpl get() {
    // Delegates to the static provideInstance so the same path can run without a factory instance.
    return provideInstance(module,
        busProvider,
        authPrefProvider,
        subscriptionProvider,
        searchServiceProvider,
        schedulerProvider,
        settingPrefProvider,
        userProvider,
        channelProvider,
        trackerProvider);
  }

  public static ChannelFragmentPresenterImpl provideInstance(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider) {
    // Calls each provider's get() once per invocation, in parameter order, and any exception from
    // a provider propagates.
    return proxyProvideChannelFragmentPresenterImpl(module,
        busProvider.get(),
        authPrefProvider.get(),
        subscriptionProvider.get(),
        searchServiceProvider.get(),
        schedulerProvider.get(),
        settingPrefProvider.get(),
        userProvider.get(),
        channelProvider.get(),
        trackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static SearchFragmentModule_ProvideChannelFragmentPresenterImplFactory create(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<ChannelProvider> channelProvider, Provider<Tracker> trackerProvider) {
    return new SearchFragmentModule_ProvideChannelFragmentPresenterImplFactory(
        module,
        busProvider,
        authPrefProvider,
        subscriptionProvider,
        searchServiceProvider,
        schedulerProvider,
        settingPrefProvider,
        userProvider,
        channelProvider,
        trackerProvider);
  }

  /** Proxies {@link SearchFragmentModule#provideChannelFragmentPresenterImpl(Bus, AuthPref, CompositeDisposable, SearchService, Scheduler, SettingPref, UserProvider, ChannelProvider, Tracker)}. */
  public static ChannelFragmentPresenterImpl proxyProvideChannelFragmentPresenterImpl(
      SearchFragmentModule instance, Bus bus, AuthPref authPref, CompositeDisposable subscription, SearchService searchService, Scheduler scheduler, SettingPref settingPref, UserProvider userProvider, ChannelProvider channelProvider, Tracker tracker) {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // module method always returns a newly constructed presenter, so the check does not trip here.
    return Preconditions.checkNotNull(instance.provideChannelFragmentPresenterImpl(bus, authPref, subscription, searchService, scheduler, settingPref, userProvider, channelProvider, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
