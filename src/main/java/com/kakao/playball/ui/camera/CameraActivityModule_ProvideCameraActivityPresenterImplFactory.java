/*
 * Creates CameraActivityPresenterImpl for the camera component. It holds one Provider for each
 * dependency of provideCameraActivityPresenterImpl. get() forwards to provideInstance, which calls
 * get() on all thirteen providers in declaration order and hands the values to the static proxy;
 * the proxy calls the module method and refuses a null result. create and the constructor only
 * store the providers, so nothing is resolved until get() runs, and each get() runs the whole
 * chain again.
 */
package com.kakao.playball.ui.camera;

import android.net.ConnectivityManager;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.CastProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Parameters are matched by position only, so create, the constructor, provideInstance and the
 * proxy must keep the same order as the module method.
 */
public final class CameraActivityModule_ProvideCameraActivityPresenterImplFactory implements Factory<CameraActivityPresenterImpl> {
  /**
   * Receiver of provideCameraActivityPresenterImpl, which also supplies the activity from its base
   * class.
   */
  public final CameraActivityModule module;

  public final Provider<Bus> busProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<SettingPref> settingPrefProvider;

  /**
   * This field, castProvider, userProvider and pushApiProvider are Providers of service types
   * whose own names end in Provider; calling get() yields the service itself.
   */
  public final Provider<LiveLinkProvider> liveLinkProvider;

  public final Provider<CastProvider> castProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<Chat> chatProvider;

  public final Provider<PushApiProvider> pushApiProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Named for subscriptions but typed CompositeDisposable; its value reaches the module method as
   * the disposable parameter.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  /**
   * Yields the component's NppCaster, the same type the encoders and renderer are built with.
   */
  public final Provider<NppCaster> casterProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the TextToSpeechImpl that provideTextToSpeechImpl builds from the application
   * context.
   */
  public final Provider<TextToSpeechImpl> textToSpeechProvider;

  /**
   * Only stores references and calls no provider, so building the factory costs nothing even with
   * this many dependencies.
   */
  public CameraActivityModule_ProvideCameraActivityPresenterImplFactory(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<CastProvider> castProvider,
      Provider<UserProvider> userProvider,
      Provider<Chat> chatProvider,
      Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<NppCaster> casterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TextToSpeechImpl> textToSpeechProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authPrefProvider = authPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.liveLinkProvider = liveLinkProvider;
    this.castProvider = castProvider;
    this.userProvider = userProvider;
    this.chatProvider = chatProvider;
    this.pushApiProvider = pushApiProvider;
    this.trackerProvider = trackerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.casterProvider = casterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public CameraActivityPresenterImpl get() {
    return provideInstance(
        module,
        busProvider,
        authPrefProvider,
        settingPrefProvider,
        liveLinkProvider,
        castProvider,
        userProvider,
        chatProvider,
        pushApiProvider,
        trackerProvider,
        subscriptionProvider,
        casterProvider,
        connectivityManagerProvider,
        textToSpeechProvider);
  }

  public static CameraActivityPresenterImpl provideInstance(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<CastProvider> castProvider,
      Provider<UserProvider> userProvider,
      Provider<Chat> chatProvider,
      Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<NppCaster> casterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TextToSpeechImpl> textToSpeechProvider) {
    // Each provider is asked in argument order, bus first and text-to-speech last; a provider that
    // throws stops the chain before the presenter is constructed.
    return proxyProvideCameraActivityPresenterImpl(
        module,
        busProvider.get(),
        authPrefProvider.get(),
        settingPrefProvider.get(),
        liveLinkProvider.get(),
        castProvider.get(),
        userProvider.get(),
        chatProvider.get(),
        pushApiProvider.get(),
        trackerProvider.get(),
        subscriptionProvider.get(),
        casterProvider.get(),
        connectivityManagerProvider.get(),
        textToSpeechProvider.get());
  }

  public static CameraActivityModule_ProvideCameraActivityPresenterImplFactory create(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<LiveLinkProvider> liveLinkProvider,
      Provider<CastProvider> castProvider,
      Provider<UserProvider> userProvider,
      Provider<Chat> chatProvider,
      Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<NppCaster> casterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TextToSpeechImpl> textToSpeechProvider) {
    return new CameraActivityModule_ProvideCameraActivityPresenterImplFactory(module, busProvider, authPrefProvider, settingPrefProvider, liveLinkProvider, castProvider, userProvider, chatProvider, pushApiProvider, trackerProvider, subscriptionProvider, casterProvider, connectivityManagerProvider, textToSpeechProvider);
  }

  public static CameraActivityPresenterImpl proxyProvideCameraActivityPresenterImpl(
      CameraActivityModule instance,
      Bus bus,
      AuthPref authPref,
      SettingPref settingPref,
      LiveLinkProvider liveLinkProvider,
      CastProvider castProvider,
      UserProvider userProvider,
      Chat chat,
      PushApiProvider pushApiProvider,
      Tracker tracker,
      CompositeDisposable disposable,
      NppCaster caster,
      ConnectivityManager connectivityManager,
      TextToSpeechImpl textToSpeech) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideCameraActivityPresenterImpl(bus, authPref, settingPref, liveLinkProvider, castProvider, userProvider, chat, pushApiProvider, tracker, disposable, caster, connectivityManager, textToSpeech), "Cannot return null from a non-@Nullable @Provides method");
  }
}
