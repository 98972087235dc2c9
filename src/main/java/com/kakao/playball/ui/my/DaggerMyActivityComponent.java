/*
 * Builds and holds the dependency graph that fills a MyActivity. A Builder collects a
 * MyActivityModule and an ApplicationComponent, and build() refuses to continue unless both are
 * set. The constructor then wires small adapter providers that pull the Bus and AuthPref from the
 * application component. It wraps the presenter factory so that one presenter is made per
 * component. inject() first fills the BaseActivity fields (tracker, Kakao SDK, request provider)
 * straight from the application component, then the presenter. Any null coming back from the
 * application component stops injection with a NullPointerException.
 */
package com.kakao.playball.ui.my;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyActivityComponent implements MyActivityComponent {
  /**
   * Set once in initialize() and reused for every inject() call, so all activities injected by one
   * component instance share the same presenter.
   */
  public Provider<MyActivityPresenterImpl> provideMyActivityPresenterImplProvider;

  public ApplicationComponent applicationComponent;

  public EventBusProvider getEventBusProvider;

  public AuthPrefProvider getAuthPrefProvider;

  private DaggerMyActivityComponent(Builder builder) {
    // The field must be assigned here because injectMyActivity() reads it later, while
    // initialize() reads the builder's copy directly.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    // DoubleCheck defers the factory until the first get() and then caches the result. The Bus and
    // AuthPref are therefore only fetched when the presenter is first needed, and only once.
    this.provideMyActivityPresenterImplProvider =
        DoubleCheck.provider(
            MyActivityModule_ProvideMyActivityPresenterImplFactory.create(
                builder.myActivityModule, getEventBusProvider, getAuthPrefProvider));
  }

  @CanIgnoreReturnValue
  private MyActivity injectMyActivity(MyActivity instance) {
    // Base-class fields are injected before the presenter, and each is read fresh from the
    // application component on every inject() call rather than being cached here.
    Tracker tracker = applicationComponent.getTracker();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectTracker(instance, tracker);
    KakaoOpenSDK kakaoOpenSDK = applicationComponent.getKakaoOpenSDK();
    Preconditions.checkNotNull(
        kakaoOpenSDK, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDK);
    SimpleRequestProvider simpleRequestProvider = applicationComponent.getSimpleRequestProvider();
    Preconditions.checkNotNull(
        simpleRequestProvider, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider);
    // The first get() here is what actually builds the presenter, which in turn pulls Bus and
    // AuthPref through the two adapter providers.
    MyActivity_MembersInjector.injectPresenter(
        instance, provideMyActivityPresenterImplProvider.get());
    return instance;
  }

  @Override
  public void inject(MyActivity activity) {
    injectMyActivity(activity);
  }

  public static final class Builder {
    public MyActivityModule myActivityModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public MyActivityComponent build() {
      // Both required parts are checked up front, so a missing one fails with an
      // IllegalStateException naming its class instead of a null failing deep inside initialize().
      if (myActivityModule == null) {
        throw new IllegalStateException(
            MyActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyActivityComponent(this);
    }

    public Builder myActivityModule(MyActivityModule myActivityModule) {
      // The setter rejects null immediately and returns the builder so calls can be chained.
      this.myActivityModule = Preconditions.checkNotNull(myActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns the application component's getter into a Provider. It calls the getter on every get()
   * without caching, and a null result becomes a NullPointerException carrying the message below.
   */
  private static class EventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern as EventBusProvider, for AuthPref. Here its only consumer is the cached
   * presenter factory, so in practice it is read once per component.
   */
  private static class AuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAuthPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
