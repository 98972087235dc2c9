/*
 * Supplies a SearchFragmentPresenterImpl to Dagger by resolving the Bus, SettingPref, Tracker and
 * SearchHistoryDao providers and passing their values to
 * SearchFragmentModule.provideSearchFragmentPresenterImpl. get forwards to provideInstance, which
 * unwraps the providers, and from there to proxyProvideSearchFragmentPresenterImpl, which calls
 * the module and refuses a null result. The construction step and create only keep references.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.room.SearchHistoryDao;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideSearchFragmentPresenterImplFactory
    implements Factory<SearchFragmentPresenterImpl> {
  public final SearchFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  /**
   * Stores the module and providers without calling them, so building this factory has no side
   * effects on the dependencies.
   */
  public SearchFragmentModule_ProvideSearchFragmentPresenterImplFactory(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.trackerProvider = trackerProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public SearchFragmentPresenterImpl get() {
    return provideInstance(
        module, busProvider, settingPrefProvider, trackerProvider, searchHistoryDaoProvider);
  }

  public static SearchFragmentModule_ProvideSearchFragmentPresenterImplFactory create(
      SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new SearchFragmentModule_ProvideSearchFragmentPresenterImplFactory(module, busProvider,
        settingPrefProvider, trackerProvider, searchHistoryDaoProvider);
  }

  public static SearchFragmentPresenterImpl provideInstance(SearchFragmentModule module,
      Provider<Bus> busProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Tracker> trackerProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    // Takes one value from each provider, in the order bus, setting preference, tracker, then DAO,
    // for every presenter requested.
    return proxyProvideSearchFragmentPresenterImpl(module, busProvider.get(),
        settingPrefProvider.get(), trackerProvider.get(), searchHistoryDaoProvider.get());
  }

  public static SearchFragmentPresenterImpl proxyProvideSearchFragmentPresenterImpl(
      SearchFragmentModule instance,
      Bus bus,
      SettingPref settingPref,
      Tracker tracker,
      SearchHistoryDao searchHistoryDao) {
    // The module receives the four values in this exact order. A null return triggers a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideSearchFragmentPresenterImpl(bus, settingPref, tracker, searchHistoryDao),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
