/*
 * Sets a MyCookieTabFragment's base tracker and its presenter. injectMembers pulls both from
 * providers on each call, while injectPresenter lets a component assign a presenter it has already
 * resolved, as DaggerMyCookieTabComponent does.
 */
package com.kakao.playball.ui.cookie.my;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCookieTabFragment_MembersInjector implements MembersInjector<MyCookieTabFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<MyCookieTabPresenterImpl> presenterProvider;

  public MyCookieTabFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<MyCookieTabPresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyCookieTabFragment instance) {
    // The base class tracker is set first, before the fragment's own presenter field.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Direct assignment requires the presenter field to be visible in this package, not private.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyCookieTabFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<MyCookieTabPresenterImpl> presenterProvider) {
    return new MyCookieTabFragment_MembersInjector(trackerProvider, presenterProvider);
  }

  /**
   * Used by DaggerMyCookieTabComponent instead of injectMembers, so this injector's
   * presenterProvider is bypassed on that path.
   */
  public static void injectPresenter(MyCookieTabFragment instance, MyCookieTabPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
