/*
 * Builds and holds the dependency graph that fills a MyFragment. A Builder collects a
 * MyFragmentModule and an ApplicationComponent, and build() rejects either one missing.
 * initialize() creates ten adapter providers, each forwarding to one application-component getter.
 * These are handed to the presenter factory, and the presenter and the message dialog are each
 * wrapped so that one instance exists per component. inject() sets the tracker, then the
 * presenter, the image loading delegator and the dialog. A null from the application component or
 * a module method ends with a NullPointerException.
 */
package com.kakao.playball.ui.my;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMyFragmentComponent implements MyFragmentComponent {
  /**
   * Cached presenter provider. The presenter is created on the first inject() and reused by later
   * inject() calls on the same component.
   */
  public Provider<MyFragmentPresenterImpl> provideMyFragmentPresenterImplProvider;

  /**
   * Cached dialog provider, so every fragment injected by this component receives the same
   * PlayballMessageDialog instance.
   */
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  public ApplicationComponent applicationComponent;

  public EventBusProvider getEventBusProvider;

  public TemporaryPrefProvider getTemporaryProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public UserProviderProvider getUserProvider;

  public CookieProviderProvider getCookieProvider;

  public NoticeProviderProvider getNoticeProvider;

  public ApiSchedulerProvider getApiSchedulerProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public TrackerProvider getTrackerProvider;

  private DaggerMyFragmentComponent(Builder builder) {
    // Kept as a field because injectMyFragment() reads the tracker and image loading delegator
    // from it directly, not through the adapters.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters must be created before the factory call below. The factory is handed the field
   * values as they are at that moment, so moving these lines after it would pass nulls.
   */
  private void initialize(final Builder builder) {
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getTemporaryProvider = new TemporaryPrefProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getCookieProvider = new CookieProviderProvider(builder.applicationComponent);
    this.getNoticeProvider = new NoticeProviderProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new ApiSchedulerProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    // DoubleCheck means none of the ten adapters is consulted until the presenter is first
    // requested, and then only once for this component.
    this.provideMyFragmentPresenterImplProvider =
        DoubleCheck.provider(
            MyFragmentModule_ProvideMyFragmentPresenterImplFactory.create(
                builder.myFragmentModule,
                getEventBusProvider,
                getTemporaryProvider,
                getAuthPrefProvider,
                getSettingPrefProvider,
                getUserProvider,
                getCookieProvider,
                getNoticeProvider,
                getApiSchedulerProvider,
                getCompositeSubscriptionProvider,
                getTrackerProvider));
    // This factory takes only the module, since the dialog is built from the module's own state.
    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(
            MyFragmentModule_ProvidePlayballMessageDialogFactory.create(
                builder.myFragmentModule));
  }

  @CanIgnoreReturnValue
  private MyFragment injectMyFragment(MyFragment instance) {
    // The tracker is fetched directly here, separately from the TrackerProvider adapter that feeds
    // the presenter, so the fragment and presenter each ask the application component for it.
    Tracker tracker = applicationComponent.getTracker();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    BaseFragment_MembersInjector.injectTracker(instance, tracker);
    // The first call builds the presenter, pulling every dependency through the adapters created
    // in initialize().
    MyFragment_MembersInjector.injectPresenter(
        instance, provideMyFragmentPresenterImplProvider.get());
    // Read fresh on each inject() call and null-checked before being set on the fragment.
    ImageLoadingDelegator imageLoadingDelegator = applicationComponent.getImageLoadingDelegator();
    Preconditions.checkNotNull(
        imageLoadingDelegator, "Cannot return null from a non-@Nullable component method");
    MyFragment_MembersInjector.injectImageLoadingDelegator(instance, imageLoadingDelegator);
    // Injected last; the cached provider hands back the one dialog instance held by this
    // component.
    MyFragment_MembersInjector.injectPlayballMessageDialog(
        instance, providePlayballMessageDialogProvider.get());
    return instance;
  }

  @Override
  public void inject(MyFragment fragment) {
    injectMyFragment(fragment);
  }

  public static final class Builder {
    public MyFragmentModule myFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the application component, so when both are missing the reported
     * error names the module.
     */
    public MyFragmentComponent build() {
      if (myFragmentModule == null) {
        throw new IllegalStateException(
            MyFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFragmentComponent(this);
    }

    /**
     * Rejects null at once and returns the builder for chaining.
     */
    public Builder myFragmentModule(MyFragmentModule myFragmentModule) {
      this.myFragmentModule = Preconditions.checkNotNull(myFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards to the application component on every get() without caching. A null result raises a
   * NullPointerException with the message shown.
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
   * Adapter for TemporaryPref, calling the application component's getTemporary() on each get().
   */
  private static class TemporaryPrefProvider implements Provider<TemporaryPref> {
    public final ApplicationComponent applicationComponent;

    public TemporaryPrefProvider(ApplicationComponent applicationComponent) {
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
   * Adapter for AuthPref. Like the other adapters here, its only consumer is the cached presenter
   * factory.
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

  /**
   * Adapter for SettingPref with the same forwarding and null check as the others.
   */
  private static class SettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSettingPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter exposing the application component's UserProvider as a javax.inject Provider.
   */
  private static class UserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for CookieProvider. A null from the application component is rejected with a
   * NullPointerException.
   */
  private static class CookieProviderProvider implements Provider<CookieProvider> {
    public final ApplicationComponent applicationComponent;

    public CookieProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CookieProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCookieProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for NoticeProvider, forwarding on each get().
   */
  private static class NoticeProviderProvider implements Provider<NoticeProvider> {
    public final ApplicationComponent applicationComponent;

    public NoticeProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NoticeProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNoticeProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxJava Scheduler the application component exposes through getApiScheduler().
   */
  private static class ApiSchedulerProvider implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public ApiSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          applicationComponent.getApiScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CompositeDisposable returned by getCompositeSubscription(). Because the presenter
   * is cached, only one is fetched per component.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeSubscription(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Tracker adapter used only for the presenter; the fragment's own tracker is fetched in
   * injectMyFragment().
   */
  private static class TrackerProvider implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.getTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
