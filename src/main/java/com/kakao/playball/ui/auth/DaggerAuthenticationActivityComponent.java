/*
 * Builds the object graph for AuthenticationActivity from an ApplicationComponent and an
 * AuthenticationActivityModule, both required by the Builder. initialize wraps application-level
 * objects in small Provider adapters and feeds them to the module's presenter factory. It memoizes
 * the presenter and loading dialog with DoubleCheck, so each component hands out one of each.
 * inject then fills the activity's base-class fields and its own fields through the static setters
 * of BaseActivity_MembersInjector and AuthenticationActivity_MembersInjector. The tracker, Kakao
 * SDK, request provider and AuthPref are read straight from the ApplicationComponent.
 */
package com.kakao.playball.ui.auth;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticationActivityComponent implements AuthenticationActivityComponent {
  public ApplicationComponent applicationComponent;

  /**
   * Memoized by DoubleCheck: the first get() runs the module factory and every later get() on this
   * component returns that same presenter.
   */
  public Provider<AuthenticationActivityPresenterImpl> provideAuthenticationActivityPressenterImplProvider;

  public GetEventBusProvider getEventBusProvider;

  public GetTemporaryProvider getTemporaryProvider;

  public GetAuthPrefProvider getAuthPrefProvider;

  public GetUserProviderProvider getUserProvider;

  public GetKakaoOpenSdkProvider getKakaoOpenSDKProvider;

  public Provider<LoadingDialog> provideLoadingDialogProvider;

  private DaggerAuthenticationActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five adapter providers must be assigned before the presenter factory is created, because
   * create receives those fields as arguments; moving them below would hand it nulls.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // Each adapter only keeps the ApplicationComponent and asks it for its object on every get(),
    // with no caching of its own.
    this.getEventBusProvider = new GetEventBusProvider(builder.applicationComponent);
    this.getTemporaryProvider = new GetTemporaryProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new GetAuthPrefProvider(builder.applicationComponent);
    this.getUserProvider = new GetUserProviderProvider(builder.applicationComponent);
    this.getKakaoOpenSDKProvider = new GetKakaoOpenSdkProvider(builder.applicationComponent);
    // The factory receives the Bus, TemporaryPref, AuthPref, UserProvider and KakaoOpenSDK
    // providers; with the DoubleCheck wrapper, the module builds the presenter only on the first
    // get().
    this.provideAuthenticationActivityPressenterImplProvider =
        DoubleCheck.provider(
            AuthenticationActivityModule_ProvideAuthenticationActivityPressenterImplFactory
                .create(
                    builder.authenticationActivityModule,
                    getEventBusProvider,
                    getTemporaryProvider,
                    getAuthPrefProvider,
                    getUserProvider,
                    getKakaoOpenSDKProvider));
    // Also memoized, so injecting two activities with the same component gives both the same
    // LoadingDialog instance.
    this.provideLoadingDialogProvider =
        DoubleCheck.provider(
            AuthenticationActivityModule_ProvideLoadingDialogFactory.create(
                builder.authenticationActivityModule));
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  @CanIgnoreReturnValue
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    // Component methods are called on each injection and their results null-checked, so a null
    // from ApplicationComponent fails here with NullPointerException instead of leaving the field
    // empty.
    BaseActivity_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getKakaoOpenSDK(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSimpleRequestProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Example: two inject calls on one component get one presenter from the DoubleCheck cache,
    // while the tracker and AuthPref are each requested from the ApplicationComponent twice.
    AuthenticationActivity_MembersInjector.injectPresenter(
        instance, provideAuthenticationActivityPressenterImplProvider.get());
    AuthenticationActivity_MembersInjector.injectLoadingDialog(
        instance, provideLoadingDialogProvider.get());
    // AuthPref is taken from the component directly here, not through getAuthPrefProvider, which
    // only feeds the presenter factory.
    AuthenticationActivity_MembersInjector.injectAuthPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthPref(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the two inputs until build; the setters can be called in either order and each rejects
   * null at once with NullPointerException.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public AuthenticationActivityModule authenticationActivityModule;

    private Builder() {}

    /**
     * If either setter was never called, checkBuilderRequirement throws IllegalStateException
     * naming the missing type before any provider is built.
     */
    public AuthenticationActivityComponent build() {
      Preconditions.checkBuilderRequirement(authenticationActivityModule, AuthenticationActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAuthenticationActivityComponent(this);
    }

    public Builder authenticationActivityModule(
        AuthenticationActivityModule authenticationActivityModule) {
      this.authenticationActivityModule = Preconditions.checkNotNull(authenticationActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to Provider; the classes below follow the same
   * pattern for other accessors, each throwing if the component returns null.
   */
  private static class GetAuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public GetAuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAuthPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetEventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public GetEventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the presenter factory only; the activity's KakaoOpenSDK field is filled from
   * applicationComponent.getKakaoOpenSDK() directly.
   */
  private static class GetKakaoOpenSdkProvider implements Provider<KakaoOpenSDK> {
    public final ApplicationComponent applicationComponent;

    public GetKakaoOpenSdkProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KakaoOpenSDK get() {
      return Preconditions.checkNotNull(
          applicationComponent.getKakaoOpenSDK(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetTemporaryProvider implements Provider<TemporaryPref> {
    public final ApplicationComponent applicationComponent;

    public GetTemporaryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemporaryPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getTemporary(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() asks the component anew, so any caching of the UserProvider is up to
   * ApplicationComponent.
   */
  private static class GetUserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public GetUserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
