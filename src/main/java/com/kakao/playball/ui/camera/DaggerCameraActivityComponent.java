/*
 * Builds and holds the object graph for the camera screen and fills a CameraActivity's fields from
 * it. A Builder collects a CameraActivityModule and an ApplicationComponent; build checks both and
 * hands them to the private constructor, which runs initialize once. initialize wires module
 * factories into providers wrapped in DoubleCheck, so each of them makes one object and reuses it,
 * while small getter classes pass application-wide objects through from the ApplicationComponent
 * on each call. inject then copies those objects into the activity. Objects such as the NppCaster
 * and MuxerThread are shared by the encoders, renderer and presenter of one component.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.Display;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.CastProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.media.CameraRenderer;
import com.kakao.playball.ui.camera.media.core.AudioEncoder;
import com.kakao.playball.ui.camera.media.core.VideoEncoder;
import com.kakao.playball.ui.camera.media.thread.AudioThread;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.kakao.playball.ui.camera.media.thread.VideoThread;
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private, so every provider
 * field is set before any inject call can read it.
 */
public final class DaggerCameraActivityComponent implements CameraActivityComponent {
  /**
   * Set once in initialize; through DoubleCheck the first get creates the encoder and later calls
   * return that same object, which is the one the audio thread provider receives.
   */
  public Provider<AudioEncoder> provideAudioEncoderProvider;

  public Provider<AudioThread> provideAudioThreadProvider;

  /**
   * The renderer provider draws on nine providers, including the shared caster, muxer thread,
   * video and audio threads and display. The renderer therefore works with the same encoder
   * pipeline objects that the rest of this component holds.
   */
  public Provider<CameraRenderer> provideCameraRendererProvider;

  public Provider<VideoEncoder> provideVideoEncoderProvider;

  public Provider<VideoThread> provideVideoThreadProvider;

  public Provider<Display> provideDisplayProvider;

  public Provider<ConnectivityManager> provideConnectivityManagerProvider;

  public Provider<TextToSpeechImpl> provideTextToSpeechImplProvider;

  /**
   * Feeds the presenter fourteen inputs. Eleven of them come from the ApplicationComponent or the
   * module-scoped caster, connectivity manager and text-to-speech providers.
   */
  public Provider<CameraActivityPresenterImpl> provideCameraActivityPresenterImplProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * One caster per component: the video encoder, audio encoder, renderer and presenter all receive
   * the object cached here.
   */
  public Provider<NppCaster> provideNppCasterProvider;

  /**
   * One muxer thread per component, passed to both encoders and the renderer, so their output
   * reaches the same muxer.
   */
  public Provider<MuxerThread> provideMuxerThreadProvider;

  public Provider<PowerManager> providePowerManagerProvider;

  /**
   * Kept for injectCameraActivity, which calls the ApplicationComponent's getters directly instead
   * of going through provider fields.
   */
  public ApplicationComponent applicationComponent;

  private DaggerCameraActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // Needs nothing but the module, so it can sit anywhere in this sequence.
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(CameraActivityModule_ProvidePlayballMessageDialogFactory.create(builder.cameraActivityModule));
    // Plain getters hold the ApplicationComponent and read it on every get, with no caching of
    // their own.
    this.getContextProvider = new ContextGetter(builder.applicationComponent);
    this.getEventBusProvider = new EventBusGetter(builder.applicationComponent);
    // The caster depends only on the event bus, so the bus getter is created just before it.
    this.provideNppCasterProvider = DoubleCheck.provider(CameraActivityModule_ProvideNppCasterFactory.create(builder.cameraActivityModule, getEventBusProvider));
    this.provideMuxerThreadProvider = DoubleCheck.provider(CameraActivityModule_ProvideMuxerThreadFactory.create(builder.cameraActivityModule));
    // Both encoders take the same bus, caster and muxer providers. Because those are cached, video
    // and audio encoding share a single caster and muxer thread.
    this.provideVideoEncoderProvider = DoubleCheck.provider(CameraActivityModule_ProvideVideoEncoderFactory.create(builder.cameraActivityModule, getEventBusProvider, provideNppCasterProvider, provideMuxerThreadProvider));
    // The video thread wraps the cached video encoder; the audio pair on the next two lines
    // follows the same pattern.
    this.provideVideoThreadProvider = DoubleCheck.provider(CameraActivityModule_ProvideVideoThreadFactory.create(builder.cameraActivityModule, provideVideoEncoderProvider));
    this.provideAudioEncoderProvider = DoubleCheck.provider(CameraActivityModule_ProvideAudioEncoderFactory.create(builder.cameraActivityModule, getEventBusProvider, provideNppCasterProvider, provideMuxerThreadProvider));
    this.provideAudioThreadProvider = DoubleCheck.provider(CameraActivityModule_ProvideAudioThreadFactory.create(builder.cameraActivityModule, provideAudioEncoderProvider));
    // The display is derived from the application context, which is why the context getter exists
    // before this line.
    this.provideDisplayProvider = DoubleCheck.provider(CameraActivityModule_ProvideDisplayFactory.create(builder.cameraActivityModule, getContextProvider));
    this.getSettingPrefProvider = new SettingPrefGetter(builder.applicationComponent);
    // Comes after every provider it lists, including the setting-preferences getter created on the
    // line above.
    this.provideCameraRendererProvider = DoubleCheck.provider(CameraActivityModule_ProvideCameraRendererFactory.create(builder.cameraActivityModule, getContextProvider, getEventBusProvider, provideNppCasterProvider, provideMuxerThreadProvider, provideVideoThreadProvider, provideAudioThreadProvider, provideDisplayProvider, getSettingPrefProvider));
    this.getAuthPrefProvider = new AuthPrefGetter(builder.applicationComponent);
    this.getLiveLinkProvider = new LiveLinkProviderGetter(builder.applicationComponent);
    this.getCastProvider = new CastProviderGetter(builder.applicationComponent);
    this.getUserProvider = new UserProviderGetter(builder.applicationComponent);
    this.getChatProvider = new ChatGetter(builder.applicationComponent);
    this.getPushApiProvider = new PushApiProviderGetter(builder.applicationComponent);
    this.getTrackerProvider = new TrackerGetter(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionGetter(builder.applicationComponent);
    // Both the connectivity manager and text-to-speech are built from the application context and
    // cached, and the presenter provider two lines down needs them.
    this.provideConnectivityManagerProvider = DoubleCheck.provider(CameraActivityModule_ProvideConnectivityManagerFactory.create(builder.cameraActivityModule, getContextProvider));
    this.provideTextToSpeechImplProvider = DoubleCheck.provider(CameraActivityModule_ProvideTextToSpeechImplFactory.create(builder.cameraActivityModule, getContextProvider));
    this.provideCameraActivityPresenterImplProvider = DoubleCheck.provider(CameraActivityModule_ProvideCameraActivityPresenterImplFactory.create(builder.cameraActivityModule, getEventBusProvider, getAuthPrefProvider, getSettingPrefProvider, getLiveLinkProvider, getCastProvider, getUserProvider, getChatProvider, getPushApiProvider, getTrackerProvider, getCompositeSubscriptionProvider, provideNppCasterProvider, provideConnectivityManagerProvider, provideTextToSpeechImplProvider));
    this.providePowerManagerProvider = DoubleCheck.provider(CameraActivityModule_ProvidePowerManagerFactory.create(builder.cameraActivityModule, getContextProvider));
    // Stored last. Nothing in initialize reads this field, because the getters were given
    // builder.applicationComponent directly.
    this.applicationComponent = builder.applicationComponent;
    
  }

  @CanIgnoreReturnValue
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the
    // ApplicationComponent returns null, so the activity never gets a null tracker.
    BaseActivity_MembersInjector.injectTracker(instance, Preconditions.<Tracker>checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, Preconditions.<KakaoOpenSDK>checkNotNull(applicationComponent.getKakaoOpenSDK(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, Preconditions.<SimpleRequestProvider>checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method"));
    CameraActivity_MembersInjector.injectAuthPref(instance, Preconditions.<AuthPref>checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    CameraActivity_MembersInjector.injectSettingPref(instance, Preconditions.<SettingPref>checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    // The first get here builds the dialog; later gets return the cached one.
    CameraActivity_MembersInjector.injectMessageDialog(instance, providePlayballMessageDialogProvider.get());
    CameraActivity_MembersInjector.injectCrashReporter(instance, Preconditions.<CrashReporter>checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    // Getting the renderer also builds, on first use, the caster, muxer, encoders, threads and
    // display it depends on. The audio thread injected on the next line is therefore the same
    // object the renderer already holds.
    CameraActivity_MembersInjector.injectRenderer(instance, provideCameraRendererProvider.get());
    CameraActivity_MembersInjector.injectAudioThread(instance, provideAudioThreadProvider.get());
    // The presenter shares its caster with the renderer injected above, because both draw from the
    // same cached caster provider.
    CameraActivity_MembersInjector.injectPresenter(instance, provideCameraActivityPresenterImplProvider.get());
    CameraActivity_MembersInjector.injectDisplay(instance, provideDisplayProvider.get());
    CameraActivity_MembersInjector.injectTextToSpeech(instance, provideTextToSpeechImplProvider.get());
    CameraActivity_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.<ImageLoadingDelegator>checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    CameraActivity_MembersInjector.injectPowerManager(instance, providePowerManagerProvider.get());
    // The bus comes straight from the ApplicationComponent, the same source the event bus getter
    // uses for the encoders and presenter.
    CameraActivity_MembersInjector.injectBus(instance, Preconditions.<Bus>checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CameraActivity activity) {
    injectCameraActivity(activity);
  }

  /**
   * Each getter below follows one pattern: it keeps a reference to the ApplicationComponent and,
   * on every get, calls the matching method and rejects a null result with a NullPointerException.
   */
  private static class CompositeSubscriptionGetter implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // Returns whatever the ApplicationComponent hands out at each call. Whether the presenter
      // sees one shared disposable container therefore depends on that component, not on this
      // class.
      return Preconditions.<CompositeDisposable>checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerGetter implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public TrackerGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.<Tracker>checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PushApiProviderGetter implements Provider<PushApiProvider> {
    public final ApplicationComponent applicationComponent;

    public PushApiProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PushApiProvider get() {
      return Preconditions.<PushApiProvider>checkNotNull(applicationComponent.getPushApiProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatGetter implements Provider<Chat> {
    public final ApplicationComponent applicationComponent;

    public ChatGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Chat get() {
      return Preconditions.<Chat>checkNotNull(applicationComponent.getChat(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProviderGetter implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.<UserProvider>checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CastProviderGetter implements Provider<CastProvider> {
    public final ApplicationComponent applicationComponent;

    public CastProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CastProvider get() {
      return Preconditions.<CastProvider>checkNotNull(applicationComponent.getCastProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LiveLinkProviderGetter implements Provider<LiveLinkProvider> {
    public final ApplicationComponent applicationComponent;

    public LiveLinkProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveLinkProvider get() {
      return Preconditions.<LiveLinkProvider>checkNotNull(applicationComponent.getLiveLinkProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthPrefGetter implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.<AuthPref>checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingPrefGetter implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.<SettingPref>checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * These getter-backed fields are assigned in initialize even though they are declared after it,
   * which Java permits for instance fields.
   */
  public Provider<UserProvider> getUserProvider;

  public Provider<CastProvider> getCastProvider;

  public Provider<Chat> getChatProvider;

  public Provider<PushApiProvider> getPushApiProvider;

  public Provider<Tracker> getTrackerProvider;

  public Provider<CompositeDisposable> getCompositeSubscriptionProvider;

  /**
   * Supplies the bus to the caster, both encoders, the renderer and the presenter.
   */
  private static class EventBusGetter implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.<Bus>checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Must be assigned before the caster and encoder providers in initialize, because their
   * factories take this field as an argument.
   */
  public Provider<Bus> getEventBusProvider;

  public Provider<AuthPref> getAuthPrefProvider;

  public Provider<LiveLinkProvider> getLiveLinkProvider;

  public Provider<SettingPref> getSettingPrefProvider;

  /**
   * Feeds the display, renderer, connectivity manager, text-to-speech and power manager providers,
   * all of which need a Context from the ApplicationComponent.
   */
  private static class ContextGetter implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public ContextGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.<Context>checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Assigned second in initialize, before any provider that reads the context.
   */
  public Provider<Context> getContextProvider;

  /**
   * Both setters must be called before build; their call order does not matter, and setting either
   * one again replaces the earlier value.
   */
  public static final class Builder {
    public CameraActivityModule cameraActivityModule;

    public ApplicationComponent applicationComponent;
    
    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming whichever input is still null, checking the
     * module first. The component is therefore never built with a half-filled graph.
     */
    public CameraActivityComponent build() {
      if (cameraActivityModule == null) {
        throw new IllegalStateException(CameraActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraActivityComponent(this);
    }
    
    /**
     * Rejects null right away with a NullPointerException, so build's own null check only catches
     * a setter that was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Same null rejection as above; the module supplies every factory used in initialize.
     */
    public Builder cameraActivityModule(CameraActivityModule cameraActivityModule) {
      this.cameraActivityModule = Preconditions.checkNotNull(cameraActivityModule);
      return this;
    }
  }
  
}
