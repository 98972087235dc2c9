/*
 * Assigns a PlusCookieTabFragment's tracker and presenter fields in one of two ways. injectMembers
 * does it all at once through stored providers, while the static helpers set one field at a time,
 * which is the path the component's inject method uses.
 */
package com.kakao.playball.ui.cookie.plus;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlusCookieTabFragment_MembersInjector implements MembersInjector<PlusCookieTabFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<PlusCookiePresenterImpl> presenterProvider;

  public PlusCookieTabFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<PlusCookiePresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlusCookieTabFragment> create(Provider<Tracker> trackerProvider, Provider<PlusCookiePresenterImpl> presenterProvider) {
      return new PlusCookieTabFragment_MembersInjector(trackerProvider, presenterProvider);
  }

  /**
   * Calls trackerProvider.get() twice, once for the base fragment's tracker and once for the
   * fragment's own. A provider that does not cache can therefore hand the two fields different
   * objects.
   */
  @Override
  public void injectMembers(PlusCookieTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    instance.presenter = presenterProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectPresenter(PlusCookieTabFragment instance, PlusCookiePresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(PlusCookieTabFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
