/*
 * Builds a SplashActivity's dependencies from a SplashActivityModule and an ApplicationComponent
 * and writes them into the activity. The Builder collects both parts and build() refuses to
 * proceed unless both are set. The constructor stores the application component, then initialize
 * wires three adapters that fetch a setting preference, a CompositeDisposable and a VarProvider
 * from that component on demand. Those adapters feed the presenter factory; the presenter and
 * dialog factories are wrapped in DoubleCheck, so each component instance creates each of them at
 * most once. inject then fills the base-activity fields and the splash fields.
 */
package com.kakao.playball.ui.splash;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  public Provider<SplashActivityPresenterImpl> provideSplashActivityPresenterImplProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public VarProviderProvider getVarProvider;

  public ApplicationComponent applicationComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three adapters must be assigned before the presenter factory is created, because create
   * captures the field values at this moment; reordering would hand it nulls. Until this runs,
   * every provider field is null.
   */
  private void initialize(final Builder builder) {
    this.getVarProvider = new VarProviderProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    // DoubleCheck memoizes the first result. The module method runs on the first get(), and later
    // calls return the same presenter, so two activities injected by one component share it.
    this.provideSplashActivityPresenterImplProvider = DoubleCheck.provider(SplashActivityModule_ProvideSplashActivityPresenterImplFactory.create(builder.splashActivityModule, getVarProvider, getCompositeSubscriptionProvider, getSettingPrefProvider));
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(SplashActivityModule_ProvidePlayballMessageDialogFactory.create(builder.splashActivityModule));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The tracker comes straight from the application component on each call and is not cached
    // here. A null return throws NullPointerException with the given message instead of storing
    // null in the activity.
    BaseActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method"));
    // These are the first get() calls on the memoized providers, so the module builds the
    // presenter and the dialog here on the first inject and reuses them afterwards.
    SplashActivity_MembersInjector.injectPresenter(instance, provideSplashActivityPresenterImplProvider.get());
    SplashActivity_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    // The tracker is written a second time through the splash injector, after the base-class
    // fields. The application component is asked again instead of reusing the value fetched above.
    SplashActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * applicationComponent must be stored before any inject call, because injectSplashActivity reads
   * this field rather than the builder's.
   */
  private DaggerSplashActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static final class Builder {
    public SplashActivityModule splashActivityModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when either
     * part was never set.
     */
    public SplashActivityComponent build() {
      Preconditions.checkBuilderRequirement(splashActivityModule, SplashActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSplashActivityComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build only has to detect a part that was
     * never set.
     */
    public Builder splashActivityModule(SplashActivityModule splashActivityModule) {
      this.splashActivityModule = Preconditions.checkNotNull(splashActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Defers the preference lookup until get() is called. Every call goes back to the application
   * component, and a null result throws.
   */
  private static class SettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other adapters, it returns whatever the application component gives on each call,
   * with no caching in this class.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VarProviderProvider implements Provider<VarProvider> {
    public final ApplicationComponent applicationComponent;

    public VarProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VarProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getVarProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
