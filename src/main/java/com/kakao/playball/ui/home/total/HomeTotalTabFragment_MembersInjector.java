/*
 * Static setters that copy each dependency straight into a field of HomeTotalTabFragment: the
 * presenter, image loader, event bus, crash reporter, settings and a LinearLayoutManager. The
 * fields are written directly, so they must stay visible to this package and keep these names and
 * types. Each setter must run before the fragment first reads that field.
 */
package com.kakao.playball.ui.home.total;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * Fills HomeTotalTabFragment's injected fields; DaggerHomeTagTabFragmentComponent calls one method per field.
 */
public final class HomeTotalTabFragment_MembersInjector {
  /**
   * Private and empty: the class holds only static setters and is never instantiated.
   */
  private HomeTotalTabFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeTotalTabFragment instance, HomeTotalTabFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(HomeTotalTabFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectBus(HomeTotalTabFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeTotalTabFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSettingPref(HomeTotalTabFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectLinearLayoutManager(HomeTotalTabFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
