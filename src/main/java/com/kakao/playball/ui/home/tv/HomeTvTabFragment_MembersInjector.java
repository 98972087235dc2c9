/*
 * Static setters that put the presenter, image loader, event bus, crash reporter and settings
 * straight into HomeTvTabFragment's fields, one call per dependency. The fields are written
 * directly, so they must stay visible to this package with these names and types.
 */
package com.kakao.playball.ui.home.tv;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * Fills HomeTvTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per field.
 */
public final class HomeTvTabFragment_MembersInjector {
  /**
   * Private so that the class, which has only static members, is never instantiated.
   */
  private HomeTvTabFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeTvTabFragment instance, HomeTvTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeTvTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeTvTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeTvTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSettingPref(HomeTvTabFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
