/*
 * Builds the object graph for the cookie box screen from a CookieBoxModule and the
 * application-wide component, then injects a CookieBoxActivity from it. The builder must receive
 * both inputs before build. initialize wires an AuthPref provider into the presenter factory and
 * wraps it so that one presenter is shared per component. Injection sets the base activity's
 * tracker, SDK and request provider from the application component, then the activity's presenter
 * and tracker.
 */
package com.kakao.playball.ui.cookie;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCookieBoxComponent implements CookieBoxComponent {
  public ApplicationComponent applicationComponent;

  /**
   * Reads AuthPref from the application component each time its get is called.
   */
  public AuthPrefProvider getAuthPrefProvider;

  public Provider<CookieBoxPresenterImpl> provideCookieBoxPresenterProvider;

  private DaggerCookieBoxComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    // DoubleCheck caches the first presenter it creates, so every inject on this component
    // receives the same instance.
    this.provideCookieBoxPresenterProvider = DoubleCheck.provider(CookieBoxModule_ProvideCookieBoxPresenterFactory.create(builder.cookieBoxModule, getAuthPrefProvider));
  }

  @Override
  public void inject(CookieBoxActivity activity) {
    injectCookieBoxActivity(activity);
  }

  @CanIgnoreReturnValue
  private CookieBoxActivity injectCookieBoxActivity(CookieBoxActivity instance) {
    // Every value from the application component is null-checked, so a missing binding fails
    // during injection rather than later inside the activity.
    BaseActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method"));
    CookieBoxActivity_MembersInjector.injectPresenter(instance, provideCookieBoxPresenterProvider.get());
    // getTracker is called a second time here instead of reusing the earlier result.
    CookieBoxActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public CookieBoxModule cookieBoxModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both inputs are required: the setters reject null immediately, and build rejects any input
     * that was never set, naming the missing type.
     */
    public CookieBoxComponent build() {
      if (cookieBoxModule == null) {
        throw new IllegalStateException(CookieBoxModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCookieBoxComponent(this);
    }

    public Builder cookieBoxModule(CookieBoxModule cookieBoxModule) {
      this.cookieBoxModule = Preconditions.checkNotNull(cookieBoxModule);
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
      // Asked on each get, so this provider never holds an AuthPref itself.
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
