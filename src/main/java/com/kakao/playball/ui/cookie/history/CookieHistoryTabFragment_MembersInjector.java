/*
 * Fills a CookieHistoryTabFragment's presenter, cookieProvider and tracker fields, and sets the
 * base fragment's tracker through BaseFragment_MembersInjector. injectMembers resolves every value
 * from its providers on each call. The static inject methods let a component assign values it has
 * already resolved.
 */
package com.kakao.playball.ui.cookie.history;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookieHistoryTabFragment_MembersInjector implements MembersInjector<CookieHistoryTabFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<CookieHistoryPresenterImpl> presenterProvider;

  public final Provider<CookieProvider> cookieProvider;

  public CookieHistoryTabFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<CookieHistoryPresenterImpl> presenterProvider,
      Provider<CookieProvider> cookieProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.cookieProvider = cookieProvider;
  }

  @Override
  public void injectMembers(CookieHistoryTabFragment instance) {
    // The tracker provider is queried twice, once for the base class field and once for this
    // fragment's own field. Both fields hold the same object only if the provider returns the same
    // instance on each call.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Plain field assignment works only because these fields are visible in this package rather
    // than private.
    instance.presenter = presenterProvider.get();
    instance.cookieProvider = cookieProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<CookieHistoryTabFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<CookieHistoryPresenterImpl> presenterProvider,
      Provider<CookieProvider> cookieProvider) {
    return new CookieHistoryTabFragment_MembersInjector(trackerProvider, presenterProvider, cookieProvider);
  }

  /**
   * DaggerCookieHistoryComponent uses this and the next two setters, passing values it resolved
   * itself rather than going through this injector's providers.
   */
  public static void injectPresenter(CookieHistoryTabFragment instance, CookieHistoryPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectCookieProvider(CookieHistoryTabFragment instance, CookieProvider cookieProvider) {
    instance.cookieProvider = cookieProvider;
  }

  public static void injectTracker(CookieHistoryTabFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
