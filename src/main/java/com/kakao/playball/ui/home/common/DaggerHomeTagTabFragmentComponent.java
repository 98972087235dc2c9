/*
 * Builds and holds the object graph for six home-screen tab fragments, filling each fragment's
 * fields from a parent ApplicationComponent and a HomeTagTabFragmentModule. A caller goes through
 * builder(), sets both the module and the parent component, and calls build(). The constructor
 * then runs initialize once, which wraps the parent's getters in small Provider classes and passes
 * them to the module's presenter factories. Each presenter factory is wrapped by DoubleCheck, so
 * one component instance creates at most one presenter of each kind and reuses it. Each public
 * inject overload hands a fragment to a private method that sets the base-class tracker first,
 * then the fragment's presenter, bus, crash reporter and other members.
 */
package com.kakao.playball.ui.home.common;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.game.HomeGameTabFragment;
import com.kakao.playball.ui.home.game.HomeGameTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.game.HomeGameTabFragment_MembersInjector;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.home.HomeTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.home.HomeTabFragment_MembersInjector;
import com.kakao.playball.ui.home.life.HomeLifeTabFragment;
import com.kakao.playball.ui.home.life.HomeLifeTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.life.HomeLifeTabFragment_MembersInjector;
import com.kakao.playball.ui.home.total.HomeTotalTabFragment;
import com.kakao.playball.ui.home.total.HomeTotalTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.total.HomeTotalTabFragment_MembersInjector;
import com.kakao.playball.ui.home.tv.HomeTvTabFragment;
import com.kakao.playball.ui.home.tv.HomeTvTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.tv.HomeTvTabFragment_MembersInjector;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragment;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), since the constructor is private, and every field
 * below is set during construction; no method of this class reassigns them afterwards.
 */
public final class DaggerHomeTagTabFragmentComponent implements HomeTagTabFragmentComponent {
  /**
   * Memoized presenter sources, one per tab fragment type. Each is a DoubleCheck wrapper, so the
   * first get() asks the module factory for a presenter and every later get() on this component
   * returns that same object; two HomeTabFragment instances injected by one component therefore
   * share one presenter.
   */
  public Provider<HomeTabFragmentPresenterImpl> provideHomeTabFragmentPresenterImplProvider;

  /**
   * Supplies the presenter for HomeTotalTabFragment; injectHomeTotalTabFragment is its only
   * reader.
   */
  public Provider<HomeTotalTabFragmentPresenterImpl> provideHomeLiveTabPresenterImplProvider;

  public Provider<HomeTvTabFragmentPresenterImpl> provideHomeTvTabPresenterImplProvider;

  public Provider<HomeGameTabFragmentPresenterImpl> provideHomeGameTabFragmentPresenterImplProvider;

  public Provider<HomeLifeTabFragmentPresenterImpl> provideHomeLifeTabFragmentPresenterImplProvider;

  public Provider<HomeTvingTVTabFragmentPresenterImpl>
      provideHomeTvingTVTabFragmentPresenterImplProvider;

  /**
   * Parent component kept for the inject methods, which call its getters directly rather than
   * going through the wrapper providers below.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Non-caching wrappers around the parent's getters, handed to the presenter factories; each
   * get() calls the parent again and throws NullPointerException if the parent returns null.
   */
  public EventBusProvider getEventBusProvider;

  public OperationServiceProvider getOperationServiceProvider;

  public ExServiceProvider getExServiceProvider;

  public UserProviderProvider getUserProvider;

  public ChannelProviderProvider getChannelProvider;

  public ChannelServiceProvider getChannelServiceProvider;

  public ApiSchedulerProvider getApiSchedulerProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public TrackerProvider getTrackerProvider;

  public ApiExecutorProvider getApiExecutorProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public CategoryServiceProvider getCategoryServiceProvider;

  /**
   * The parent is copied before initialize runs because the inject methods read this field;
   * initialize itself reads both the module and the parent from the builder.
   */
  private DaggerHomeTagTabFragmentComponent(Builder builder) {
    applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  /**
   * Both builder setters must be called, in any order, before build() will return a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrappers are created in the order their first consumer needs them. Every wrapper field must
    // be assigned before the factory call that receives it, because the call passes the field's
    // current value, which would still be null otherwise.
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getOperationServiceProvider = new OperationServiceProvider(builder.applicationComponent);
    this.getExServiceProvider = new ExServiceProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    this.getChannelServiceProvider = new ChannelServiceProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new ApiSchedulerProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    // The module instance is passed to every factory rather than stored on this class. DoubleCheck
    // calls the factory only on the first get() and at most once per component, so building the
    // component alone creates no presenter.
    this.provideHomeTabFragmentPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeTabFragmentPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getOperationServiceProvider,
                getExServiceProvider,
                getUserProvider,
                getChannelProvider,
                getChannelServiceProvider,
                getApiSchedulerProvider,
                getAuthPrefProvider,
                getCompositeSubscriptionProvider,
                getTrackerProvider));
    // Assigned here, after the home-tab presenter, because the total-tab presenter just below is
    // the first to take the executor and setting-preference sources; moving these two lines after
    // that factory call would hand it null wrappers.
    this.getApiExecutorProvider = new ApiExecutorProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    // Argument order differs between factories and must match each factory's create parameters.
    // This one takes the executor where most others take the scheduler, and puts channel before
    // user, while the home-tab factory above puts user before channel.
    this.provideHomeLiveTabPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeLiveTabPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getExServiceProvider,
                getChannelProvider,
                getUserProvider,
                getApiExecutorProvider,
                getSettingPrefProvider,
                getAuthPrefProvider,
                getCompositeSubscriptionProvider,
                getTrackerProvider));
    // Takes no operation-service, category-service or setting-preference source; the scheduler and
    // disposable container come right after the bus.
    this.provideHomeTvTabPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeTvTabPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getApiSchedulerProvider,
                getCompositeSubscriptionProvider,
                getChannelProvider,
                getExServiceProvider,
                getUserProvider,
                getTrackerProvider,
                getAuthPrefProvider));
    // Created only now because the game presenter is its first consumer; the game and life
    // presenters are the only two that take it.
    this.getCategoryServiceProvider = new CategoryServiceProvider(builder.applicationComponent);
    // The game and life presenters receive the same eleven arguments in the same order, but
    // through separate DoubleCheck wrappers, so each fragment type still gets its own presenter
    // object.
    this.provideHomeGameTabFragmentPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeGameTabFragmentPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getOperationServiceProvider,
                getCategoryServiceProvider,
                getChannelProvider,
                getUserProvider,
                getApiSchedulerProvider,
                getSettingPrefProvider,
                getAuthPrefProvider,
                getCompositeSubscriptionProvider,
                getTrackerProvider));
    this.provideHomeLifeTabFragmentPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeLifeTabFragmentPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getOperationServiceProvider,
                getCategoryServiceProvider,
                getChannelProvider,
                getUserProvider,
                getApiSchedulerProvider,
                getSettingPrefProvider,
                getAuthPrefProvider,
                getCompositeSubscriptionProvider,
                getTrackerProvider));
    // Takes the setting-preference source like the total, game and life tabs, but no operation or
    // category service.
    this.provideHomeTvingTVTabFragmentPresenterImplProvider =
        DoubleCheck.provider(
            HomeTagTabFragmentModule_ProvideHomeTvingTVTabFragmentPresenterImplFactory.create(
                builder.homeTagTabFragmentModule,
                getEventBusProvider,
                getApiSchedulerProvider,
                getCompositeSubscriptionProvider,
                getExServiceProvider,
                getChannelProvider,
                getUserProvider,
                getAuthPrefProvider,
                getSettingPrefProvider,
                getTrackerProvider));
  }

  /**
   * Each inject overload forwards to the private method for the matching fragment type and
   * discards the returned instance; Java picks the overload from the argument's static type.
   */
  @Override
  public void inject(HomeTabFragment homeTabFragment) {
    injectHomeTabFragment(homeTabFragment);
  }

  @Override
  public void inject(HomeTotalTabFragment homeLiveTabFragment) {
    injectHomeTotalTabFragment(homeLiveTabFragment);
  }

  @Override
  public void inject(HomeTvTabFragment homeTvTabFragment) {
    injectHomeTvTabFragment(homeTvTabFragment);
  }

  @Override
  public void inject(HomeGameTabFragment homeGameTabFragment) {
    injectHomeGameTabFragment(homeGameTabFragment);
  }

  @Override
  public void inject(HomeLifeTabFragment homeLifeTabFragment) {
    injectHomeLifeTabFragment(homeLifeTabFragment);
  }

  @Override
  public void inject(HomeTvingTVTabFragment homeTvingTVTabFragment) {
    injectHomeTvingTVTabFragment(homeTvingTVTabFragment);
  }

  /**
   * Sets the base-class tracker before the fragment's own fields. Every value except the presenter
   * is requested from the parent component on each call and checked, so a null getter result
   * throws NullPointerException part-way through and leaves the fields set before it in place.
   */
  @CanIgnoreReturnValue
  private HomeTabFragment injectHomeTabFragment(HomeTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    // This get() triggers creation of the home-tab presenter on the first HomeTabFragment
    // injection; later injections through this component receive the same presenter.
    HomeTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeTabFragmentPresenterImplProvider.get());
    HomeTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    HomeTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeTabFragment_MembersInjector.injectAuthPref(
        instance, Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    // The tracker is requested from the parent a second time for the fragment-level field,
    // separately from the base-class field set at the top of this method.
    HomeTabFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the home-tab pattern, but this tab also receives setting preferences and a linear
   * layout manager from the parent, and no auth preferences.
   */
  @CanIgnoreReturnValue
  private HomeTotalTabFragment injectHomeTotalTabFragment(HomeTotalTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeTotalTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    // The first injection of a total-tab fragment is what makes the DoubleCheck wrapper build this
    // presenter.
    HomeTotalTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeLiveTabPresenterImplProvider.get());
    HomeTotalTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeTotalTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeTotalTabFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    // The layout manager comes straight from the parent getter on each injection, so whether two
    // fragments share one depends entirely on what the parent returns.
    HomeTotalTabFragment_MembersInjector.injectLinearLayoutManager(
        instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives setting preferences but no layout manager or auth preferences; the image-loading
   * delegator is set before the presenter.
   */
  @CanIgnoreReturnValue
  private HomeTvTabFragment injectHomeTvTabFragment(HomeTvTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeTvTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    HomeTvTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeTvTabPresenterImplProvider.get());
    HomeTvTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeTvTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeTvTabFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the same member kinds as the TV tab, with the presenter set right after the base
   * tracker and before the bus.
   */
  @CanIgnoreReturnValue
  private HomeGameTabFragment injectHomeGameTabFragment(HomeGameTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeGameTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeGameTabFragmentPresenterImplProvider.get());
    HomeGameTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeGameTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeGameTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    HomeGameTabFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors the game-tab injection member for member, using the life presenter source instead.
   */
  @CanIgnoreReturnValue
  private HomeLifeTabFragment injectHomeLifeTabFragment(HomeLifeTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeLifeTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeLifeTabFragmentPresenterImplProvider.get());
    HomeLifeTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeLifeTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeLifeTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    HomeLifeTabFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the image-loading delegator before the presenter, in the same order as the total and TV
   * tabs, and also injects setting preferences.
   */
  @CanIgnoreReturnValue
  private HomeTvingTVTabFragment injectHomeTvingTVTabFragment(HomeTvingTVTabFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeTvingTVTabFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    HomeTvingTVTabFragment_MembersInjector.injectPresenter(
        instance, provideHomeTvingTVTabFragmentPresenterImplProvider.get());
    HomeTvingTVTabFragment_MembersInjector.injectBus(
        instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeTvingTVTabFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    HomeTvingTVTabFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts one parent getter to the Provider interface so presenter factories can accept it. It
   * holds no cache, so each get() calls the parent again and fails with NullPointerException on a
   * null result; the other wrapper classes below follow the same pattern.
   */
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

  /**
   * Forwards to the parent's operation-service getter; the home, game and life presenter factories
   * consume it.
   */
  private static class OperationServiceProvider implements Provider<OperationService> {
    public final ApplicationComponent applicationComponent;

    public OperationServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OperationService get() {
      return Preconditions.checkNotNull(applicationComponent.getOperationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's ExService getter; the home, total, TV and Tving presenter factories
   * consume it.
   */
  private static class ExServiceProvider implements Provider<ExService> {
    public final ApplicationComponent applicationComponent;

    public ExServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExService get() {
      return Preconditions.checkNotNull(applicationComponent.getExService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's user-provider getter; all six presenter factories consume it.
   */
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

  /**
   * Forwards to the parent's channel-provider getter; all six presenter factories consume it.
   */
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

  /**
   * Forwards to the parent's channel-service getter; only the home-tab presenter factory takes it.
   */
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

  /**
   * Forwards to the parent's API scheduler; every presenter factory except the total-tab one takes
   * it.
   */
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

  /**
   * Forwards to the parent's auth-preference getter; all six presenter factories take it, even
   * though only the home-tab fragment also receives auth preferences directly.
   */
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

  /**
   * Forwards to the parent's disposable-container getter; all six presenter factories take it, and
   * if the parent returns one shared container each presenter receives that same object.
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

  /**
   * Forwards to the parent's tracker getter for the presenter factories; the fragments' own
   * tracker fields bypass this wrapper and call the parent directly.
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

  /**
   * Forwards to the parent's API executor; only the total-tab presenter factory takes it.
   */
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

  /**
   * Forwards to the parent's setting-preference getter; the total, game, life and Tving presenter
   * factories take it.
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
   * Forwards to the parent's category-service getter; only the game and life presenter factories
   * take it.
   */
  private static class CategoryServiceProvider implements Provider<CategoryService> {
    public final ApplicationComponent applicationComponent;

    public CategoryServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CategoryService get() {
      return Preconditions.checkNotNull(applicationComponent.getCategoryService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; its fields are public, but build() still rejects a null in
   * either one.
   */
  public static final class Builder {
    public HomeTagTabFragmentModule homeTagTabFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the parent, so when both are missing the exception message names
     * only the module.
     */
    public HomeTagTabFragmentComponent build() {
      if (homeTagTabFragmentModule == null) {
        throw new IllegalStateException(
            HomeTagTabFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeTagTabFragmentComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, earlier than the IllegalStateException
     * build() would raise; calling it again replaces the previously set module.
     */
    public Builder homeTagTabFragmentModule(HomeTagTabFragmentModule homeTagTabFragmentModule) {
      this.homeTagTabFragmentModule = Preconditions.checkNotNull(homeTagTabFragmentModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the parent given here is the one every wrapper and
     * inject method will call.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
