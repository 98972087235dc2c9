/*
 * Supplies a ClipFragmentPresenterImpl to Dagger by taking one value from each of nine injected
 * providers and passing them to SearchFragmentModule.provideClipFragmentPresenterImpl. The
 * constructor and create only store the module and the providers, so no dependency is resolved
 * until get is called. get forwards to provideInstance, which unwraps every provider.
 * provideInstance then forwards to proxyProvideClipFragmentPresenterImpl, which calls the module
 * and rejects a null result.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.clip.ClipFragmentPresenterImpl;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The only state is the final references set at construction, so one instance can serve repeated
 * get calls. Each call runs the module's provide method again.
 */
public final class SearchFragmentModule_ProvideClipFragmentPresenterImplFactory
    implements Factory<ClipFragmentPresenterImpl> {
  /**
   * The module whose provideClipFragmentPresenterImpl builds the presenter; every get call goes
   * through it.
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
   * In this factory the CompositeDisposable comes before the Tracker in every parameter list,
   * matching the module method. The Live factory uses the opposite order, so arguments copied
   * between the two factories must keep each factory's own order.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Tracker> trackerProvider;

  public SearchFragmentModule_ProvideClipFragmentPresenterImplFactory(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.channelProvider = channelProvider;
    this.userProvider = userProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClipFragmentPresenterImpl get() {
    return provideInstance(
        module,
        busProvider,
        searchServiceProvider,
        channelProvider,
        userProvider,
        schedulerProvider,
        settingPrefProvider,
        authPrefProvider,
        subscriptionProvider,
        trackerProvider);
  }

  /**
   * Static alternative to the constructor that takes the same ten arguments in the same order. It
   * performs no checks, so a null provider only fails once get dereferences it.
   */
  public static SearchFragmentModule_ProvideClipFragmentPresenterImplFactory create(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    return new SearchFragmentModule_ProvideClipFragmentPresenterImplFactory(module, busProvider,
        searchServiceProvider, channelProvider, userProvider, schedulerProvider, settingPrefProvider,
        authPrefProvider, subscriptionProvider, trackerProvider);
  }

  public static ClipFragmentPresenterImpl provideInstance(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<UserProvider> userProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Tracker> trackerProvider) {
    // Calls get once on each provider, left to right in parameter order, for every presenter
    // built. An exception from any provider aborts the build before the module method is reached.
    return proxyProvideClipFragmentPresenterImpl(module, busProvider.get(),
        searchServiceProvider.get(), channelProvider.get(), userProvider.get(),
        schedulerProvider.get(), settingPrefProvider.get(), authPrefProvider.get(),
        subscriptionProvider.get(), trackerProvider.get());
  }

  public static ClipFragmentPresenterImpl proxyProvideClipFragmentPresenterImpl(
      SearchFragmentModule instance,
      Bus bus,
      SearchService searchService,
      ChannelProvider channelProvider,
      UserProvider userProvider,
      Scheduler scheduler,
      SettingPref settingPref,
      AuthPref authPref,
      CompositeDisposable subscription,
      Tracker tracker) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // the module method returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideClipFragmentPresenterImpl(bus, searchService, channelProvider, userProvider,
            scheduler, settingPref, authPref, subscription, tracker),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
