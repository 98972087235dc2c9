/*
 * Static setters that put the presenter, image loader, event bus, crash reporter and settings
 * straight into the partner TV tab fragment's fields, one call per dependency. The fields are
 * written directly, so they must stay visible to this package with these names and types.
 */
package com.kakao.playball.ui.home.tving;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * Fills HomeTvingTVTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per field.
 */
public final class HomeTvingTVTabFragment_MembersInjector {
  /**
   * Private so that the class, which has only static members, is never instantiated.
   */
  private HomeTvingTVTabFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeTvingTVTabFragment instance, HomeTvingTVTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeTvingTVTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeTvingTVTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeTvingTVTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSettingPref(HomeTvingTVTabFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
