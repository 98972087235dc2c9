/*
 * Connects SearchFragment and the LiveFragment, ClipFragment, ChannelFragment and TotalFragment to
 * their dependencies with the Dagger runtime. A Builder collects a SearchFragmentModule and an
 * ApplicationComponent and refuses to build while either is missing. The constructor then runs
 * initialize once to link providers. Presenters and the message dialog come from module factories
 * wrapped in DoubleCheck, so each is created on first request and reused for the life of this
 * component. The other fragment fields are fetched from the ApplicationComponent on every inject
 * call. Small adapter classes at the bottom expose single ApplicationComponent getters as Provider
 * objects so the module factories can take them.
 */
package com.kakao.playball.ui.search;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.SearchProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.room.SearchHistoryDao;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.search.channel.ChannelFragment;
import com.kakao.playball.ui.search.channel.ChannelFragmentPresenterImpl;
import com.kakao.playball.ui.search.channel.ChannelFragment_MembersInjector;
import com.kakao.playball.ui.search.clip.ClipFragment;
import com.kakao.playball.ui.search.clip.ClipFragmentPresenterImpl;
import com.kakao.playball.ui.search.clip.ClipFragment_MembersInjector;
import com.kakao.playball.ui.search.live.LiveFragment;
import com.kakao.playball.ui.search.live.LiveFragmentPresenterImpl;
import com.kakao.playball.ui.search.live.LiveFragment_MembersInjector;
import com.kakao.playball.ui.search.total.TotalFragment;
import com.kakao.playball.ui.search.total.TotalFragmentPresenterImpl;
import com.kakao.playball.ui.search.total.TotalFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * One instance serves every fragment injected through it, so fragments of the same type injected
 * by the same instance share one presenter.
 */
public final class DaggerSearchFragmentComponent implements SearchFragmentComponent {
  /**
   * Creates at most one SearchFragmentPresenterImpl per component instance; it is null until
   * initialize assigns it.
   */
  public Provider<SearchFragmentPresenterImpl> provideSearchFragmentPresenterImplProvider;

  /**
   * Asks applicationComponent for the event bus again on every get(); it is passed to all five
   * presenter factories.
   */
  public ApplicationComponentEventBusProvider getEventBusProvider;

  /**
   * Passed to the search, live, clip and channel presenter factories; the total presenter factory
   * does not take it.
   */
  public ApplicationComponentSettingPrefProvider getSettingPrefProvider;

  /**
   * Supplied to all five presenter factories.
   */
  public ApplicationComponentTrackerProvider getTrackerProvider;

  /**
   * Only the search presenter factory receives the search history DAO.
   */
  public ApplicationComponentSearchHistoryDaoProvider getSearchHistoryDaoProvider;

  /**
   * Scoped like the search presenter: built on first get() and reused by every LiveFragment this
   * component injects.
   */
  public Provider<LiveFragmentPresenterImpl> provideLiveFragmentPresenterImplProvider;

  /**
   * Given to the live, clip and channel presenter factories; the total presenter factory takes
   * getSearchProvider instead.
   */
  public ApplicationComponentSearchServiceProvider getSearchServiceProvider;

  public ApplicationComponentChannelProvider getChannelProvider;

  public ApplicationComponentUserProvider getUserProvider;

  /**
   * This scheduler adapter goes to the live, clip, channel and total factories but not to the
   * search one, as do the channel, user, auth and composite subscription adapters.
   */
  public ApplicationComponentApiSchedulerProvider getApiSchedulerProvider;

  public ApplicationComponentAuthPrefProvider getAuthPrefProvider;

  public ApplicationComponentCompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public Provider<ClipFragmentPresenterImpl> provideClipFragmentPresenterImplProvider;

  /**
   * Scoped, so every ChannelFragment injected by this component gets the same dialog object.
   */
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  public Provider<ChannelFragmentPresenterImpl> provideChannelFragmentPresenterImplProvider;

  public Provider<TotalFragmentPresenterImpl> provideTotalFragmentPresenterImplProvider;

  /**
   * Kept for the inject methods, which read the non-presenter fields straight from it rather than
   * through the adapter fields.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Assigned late in initialize, just before the total presenter factory, which is its only user.
   */
  public ApplicationComponentSearchProvider getSearchProvider;

  /**
   * Reachable only through Builder.build, which makes sure both builder fields are non-null.
   * initialize reads the builder's own reference, but the inject methods depend on this field
   * being set here.
   */
  private DaggerSearchFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getEventBusProvider = new ApplicationComponentEventBusProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new ApplicationComponentSettingPrefProvider(builder.applicationComponent);
    this.getTrackerProvider = new ApplicationComponentTrackerProvider(builder.applicationComponent);
    this.getSearchHistoryDaoProvider = new ApplicationComponentSearchHistoryDaoProvider(builder.applicationComponent);
    // With DoubleCheck, the first get() calls the module factory and caches the result, and later
    // calls, including ones from other threads, return that same presenter.
    this.provideSearchFragmentPresenterImplProvider = DoubleCheck.provider(SearchFragmentModule_ProvideSearchFragmentPresenterImplFactory.create(builder.searchFragmentModule, getEventBusProvider, getSettingPrefProvider, getTrackerProvider, getSearchHistoryDaoProvider));
    this.getSearchServiceProvider = new ApplicationComponentSearchServiceProvider(builder.applicationComponent);
    this.getChannelProvider = new ApplicationComponentChannelProvider(builder.applicationComponent);
    this.getUserProvider = new ApplicationComponentUserProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new ApplicationComponentApiSchedulerProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new ApplicationComponentAuthPrefProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new ApplicationComponentCompositeSubscriptionProvider(builder.applicationComponent);
    // The argument order follows each factory's create signature, and that order differs between
    // presenters: the clip factory takes the composite subscription before the tracker, while the
    // live factory takes the tracker last.
    this.provideLiveFragmentPresenterImplProvider = DoubleCheck.provider(SearchFragmentModule_ProvideLiveFragmentPresenterImplFactory.create(builder.searchFragmentModule, getEventBusProvider, getSearchServiceProvider, getChannelProvider, getUserProvider, getApiSchedulerProvider, getSettingPrefProvider, getAuthPrefProvider, getTrackerProvider, getCompositeSubscriptionProvider));
    this.provideClipFragmentPresenterImplProvider = DoubleCheck.provider(SearchFragmentModule_ProvideClipFragmentPresenterImplFactory.create(builder.searchFragmentModule, getEventBusProvider, getSearchServiceProvider, getChannelProvider, getUserProvider, getApiSchedulerProvider, getSettingPrefProvider, getAuthPrefProvider, getCompositeSubscriptionProvider, getTrackerProvider));
    // Only the module is needed, so the dialog takes no other dependency from this component.
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(SearchFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.searchFragmentModule));
    this.provideChannelFragmentPresenterImplProvider = DoubleCheck.provider(SearchFragmentModule_ProvideChannelFragmentPresenterImplFactory.create(builder.searchFragmentModule, getEventBusProvider, getAuthPrefProvider, getCompositeSubscriptionProvider, getSearchServiceProvider, getApiSchedulerProvider, getSettingPrefProvider, getUserProvider, getChannelProvider, getTrackerProvider));
    // Only the total presenter uses the search provider.
    this.getSearchProvider = new ApplicationComponentSearchProvider(builder.applicationComponent);
    this.provideTotalFragmentPresenterImplProvider = DoubleCheck.provider(SearchFragmentModule_ProvideTotalFragmentPresenterImplFactory.create(builder.searchFragmentModule, getEventBusProvider, getSearchProvider, getChannelProvider, getUserProvider, getApiSchedulerProvider, getAuthPrefProvider, getTrackerProvider, getCompositeSubscriptionProvider));
  }

  /**
   * Each public inject overload forwards to a private method that fills the fragment's fields in
   * place.
   */
  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @CanIgnoreReturnValue
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    // Comes from the scoped provider, so a second SearchFragment injected by this component gets
    // the same presenter as the first.
    SearchFragment_MembersInjector.injectPresenter(instance, provideSearchFragmentPresenterImplProvider.get());
    SearchFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LiveFragment fragment) {
    injectLiveFragment(fragment);
  }

  @CanIgnoreReturnValue
  private LiveFragment injectLiveFragment(LiveFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    LiveFragment_MembersInjector.injectPresenter(instance, provideLiveFragmentPresenterImplProvider.get());
    LiveFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LiveFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    LiveFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    LiveFragment_MembersInjector.injectLinearLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    LiveFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ClipFragment fragment) {
    injectClipFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ClipFragment injectClipFragment(ClipFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    ClipFragment_MembersInjector.injectPresenter(instance, provideClipFragmentPresenterImplProvider.get());
    ClipFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    ClipFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    ClipFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    ClipFragment_MembersInjector.injectLinearLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    ClipFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ChannelFragment fragment) {
    injectChannelFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ChannelFragment injectChannelFragment(ChannelFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    ChannelFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    ChannelFragment_MembersInjector.injectPresenter(instance, provideChannelFragmentPresenterImplProvider.get());
    ChannelFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    ChannelFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    ChannelFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    ChannelFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TotalFragment fragment) {
    injectTotalFragment(fragment);
  }

  @CanIgnoreReturnValue
  private TotalFragment injectTotalFragment(TotalFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    TotalFragment_MembersInjector.injectPresenter(instance, provideTotalFragmentPresenterImplProvider.get());
    TotalFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    TotalFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    TotalFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    TotalFragment_MembersInjector.injectLinearLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two inputs. Both setters reject null at once, and build rejects any input left
   * unset.
   */
  public static final class Builder {
    public SearchFragmentModule searchFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for a null module, so null
     * never reaches build. A second call replaces the earlier module.
     */
    public Builder searchFragmentModule(SearchFragmentModule searchFragmentModule) {
      this.searchFragmentModule = Preconditions.checkNotNull(searchFragmentModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the stored component later backs every adapter and
     * every inject method.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the missing type. With no module set, the message is
     * com.kakao.playball.ui.search.SearchFragmentModule must be set. The module is checked first,
     * so when both are missing only the module is reported.
     */
    public SearchFragmentComponent build() {
      if (searchFragmentModule == null) {
        throw new IllegalStateException(SearchFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFragmentComponent(this);
    }
  }

  /**
   * Exposes getSearchHistoryDao as a Provider without any cache. Each get() calls the application
   * component again and throws NullPointerException if that returns null.
   */
  private static class ApplicationComponentSearchHistoryDaoProvider implements Provider<SearchHistoryDao> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentSearchHistoryDaoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchHistoryDao get() {
      return Preconditions.checkNotNull(applicationComponent.getSearchHistoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for AuthPref, which feeds the live, clip, channel and total presenter factories.
   */
  private static class ApplicationComponentAuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentAuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The inject methods do not use this adapter; they call getSettingPref on the application
   * component directly.
   */
  private static class ApplicationComponentSettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentSettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its get() returns the ChannelProvider object held by the application component; this adapter
   * only forwards and null-checks it.
   */
  private static class ApplicationComponentChannelProvider implements Provider<ChannelProvider> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentChannelProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factories only; fragments get their tracker from direct getTracker() calls
   * in the inject methods.
   */
  private static class ApplicationComponentTrackerProvider implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentTrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used solely by the total presenter factory, through getSearchProvider.
   */
  private static class ApplicationComponentSearchProvider implements Provider<SearchProvider> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentSearchProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getSearchProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getUserProvider to the live, clip, channel and total presenter factories.
   */
  private static class ApplicationComponentUserProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentUserProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getEventBus; fragments receive their bus from a separate direct call in each inject
   * method.
   */
  private static class ApplicationComponentEventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentEventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getCompositeSubscription, whose return type is CompositeDisposable. Each get() returns
   * whatever object the application component supplies at that moment.
   */
  private static class ApplicationComponentCompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentCompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSearchService to the live, clip and channel presenter factories.
   */
  private static class ApplicationComponentSearchServiceProvider implements Provider<SearchService> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentSearchServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchService get() {
      return Preconditions.checkNotNull(applicationComponent.getSearchService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Scheduler from getApiScheduler to the four result-tab presenter factories. As
   * with the other adapters, a null result throws NullPointerException on get().
   */
  private static class ApplicationComponentApiSchedulerProvider implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentApiSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getApiScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
