/*
 * Builds the object graph for the payment page activity from an ApplicationComponent and a
 * CookieChargeActivityModule. Builder collects both, and build refuses to continue unless both are
 * set. initialize wraps the application component's debug, auth and temporary preferences in
 * providers and passes them to the module's factory, which creates the presenter. inject then
 * fills the activity's fields: the base-activity fields and both preferences straight from the
 * application component, and the presenter from the cached provider.
 */
package com.kakao.playball.ui.cookie.charge;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCookieChargeActivityComponent implements CookieChargeActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the first get creates the presenter and every later get on this
   * component returns that same instance.
   */
  public Provider<CookieChargeActivityPresenterImpl> provideWebViewActivity2PresenterImplProvider;

  public ApplicationComponent applicationComponent;

  public DebugPrefProvider getDebugPrefProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public TemporaryPrefProvider getTemporaryProvider;

  private DaggerCookieChargeActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // Runs after applicationComponent is assigned, although initialize reads the builder's copy
    // and not the field.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getDebugPrefProvider = new DebugPrefProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getTemporaryProvider = new TemporaryPrefProvider(builder.applicationComponent);
    // The three preference providers are passed to the factory unread. The application component
    // is only queried when the presenter is first created.
    this.provideWebViewActivity2PresenterImplProvider = DoubleCheck.provider(CookieChargeActivityModule_ProvideWebViewActivity2PresenterImplFactory.create(builder.cookieChargeActivityModule, getDebugPrefProvider, getAuthPrefProvider, getTemporaryProvider));
  }

  @Override
  public void inject(CookieChargeActivity activity) {
    injectCookieChargeActivity(activity);
  }

  @CanIgnoreReturnValue
  private CookieChargeActivity injectCookieChargeActivity(CookieChargeActivity instance) {
    // Each checkNotNull throws a NullPointerException with this message if the application
    // component returns null for a value that is declared non-null.
    BaseActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method"));
    CookieChargeActivity_MembersInjector.injectPresenter(instance, provideWebViewActivity2PresenterImplProvider.get());
    // The auth and temporary preferences are fetched from the application component again here,
    // not through the provider fields, so the activity and the presenter can get separate
    // instances if the application component returns a new one on each call.
    CookieChargeActivity_MembersInjector.injectAuthPref(instance, Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    CookieChargeActivity_MembersInjector.injectTemporaryPref(instance, Preconditions.checkNotNull(applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public CookieChargeActivityModule cookieChargeActivityModule;

    private Builder() {
    }

    public CookieChargeActivityComponent build() {
      // Throws IllegalStateException when either required part was never set, and the module is
      // checked first.
      Preconditions.checkBuilderRequirement(cookieChargeActivityModule, CookieChargeActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCookieChargeActivityComponent(this);
    }

    public Builder cookieChargeActivityModule(CookieChargeActivityModule cookieChargeActivityModule) {
      // Null is rejected at once with a NullPointerException, so a built component always holds
      // both parts.
      this.cookieChargeActivityModule = Preconditions.checkNotNull(cookieChargeActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class AuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DebugPrefProvider implements Provider<DebugPref> {
    public final ApplicationComponent applicationComponent;

    public DebugPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DebugPref get() {
      return Preconditions.checkNotNull(applicationComponent.getDebugPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TemporaryPrefProvider implements Provider<TemporaryPref> {
    public final ApplicationComponent applicationComponent;

    public TemporaryPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemporaryPref get() {
      return Preconditions.checkNotNull(applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
