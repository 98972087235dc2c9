/*
 * Supplies SettingActivityPresenterImpl to Dagger by gathering twelve dependencies from their
 * Providers and passing them to SettingActivityModule.provideSettingActivityPresenterImpl(). The
 * constructor or create() stores the module and the providers. get() forwards them to
 * provideInstance, which resolves each provider and calls the proxy method, and the proxy calls
 * the module and rejects a null result. Nothing is kept between calls, so each get() resolves
 * every provider again and asks the module afresh.
 */
package com.kakao.playball.ui.setting;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AppDestroyTime;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The fields hold Provider handles rather than values, so no dependency is resolved until get()
 * runs, and any scoping is decided by the providers themselves.
 */
public final class SettingActivityModule_ProvideSettingActivityPresenterImplFactory implements Factory<SettingActivityPresenterImpl> {
  public final SettingActivityModule module;

  public final Provider<VarProvider> varProvider;

  public final Provider<NoticeProvider> noticeProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<Bus> busProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<PushApiProvider> pushApiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<AppDestroyTime> appDestroyTimeProvider;

  /**
   * Only stores references and calls no provider, so building the factory creates none of the
   * presenter's dependencies.
   */
  public SettingActivityModule_ProvideSettingActivityPresenterImplFactory(
      SettingActivityModule module, Provider<VarProvider> varProvider,
      Provider<NoticeProvider> noticeProvider, Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<Bus> busProvider, Provider<UserProvider> userProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider, Provider<AppDestroyTime> appDestroyTimeProvider) {
    this.module = module;
    this.varProvider = varProvider;
    this.noticeProvider = noticeProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.busProvider = busProvider;
    this.userProvider = userProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.pushApiProvider = pushApiProvider;
    this.trackerProvider = trackerProvider;
    this.appDestroyTimeProvider = appDestroyTimeProvider;
  }

  @Override
  public SettingActivityPresenterImpl get() {
    // Goes through the static path, so get() and code that calls provideInstance directly build
    // the presenter the same way.
    return provideInstance(module, varProvider, noticeProvider, settingPrefProvider, authPrefProvider, temporaryPrefProvider, busProvider, userProvider, subscriptionProvider, kakaoOpenSDKProvider, pushApiProvider, trackerProvider, appDestroyTimeProvider);
  }

  public static SettingActivityPresenterImpl provideInstance(SettingActivityModule module,
      Provider<VarProvider> varProvider, Provider<NoticeProvider> noticeProvider,
      Provider<SettingPref> settingPrefProvider, Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider, Provider<Bus> busProvider,
      Provider<UserProvider> userProvider, Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider, Provider<AppDestroyTime> appDestroyTimeProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order, from
    // varProvider to appDestroyTimeProvider. If one of them throws, the ones after it are never
    // called.
    return proxyProvideSettingActivityPresenterImpl(module, varProvider.get(), noticeProvider.get(), settingPrefProvider.get(), authPrefProvider.get(), temporaryPrefProvider.get(), busProvider.get(), userProvider.get(), subscriptionProvider.get(), kakaoOpenSDKProvider.get(), pushApiProvider.get(), trackerProvider.get(), appDestroyTimeProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static SettingActivityModule_ProvideSettingActivityPresenterImplFactory create(
      SettingActivityModule module, Provider<VarProvider> varProvider,
      Provider<NoticeProvider> noticeProvider, Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<Bus> busProvider, Provider<UserProvider> userProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider, Provider<AppDestroyTime> appDestroyTimeProvider) {
    return new SettingActivityModule_ProvideSettingActivityPresenterImplFactory(module, varProvider, noticeProvider, settingPrefProvider, authPrefProvider, temporaryPrefProvider, busProvider, userProvider, subscriptionProvider, kakaoOpenSDKProvider, pushApiProvider, trackerProvider, appDestroyTimeProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies can invoke the
   * module without Providers. The argument order must match the module method's parameter list.
   */
  public static SettingActivityPresenterImpl proxyProvideSettingActivityPresenterImpl(
      SettingActivityModule instance, VarProvider varProvider, NoticeProvider noticeProvider,
      SettingPref settingPref, AuthPref authPref, TemporaryPref temporaryPref, Bus bus,
      UserProvider userProvider, CompositeDisposable subscription, KakaoOpenSDK kakaoOpenSDK,
      PushApiProvider pushApiProvider, Tracker tracker, AppDestroyTime appDestroyTime) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach the activity's presenter field.
    return Preconditions.checkNotNull(instance.provideSettingActivityPresenterImpl(varProvider, noticeProvider, settingPref, authPref, temporaryPref, bus, userProvider, subscription, kakaoOpenSDK, pushApiProvider, tracker, appDestroyTime), "Cannot return null from a non-@Nullable @Provides method");
  }
}
