/*
 * Builds the login screen presenter for Dagger by handing nine provided dependencies to
 * LoginFragmentModule. create stores the module and eight providers, and each get() goes through
 * provideInstance, which resolves every provider on that call and passes the plain values to the
 * proxy method. The proxy calls the module's provides method and rejects a null result. This class
 * keeps no instance between calls, so whether one presenter is shared depends on the module and on
 * the providers it is given.
 */
package com.kakao.playball.ui.auth.login;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideLoginFragmentPresenterImplFactory implements Factory<LoginFragmentPresenterImpl> {
  /**
   * The module whose provides method builds the presenter. It is held by reference and reached
   * only through the static proxy.
   */
  public final LoginFragmentModule module;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Bus> busProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<PushApiProvider> pushApiProvider;

  public final Provider<NoticeProvider> noticeProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Only stores its arguments, with no null checks here. A missing provider only fails when get()
   * dereferences it.
   */
  public LoginFragmentModule_ProvideLoginFragmentPresenterImplFactory(LoginFragmentModule module,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<NoticeProvider> noticeProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.busProvider = busProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.pushApiProvider = pushApiProvider;
    this.noticeProvider = noticeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginFragmentPresenterImpl get() {
    // Delegates to the static path so that instance and static callers share one construction
    // route.
    return provideInstance(module, authPrefProvider, temporaryPrefProvider, settingPrefProvider, busProvider, kakaoOpenSDKProvider, pushApiProvider, noticeProvider, schedulerProvider);
  }

  public static LoginFragmentPresenterImpl provideInstance(LoginFragmentModule module,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<NoticeProvider> noticeProvider, Provider<Scheduler> schedulerProvider) {
    // Calls each provider's get() in the order of the presenter's parameters, so any provider that
    // builds on demand makes a new object for every presenter built.
    return proxyProvideLoginFragmentPresenterImpl(module, authPrefProvider.get(), temporaryPrefProvider.get(), settingPrefProvider.get(), busProvider.get(), kakaoOpenSDKProvider.get(), pushApiProvider.get(), noticeProvider.get(), schedulerProvider.get());
  }

  /**
   * Static factory, so callers can wire the graph without calling the constructor by name.
   */
  public static LoginFragmentModule_ProvideLoginFragmentPresenterImplFactory create(LoginFragmentModule module,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<PushApiProvider> pushApiProvider,
      Provider<NoticeProvider> noticeProvider, Provider<Scheduler> schedulerProvider) {
    return new LoginFragmentModule_ProvideLoginFragmentPresenterImplFactory(module, authPrefProvider, temporaryPrefProvider, settingPrefProvider, busProvider, kakaoOpenSDKProvider, pushApiProvider, noticeProvider, schedulerProvider);
  }

  public static LoginFragmentPresenterImpl proxyProvideLoginFragmentPresenterImpl(
      LoginFragmentModule instance, AuthPref authPref, TemporaryPref temporaryPref,
      SettingPref settingPref, Bus bus, KakaoOpenSDK kakaoOpenSDK, PushApiProvider pushApiProvider,
      NoticeProvider noticeProvider, Scheduler scheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting a null presenter reach the fragment.
    return Preconditions.checkNotNull(instance.provideLoginFragmentPresenterImpl(authPref, temporaryPref, settingPref, bus, kakaoOpenSDK, pushApiProvider, noticeProvider, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
