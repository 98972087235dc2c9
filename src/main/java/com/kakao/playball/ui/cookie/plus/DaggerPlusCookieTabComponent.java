/*
 * Builds the dependency graph for the plus-cookie tab screen. A Builder collects a
 * PlusCookieTabModule and an ApplicationComponent, and build() checks that both were set. The
 * constructor then wires one small Provider for each application-level dependency, and each of
 * them asks the ApplicationComponent getter on every get() and fails fast if it returns null. The
 * presenter factory receives all six of those providers and is wrapped in DoubleCheck, so one
 * presenter is created lazily and reused by every inject call on the same component instance.
 * inject() fills the fragment's tracker and presenter fields from this graph.
 */
package com.kakao.playball.ui.cookie.plus;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerPlusCookieTabComponent implements PlusCookieTabComponent {
  /**
   * Memoized presenter provider: the first get() runs the module's providePresenter, and later
   * calls return that same object.
   */
  public Provider<PlusCookiePresenterImpl> providePresenterProvider;

  public CookieProviderProvider getCookieProvider;

  public UserProviderProvider getUserProvider;

  public ChannelProviderProvider getChannelProvider;

  public TrackerProvider getTrackerProvider;

  public EventBusProvider getEventBusProvider;

  public ApiExecutorProvider getApiExecutorProvider;

  /**
   * Kept so the injection method can read the tracker straight from the application component
   * without going through TrackerProvider.
   */
  public ApplicationComponent applicationComponent;

  /**
   * The field is assigned before initialize runs, though initialize reads the component from the
   * builder, not from this field.
   */
  private DaggerPlusCookieTabComponent(Builder builder) {
    applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the six providers must exist before they are handed to the presenter factory
   * below. None of them calls the application component yet, so creating the component resolves no
   * dependency until the first injection.
   */
  private void initialize(final Builder builder) {
    this.getCookieProvider = new CookieProviderProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getApiExecutorProvider = new ApiExecutorProvider(builder.applicationComponent);
    // The module reference and all six providers are captured here, and nothing is resolved until
    // the presenter is first requested.
    this.providePresenterProvider = DoubleCheck.provider(PlusCookieTabModule_ProvidePresenterFactory.create(builder.plusCookieTabModule, getCookieProvider, getUserProvider, getChannelProvider, getTrackerProvider, getEventBusProvider, getApiExecutorProvider));
  }

  @Override
  public void inject(PlusCookieTabFragment fragment) {
    injectPlusCookieTabFragment(fragment);
  }

  /**
   * Sets three fields in order: the base fragment tracker, then the presenter (created on first
   * use), then the fragment's own tracker. Both tracker lookups call the application component
   * separately and throw NullPointerException if it yields null.
   */
  @CanIgnoreReturnValue
  private PlusCookieTabFragment injectPlusCookieTabFragment(PlusCookieTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    PlusCookieTabFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    PlusCookieTabFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once through checkNotNull. build() throws IllegalStateException
   * naming the missing class if either value was never set, so a component never exists without
   * its module and parent component.
   */
  public static final class Builder {
    public PlusCookieTabModule plusCookieTabModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public PlusCookieTabComponent build() {
      Preconditions.checkBuilderRequirement(plusCookieTabModule, PlusCookieTabModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlusCookieTabComponent(this);
    }

    public Builder plusCookieTabModule(PlusCookieTabModule plusCookieTabModule) {
      this.plusCookieTabModule = Preconditions.checkNotNull(plusCookieTabModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getCookieProvider to the Provider interface with no caching, so
   * each get() asks the component again. The five classes below follow the same pattern for their
   * own getter.
   */
  private static class CookieProviderProvider implements Provider<CookieProvider> {
    public final ApplicationComponent applicationComponent;

    public CookieProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CookieProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getCookieProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChannelProviderProvider implements Provider<ChannelProvider> {
    public final ApplicationComponent applicationComponent;

    public ChannelProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerProvider implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiExecutorProvider implements Provider<Executor> {
    public final ApplicationComponent applicationComponent;

    public ApiExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(applicationComponent.getApiExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
