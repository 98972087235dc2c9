/*
 * Sets each injected dependency of HomeLifeTabFragment by writing straight to its field, with one
 * static method per field. Nothing is checked or copied, so a null argument is stored as it is.
 */
package com.kakao.playball.ui.home.life;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * Fills HomeLifeTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per field.
 */
public final class HomeLifeTabFragment_MembersInjector {
  /**
   * This class holds only static methods, and the private constructor keeps it from being
   * instantiated.
   */
  private HomeLifeTabFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeLifeTabFragment instance, HomeLifeTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeLifeTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeLifeTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeLifeTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSettingPref(HomeLifeTabFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
