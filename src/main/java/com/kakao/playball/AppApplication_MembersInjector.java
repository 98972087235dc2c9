package com.kakao.playball;

import app.core.AppRootComponent;

import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

/**
 * The older component's injection of the application (DaggerApplicationComponent.inject), written
 * as its generated neighbours are, with the eight methods it calls. AppApplication holds its roles
 * in the program component's types (AppRootComponent.initialize fills them), not in the older
 * types the arguments have: each method hands the application's field of its role the program
 * component's instance, so both components hand the application the same instances, while the
 * argument stays the older screens' instance of that role. The application keeps no bus (it posts
 * on RxBus) and no debug preferences, so those two hand nothing on.
 */
public final class AppApplication_MembersInjector {
  private AppApplication_MembersInjector() {
  }

  private static AppRootComponent root(AppApplication instance) {
    return (AppRootComponent) instance.generatedComponent();
  }

  public static void injectBus(AppApplication instance, Bus bus) {
  }

  public static void injectGoogleAdidDeletator(AppApplication instance, GoogleAdidDeletator googleAdidDeletator) {
    instance.googleAdidDeletator = root(instance).adManager.get();
  }

  public static void injectCrashReporter(AppApplication instance, CrashReporter crashReporter) {
    instance.crashReporter = root(instance).logSink.get();
  }

  public static void injectKakaoOpenSDK(AppApplication instance, KakaoOpenSDK kakaoOpenSDK) {
    instance.kakaoSdkManager = root(instance).authManager.get();
  }

  public static void injectForeground(AppApplication instance, Foreground foreground) {
    instance.foreground = root(instance).foregroundTracker.get();
  }

  public static void injectAuthPref(AppApplication instance, AuthPref authPref) {
    instance.authPref = root(instance).authPrefs.get();
  }

  public static void injectTemporaryPref(AppApplication instance, TemporaryPref temporaryPref) {
    instance.temporaryPref = root(instance).temporaryPrefs.get();
  }

  public static void injectDebugPref(AppApplication instance, DebugPref debugPref) {
  }
}
