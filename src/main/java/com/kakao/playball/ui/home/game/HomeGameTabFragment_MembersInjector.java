/*
 * Keeps no state. Each static method assigns one dependency to the matching field of the given
 * fragment. The fields are filled only when a caller invokes these methods, and only the ones it
 * invokes.
 */
package com.kakao.playball.ui.home.game;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * Fills HomeGameTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per field.
 */
public final class HomeGameTabFragment_MembersInjector {
  /**
   * The private constructor means the class is only used through its static methods.
   */
  private HomeGameTabFragment_MembersInjector() {
  }

  /**
   * The fragment receives a ready presenter and does not build its own.
   */
  public static void injectPresenter(HomeGameTabFragment instance, HomeGameTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeGameTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeGameTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeGameTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSettingPref(HomeGameTabFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
