/*
 * Fills the injectable fields of a CameraActivity from fifteen providers. injectMembers first sets
 * the three base-activity fields through BaseActivity_MembersInjector. It then assigns the twelve
 * camera-specific fields through this class's static setters, in declaration order. Each provider
 * is asked once per injectMembers call, so whether a value is fresh or shared depends on the
 * provider. The static setters are public and can be called on their own to set a single field.
 */
package com.kakao.playball.ui.camera;

import android.os.PowerManager;
import android.view.Display;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.media.CameraRenderer;
import com.kakao.playball.ui.camera.media.thread.AudioThread;
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<PlayballMessageDialog> messageDialogProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<CameraRenderer> rendererProvider;

  public final Provider<AudioThread> audioThreadProvider;

  /**
   * The setter takes the concrete CameraActivityPresenterImpl, so this provider must yield that
   * class.
   */
  public final Provider<CameraActivityPresenterImpl> presenterProvider;

  /**
   * A Display is injected as a plain value, so the activity holds whichever display the provider
   * returned at injection time; this class never refreshes it.
   */
  public final Provider<Display> displayProvider;

  public final Provider<TextToSpeechImpl> textToSpeechProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<Bus> busProvider;

  /**
   * The arguments are stored as given, without null checks; a null provider only surfaces when
   * injectMembers calls get() on it.
   */
  public CameraActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<AuthPref> authPrefProvider, Provider<SettingPref> settingPrefProvider, Provider<PlayballMessageDialog> messageDialogProvider, Provider<CrashReporter> crashReporterProvider, Provider<CameraRenderer> rendererProvider, Provider<AudioThread> audioThreadProvider, Provider<CameraActivityPresenterImpl> presenterProvider, Provider<Display> displayProvider, Provider<TextToSpeechImpl> textToSpeechProvider, Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider, Provider<PowerManager> powerManagerProvider, Provider<Bus> busProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.authPrefProvider = authPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.messageDialogProvider = messageDialogProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rendererProvider = rendererProvider;
    this.audioThreadProvider = audioThreadProvider;
    this.presenterProvider = presenterProvider;
    this.displayProvider = displayProvider;
    this.textToSpeechProvider = textToSpeechProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.busProvider = busProvider;
  }

  /**
   * The argument order matches the constructor's, and every provider has a distinct type, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<CameraActivity> create(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<AuthPref> authPrefProvider, Provider<SettingPref> settingPrefProvider, Provider<PlayballMessageDialog> messageDialogProvider, Provider<CrashReporter> crashReporterProvider, Provider<CameraRenderer> rendererProvider, Provider<AudioThread> audioThreadProvider, Provider<CameraActivityPresenterImpl> presenterProvider, Provider<Display> displayProvider, Provider<TextToSpeechImpl> textToSpeechProvider, Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider, Provider<PowerManager> powerManagerProvider, Provider<Bus> busProvider) {
    return new CameraActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, authPrefProvider, settingPrefProvider, messageDialogProvider, crashReporterProvider, rendererProvider, audioThreadProvider, presenterProvider, displayProvider, textToSpeechProvider, imageLoadingDelegatorProvider, powerManagerProvider, busProvider);
  }

  /**
   * Runs every provider exactly once per call; calling injectMembers again on the same activity
   * overwrites all fifteen fields with newly fetched values.
   */
  @Override
  public void injectMembers(CameraActivity instance) {
    // Fields inherited from the base activity are set first, through the base injector's static
    // setters, before any camera field.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    // The remaining twelve assignments write the activity's fields directly. The order only fixes
    // when each provider is called, since no setter reads another field.
    injectAuthPref(instance, authPrefProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectRenderer(instance, rendererProvider.get());
    injectAudioThread(instance, audioThreadProvider.get());
    // The presenter is fetched after the renderer and the audio thread; this order matters only if
    // providers have side effects on shared objects.
    injectPresenter(instance, presenterProvider.get());
    injectDisplay(instance, displayProvider.get());
    injectTextToSpeech(instance, textToSpeechProvider.get());
    injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    // The bus comes last, so by then every other field already holds its value; nothing here
    // registers the activity on it.
    injectBus(instance, busProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so passing null leaves that field null;
   * injectMembers relies on these setters, and they can also be called alone.
   */
  public static void injectAuthPref(CameraActivity instance, AuthPref authPref) {
    instance.authPref = authPref;
  }

  public static void injectSettingPref(CameraActivity instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectMessageDialog(CameraActivity instance, PlayballMessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectCrashReporter(CameraActivity instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectRenderer(CameraActivity instance, CameraRenderer renderer) {
    instance.renderer = renderer;
  }

  public static void injectAudioThread(CameraActivity instance, AudioThread audioThread) {
    instance.audioThread = audioThread;
  }

  public static void injectPresenter(CameraActivity instance, CameraActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectDisplay(CameraActivity instance, Display display) {
    instance.display = display;
  }

  public static void injectTextToSpeech(CameraActivity instance, TextToSpeechImpl textToSpeech) {
    instance.textToSpeech = textToSpeech;
  }

  public static void injectImageLoadingDelegator(CameraActivity instance,
      ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectPowerManager(CameraActivity instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectBus(CameraActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
