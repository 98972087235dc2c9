/*
 * Wires EventActivity for injection. The builder requires both an EventActivityModule and an
 * ApplicationComponent before build creates the component. initialize then links three small
 * providers, which pull a TemporaryPref, a Gson and an Otto Bus from the application component,
 * into a cached factory for the presenter. inject fills the activity's base fields straight from
 * the application component and sets its presenter from that cached provider. Every value read
 * from the application component passes a null check, so a null from it fails with
 * NullPointerException at injection time.
 */
package com.kakao.playball.ui.event;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEventActivityComponent implements EventActivityComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same instance; the three source providers are therefore read only once
   * per component.
   */
  private Provider<EventActivityPresenterImpl> provideEventPresenterImplProvider;

  private TemporaryPrefProvider temporaryPrefProvider;

  private GsonProvider gsonProvider;

  private EventBusProvider eventBusProvider;

  private DaggerEventActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These providers keep a reference to the application component and read from it on each get,
    // not here.
    this.temporaryPrefProvider = new TemporaryPrefProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    this.eventBusProvider = new EventBusProvider(builder.applicationComponent);
    // The factory takes the three providers, so they must be assigned before this line.
    this.provideEventPresenterImplProvider =
        DoubleCheck.provider(
            EventActivityModule_ProvideEventPresenterImplFactory.create(
                builder.eventActivityModule,
                temporaryPrefProvider,
                gsonProvider,
                eventBusProvider));
  }

  @Override
  public void inject(EventActivity activity) {
    injectEventActivity(activity);
  }

  @CanIgnoreReturnValue
  private EventActivity injectEventActivity(EventActivity instance) {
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

    EventActivity_MembersInjector.injectPresenter(
        instance, provideEventPresenterImplProvider.get());

    return instance;
  }

  public static final class Builder {
    private EventActivityModule eventActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming the
     * type, rather than later during injection.
     */
    public EventActivityComponent build() {
      if (eventActivityModule == null) {
        throw new IllegalStateException(
            EventActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventActivityComponent(this);
    }

    public Builder eventActivityModule(EventActivityModule eventActivityModule) {
      // Null is rejected at the setter, so build's null checks only catch a setter that was never
      // called.
      this.eventActivityModule = Preconditions.checkNotNull(eventActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application component getter to a Provider so the presenter factory can take it;
   * the Gson and event bus providers below follow the same pattern.
   */
  private static class TemporaryPrefProvider implements Provider<TemporaryPref> {
    private final ApplicationComponent applicationComponent;

    TemporaryPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemporaryPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getTemporary(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusProvider implements Provider<Bus> {
    private final ApplicationComponent applicationComponent;

    EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
