/*
 * Holds no state. Each static method writes one dependency into the matching field of the home tab
 * fragment, including the auth preference and tracker that the game tab's injector does not set. A
 * field stays unset until its method is called.
 */
package com.kakao.playball.ui.home.home;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

/**
 * Fills HomeTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per
 * field.
 */
public final class HomeTabFragment_MembersInjector {
  /**
   * The private constructor means the class is only used through its static methods.
   */
  private HomeTabFragment_MembersInjector() {
  }

  /**
   * The fragment receives its presenter from outside and does not create one.
   */
  public static void injectPresenter(HomeTabFragment instance, HomeTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  /**
   * Gives the fragment the auth preference that the presenter also holds.
   */
  public static void injectAuthPref(HomeTabFragment instance, AuthPref authPref) {
    instance.authPref = authPref;
  }

  /**
   * The tracker is set on the fragment directly, apart from the one passed to the presenter.
   */
  public static void injectTracker(HomeTabFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
