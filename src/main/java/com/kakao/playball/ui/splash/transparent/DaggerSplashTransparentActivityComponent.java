/*
 * Wires the transparent splash screen's dependencies from a parent ApplicationComponent. The
 * Builder insists that both a module and the application component were supplied. initialize then
 * builds one small Provider for each value the presenter needs and feeds them to the presenter
 * factory, wrapped so that the presenter is created once per component. inject fills the activity:
 * first the three BaseActivity fields, then the presenter and Foreground, with each value read
 * from the application component and rejected if null.
 */
package com.kakao.playball.ui.splash.transparent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSplashTransparentActivityComponent implements SplashTransparentActivityComponent {
  public ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter and later calls, including a
   * second inject on the same component, return that same object.
   */
  public Provider<SplashTransparentActivityPresenter> provideSplashTransparentActivityPresenterProvider;

  public VarProviderProvider getVarProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public ForegroundProvider getForegroundProvider;

  private DaggerSplashTransparentActivityComponent(Builder builder) {
    // The field serves injectSplashTransparentActivity, which calls the application component's
    // getters directly; initialize reads the builder's copy instead.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These wrappers call the application component on every get(), so nothing here caches
    // VarProvider, CompositeDisposable, SettingPref or Foreground; any reuse depends on what the
    // application component returns.
    this.getVarProvider = new VarProviderProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    this.getForegroundProvider = new ForegroundProvider(builder.applicationComponent);
    // The factory only stores the module and the four providers; nothing is resolved until the
    // first get() during inject.
    this.provideSplashTransparentActivityPresenterProvider =
        DoubleCheck.provider(
            SplashTransparentActivityModule_ProvideSplashTransparentActivityPresenterFactory
                .create(
                    builder.splashTransparentActivityModule,
                    getVarProvider,
                    getCompositeSubscriptionProvider,
                    getSettingPrefProvider,
                    getForegroundProvider));
  }

  @CanIgnoreReturnValue
  private SplashTransparentActivity injectSplashTransparentActivity(
      SplashTransparentActivity instance) {
    // The base class fields are set before the subclass fields, so the presenter and Foreground
    // are filled after Tracker, KakaoOpenSDK and SimpleRequestProvider are already in place.
    BaseActivity_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(
        instance, Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(
        instance, Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the memoized provider. The Foreground field is read straight from
    // getForeground(), the same method ForegroundProvider calls for the presenter.
    SplashTransparentActivity_MembersInjector.injectPresenter(
        instance, provideSplashTransparentActivityPresenterProvider.get());
    SplashTransparentActivity_MembersInjector.injectForeground(
        instance, Preconditions.checkNotNull(applicationComponent.getForeground(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SplashTransparentActivity activity) {
    injectSplashTransparentActivity(activity);
  }

  public static final class Builder {
    public SplashTransparentActivityModule splashTransparentActivityModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both checks catch only setters that were never called, since the setters already reject
     * null. For example, a builder given only applicationComponent throws IllegalStateException
     * naming SplashTransparentActivityModule.
     */
    public SplashTransparentActivityComponent build() {
      if (splashTransparentActivityModule == null) {
        throw new IllegalStateException(
            SplashTransparentActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashTransparentActivityComponent(this);
    }

    public Builder splashTransparentActivityModule(
        SplashTransparentActivityModule splashTransparentActivityModule) {
      // A null argument throws NullPointerException here, at set time, rather than later in build.
      this.splashTransparentActivityModule = Preconditions.checkNotNull(splashTransparentActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getVarProvider to a Provider for the presenter factory; a null result becomes a
   * NullPointerException with the message shown.
   */
  private static class VarProviderProvider implements Provider<VarProvider> {
    public final ApplicationComponent applicationComponent;

    VarProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VarProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getVarProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getCompositeSubscription, which supplies the CompositeDisposable handed to
   * the presenter.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getSettingPref.
   */
  private static class SettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    SettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(applicationComponent.getSettingPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getForeground, used only for the presenter; the activity's own Foreground
   * field is read without it.
   */
  private static class ForegroundProvider implements Provider<Foreground> {
    public final ApplicationComponent applicationComponent;

    ForegroundProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Foreground get() {
      return Preconditions.checkNotNull(applicationComponent.getForeground(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
