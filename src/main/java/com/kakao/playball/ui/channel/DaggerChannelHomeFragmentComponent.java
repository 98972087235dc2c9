/*
 * Builds the object graph for a ChannelHomeFragment from an ApplicationComponent and a
 * ChannelHomeFragmentModule and writes it into the fragment's injectable fields. Builder collects
 * both inputs and build refuses to proceed without either; the constructor then wires adapters
 * that fetch application-level objects on demand and passes them to the module's factories. The
 * presenter and the message dialog are wrapped in DoubleCheck, so each component creates them once
 * and hands the same pair to every inject call. The tracker, image loader, layout manager, crash
 * reporter and event bus are requested from the application component again on each inject.
 */
package com.kakao.playball.ui.channel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerChannelHomeFragmentComponent implements ChannelHomeFragmentComponent {
  /**
   * Kept after construction because injection calls its getters directly rather than going through
   * the adapter fields.
   */
  public ApplicationComponent applicationComponent;

  /**
   * The first get builds the presenter through the module factory; every later get returns that
   * same object.
   */
  public Provider<ChannelHomeFragmentPresenterImpl> provideChannelHomeFragmentPresenterImplProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * These adapter fields are read only in initialize to build the presenter factory; injection
   * does not use them.
   */
  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public ApiSchedulerProvider getApiSchedulerProvider;

  public ChannelProviderProvider getChannelProvider;

  public ChannelServiceProvider getChannelServiceProvider;

  public UserProviderProvider getUserProvider;

  public TrackerProvider getTrackerProvider;

  public EventBusProvider getEventBusProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerChannelHomeFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapters must exist before the presenter factory is created, since create receives them as
   * arguments and a field still null would be passed on as null; the adapters' constructors only
   * store the component, so no getter runs here.
   */
  private void initialize(final Builder builder) {
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new ApiSchedulerProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    this.getChannelServiceProvider = new ChannelServiceProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    // DoubleCheck caches the first result, so the presenter and its dependencies are created once
    // per component even if several fragments are injected.
    this.provideChannelHomeFragmentPresenterImplProvider = DoubleCheck.provider(ChannelHomeFragmentModule_ProvideChannelHomeFragmentPresenterImplFactory.create(
        builder.channelHomeFragmentModule, getEventBusProvider, getCompositeSubscriptionProvider, getSettingPrefProvider, getAuthPrefProvider, getApiSchedulerProvider, getChannelProvider, getChannelServiceProvider, getUserProvider, getTrackerProvider));
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(ChannelHomeFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.channelHomeFragmentModule));
  }

  /**
   * Delegates to injectChannelHomeFragment and discards the returned instance.
   */
  @Override
  public void inject(ChannelHomeFragment fragment) {
    injectChannelHomeFragment(fragment);
  }

  /**
   * Sets the base-class tracker first, then the fragment's own fields; each application getter is
   * null-checked, so a null return throws NullPointerException with the quoted message instead of
   * leaving a field null.
   */
  @CanIgnoreReturnValue
  private ChannelHomeFragment injectChannelHomeFragment(ChannelHomeFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    // Builds the presenter on the first injection only; later injections reuse it.
    ChannelHomeFragment_MembersInjector.injectPresenter(instance, provideChannelHomeFragmentPresenterImplProvider.get());
    ChannelHomeFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    ChannelHomeFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    ChannelHomeFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    ChannelHomeFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    ChannelHomeFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // The tracker is requested again for the fragment's own tracker field, separate from the
    // base-class field set above; whether both receive one object depends on the application
    // component.
    ChannelHomeFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once and returns the builder so calls can be chained.
   */
  public static final class Builder {
    public ChannelHomeFragmentModule channelHomeFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder channelHomeFragmentModule(ChannelHomeFragmentModule channelHomeFragmentModule) {
      this.channelHomeFragmentModule = Preconditions.checkNotNull(channelHomeFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either input was never set, before
     * any wiring happens.
     */
    public ChannelHomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(channelHomeFragmentModule, ChannelHomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerChannelHomeFragmentComponent(this);
    }
  }

  /**
   * Turns the application component's getter into a Provider; each get calls the getter again and
   * throws NullPointerException on a null result, and the adapter classes below follow the same
   * pattern for their own getters.
   */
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

  private static class ChannelServiceProvider implements Provider<ChannelService> {
    public final ApplicationComponent applicationComponent;

    public ChannelServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelService get() {
      return Preconditions.checkNotNull(applicationComponent.getChannelService(), "Cannot return null from a non-@Nullable component method");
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

  private static class ApiSchedulerProvider implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public ApiSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getApiScheduler(), "Cannot return null from a non-@Nullable component method");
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
   * Supplies the CompositeDisposable that getCompositeSubscription returns, for the presenter
   * factory.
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

  private static class EventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Reached only through the presenter factory; inject reads the bus straight from
     * applicationComponent.getEventBus instead.
     */
    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
