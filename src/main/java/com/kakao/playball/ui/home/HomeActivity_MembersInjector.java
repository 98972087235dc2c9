/*
 * Fills HomeActivity's injected fields from Dagger providers. injectMembers first sets the base
 * activity fields through BaseActivity_MembersInjector and then the HomeActivity fields. Every
 * provider is resolved with get() at injection time, so all of them must be ready when the
 * activity requests injection. trackerProvider is read twice, once for each class, so an unscoped
 * binding can give the two fields different Tracker instances.
 */
package com.kakao.playball.ui.home;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<HomeActivityPresenterImpl> presenterProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<OrientationDelegator> orientationDelegatorProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public final Provider<Bus> busProvider;

  public HomeActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<HomeActivityPresenterImpl> presenterProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<Bus> busProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.orientationDelegatorProvider = orientationDelegatorProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<HomeActivityPresenterImpl> presenterProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<Bus> busProvider) {
    return new HomeActivity_MembersInjector(
        trackerProvider,
        kakaoOpenSDKProvider,
        simpleRequestProvider,
        presenterProvider,
        settingPrefProvider,
        orientationDelegatorProvider,
        playballMessageDialogProvider,
        busProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Base activity fields are set before the subclass fields, so anything the subclass setters
    // rely on is already present.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(
        instance, simpleRequestProvider.get());
    // The presenter comes from its provider on each injection, so a recreated activity gets
    // whatever instance the binding yields then.
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
    injectOrientationDelegator(instance, orientationDelegatorProvider.get());
    injectPlayballMessageDialog(instance, playballMessageDialogProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Accepts Object and casts it, so passing anything other than a HomeActivityPresenterImpl throws
   * ClassCastException.
   */
  public static void injectPresenter(HomeActivity instance, Object presenter) {
    instance.presenter = (HomeActivityPresenterImpl) presenter;
  }

  /**
   * Sets HomeActivity's own tracker field, which is separate from the one set through the base
   * activity injector.
   */
  public static void injectTracker(HomeActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSettingPref(HomeActivity instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectOrientationDelegator(
      HomeActivity instance, OrientationDelegator orientationDelegator) {
    instance.orientationDelegator = orientationDelegator;
  }

  public static void injectPlayballMessageDialog(
      HomeActivity instance, PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  public static void injectBus(HomeActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
