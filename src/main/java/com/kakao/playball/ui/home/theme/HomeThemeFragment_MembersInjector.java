/*
 * Writes each injected dependency straight into HomeThemeFragment's fields, one static method per
 * field, including its LinearLayoutManager and LoadingDialog. Nothing is checked or copied, so the
 * fragment gets exactly the instances passed in.
 */
package com.kakao.playball.ui.home.theme;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

/**
 * Fills HomeThemeFragment's injected fields; DaggerHomeThemeFragmentComponent calls one method per
 * field.
 */
public final class HomeThemeFragment_MembersInjector {
  /**
   * This class has only static methods, so no instance is ever made.
   */
  private HomeThemeFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeThemeFragment instance, HomeThemeFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(HomeThemeFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCrashReporter(HomeThemeFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectImageLoadingDelegator(HomeThemeFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  /**
   * One LinearLayoutManager can drive only one RecyclerView at a time, so each fragment needs its
   * own instance here.
   */
  public static void injectLinearLayoutManager(HomeThemeFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectLoadingDialog(HomeThemeFragment instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
