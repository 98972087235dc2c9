/*
 * Builds SettingActivity's dependencies. A Builder takes the activity module and the application
 * component, initialize wires one provider per application-level object into the presenter
 * factory, and inject fills the activity's fields. The presenter and both dialogs are wrapped in
 * DoubleCheck, so each component instance creates them once and hands the same objects to every
 * inject call. Every other value is read from the application component on each request, and a
 * null result becomes a NullPointerException. build must succeed before inject, and initialize
 * runs inside the constructor, so all providers exist before any injection.
 */
package com.kakao.playball.ui.setting;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.utils.AppDestroyTime;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSettingActivityComponent implements SettingActivityComponent {
  /**
   * Kept for injectSettingActivity, which reads the tracker, Kakao SDK, request provider, debug
   * preference and temporary preference straight from it rather than through the provider fields.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Each of these twelve fields wraps the application component and is passed only to the
   * presenter factory in initialize; none of them caches its value.
   */
  public VarProviderProvider getVarProvider;

  public NoticeProviderProvider getNoticeProvider;

  public SettingPrefProvider getSettingPrefProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public TemporaryPrefProvider getTemporaryProvider;

  public EventBusProvider getEventBusProvider;

  public UserProviderProvider getUserProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public KakaoOpenSDKProvider getKakaoOpenSDKProvider;

  public PushApiProviderProvider getPushApiProvider;

  public TrackerProvider getTrackerProvider;

  public AppDestroyTimeProvider getAppDestroyTimeProvider;

  /**
   * Memoized per component: the first get runs the module's presenter method, and later calls
   * return that same presenter.
   */
  public Provider<SettingActivityPresenterImpl> provideSettingActivityPresenterImplProvider;

  public Provider<LoadingDialog> provideLoadingDialogProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are non-null.
   */
  private DaggerSettingActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // Runs after the field assignment, though initialize reads the builder rather than this field.
    initialize(builder);
  }

  /**
   * Starting point for construction: call both setters, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the twelve delegating providers are created first because the presenter factory
   * receives them as arguments, while the two dialog providers depend only on the module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getVarProvider = new VarProviderProvider(builder.applicationComponent);
    this.getNoticeProvider = new NoticeProviderProvider(builder.applicationComponent);
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getTemporaryProvider = new TemporaryPrefProvider(builder.applicationComponent);
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getKakaoOpenSDKProvider = new KakaoOpenSDKProvider(builder.applicationComponent);
    this.getPushApiProvider = new PushApiProviderProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    this.getAppDestroyTimeProvider = new AppDestroyTimeProvider(builder.applicationComponent);
    // DoubleCheck turns the factory into a lazy singleton for this component, so the
    // application-level objects are fetched only when the presenter is first requested, which in
    // this class happens in injectSettingActivity.
    this.provideSettingActivityPresenterImplProvider = DoubleCheck
        .provider(SettingActivityModule_ProvideSettingActivityPresenterImplFactory
            .create(builder.settingActivityModule, getVarProvider, getNoticeProvider,
                getSettingPrefProvider, getAuthPrefProvider, getTemporaryProvider,
                getEventBusProvider, getUserProvider, getCompositeSubscriptionProvider,
                getKakaoOpenSDKProvider, getPushApiProvider, getTrackerProvider,
                getAppDestroyTimeProvider));
    // Each dialog is also memoized, so repeated injections reuse one LoadingDialog and one
    // PlayballMessageDialog built from the module's activity.
    this.provideLoadingDialogProvider = DoubleCheck.provider(
        SettingActivityModule_ProvideLoadingDialogFactory.create(builder.settingActivityModule));
    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(SettingActivityModule_ProvidePlayballMessageDialogFactory
            .create(builder.settingActivityModule));
  }

  /**
   * Fills the base-class fields first, then the SettingActivity fields, and returns the same
   * instance; the result may be ignored, as inject does.
   */
  @CanIgnoreReturnValue
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Each application-level value is checked for null at injection time, so a missing binding
    // fails here with NullPointerException rather than later inside the activity.
    BaseActivity_MembersInjector.injectTracker(instance,
        Preconditions.checkNotNull(applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance,
        Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance,
        Preconditions.checkNotNull(applicationComponent.getSimpleRequestProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // For example, injecting two activities with one component gives both the same presenter,
    // because the provider was wrapped in DoubleCheck.
    SettingActivity_MembersInjector.injectPresenter(instance,
        provideSettingActivityPresenterImplProvider.get());
    SettingActivity_MembersInjector.injectLoadingDialog(instance,
        provideLoadingDialogProvider.get());
    SettingActivity_MembersInjector.injectPlayballMessageDialog(instance,
        providePlayballMessageDialogProvider.get());
    // The tracker is set on both the base class and SettingActivity, each from its own getTracker
    // call.
    SettingActivity_MembersInjector.injectTracker(instance,
        Preconditions.checkNotNull(applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SettingActivity_MembersInjector.injectDebugPref(instance,
        Preconditions.checkNotNull(applicationComponent.getDebugPref(),
            "Cannot return null from a non-@Nullable component method"));
    // Injected from getTemporary directly rather than from a memoized provider, so it is read
    // again on every inject call.
    SettingActivity_MembersInjector.injectTemporaryPref(instance,
        Preconditions.checkNotNull(applicationComponent.getTemporary(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Entry point used by the activity; it only delegates, so all injection rules live in
   * injectSettingActivity.
   */
  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    /**
     * Must be set before build; it is handed to the three module factories in initialize.
     */
    public SettingActivityModule settingActivityModule;

    /**
     * Stored on the component and wrapped by every delegating provider.
     */
    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder settingActivityModule(SettingActivityModule settingActivityModule) {
      // Passing null throws NullPointerException here instead of waiting for build.
      this.settingActivityModule = Preconditions.checkNotNull(settingActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped; each
     * call returns a new component with its own singletons.
     */
    public SettingActivityComponent build() {
      Preconditions.checkBuilderRequirement(settingActivityModule, SettingActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingActivityComponent(this);
    }
  }

  /**
   * The twelve nested classes below share one pattern: get asks the application component every
   * time and throws NullPointerException with the given message if it returns null.
   */
  private static class VarProviderProvider implements Provider<VarProvider> {
    public final ApplicationComponent applicationComponent;

    public VarProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VarProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getVarProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NoticeProviderProvider implements Provider<NoticeProvider> {
    public final ApplicationComponent applicationComponent;

    public NoticeProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NoticeProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getNoticeProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(applicationComponent.getSettingPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getTemporary on the application component, the same source injectSettingActivity uses
   * for the temporary preference field.
   */
  private static class TemporaryPrefProvider implements Provider<TemporaryPref> {
    public final ApplicationComponent applicationComponent;

    public TemporaryPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemporaryPref get() {
      return Preconditions.checkNotNull(applicationComponent.getTemporary(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Otto Bus that the presenter receives as its eventBus argument.
   */
  private static class EventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns whatever getCompositeSubscription yields; no new CompositeDisposable is created here
   * for the activity.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class KakaoOpenSDKProvider implements Provider<KakaoOpenSDK> {
    public final ApplicationComponent applicationComponent;

    public KakaoOpenSDKProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KakaoOpenSDK get() {
      return Preconditions.checkNotNull(applicationComponent.getKakaoOpenSDK(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PushApiProviderProvider implements Provider<PushApiProvider> {
    public final ApplicationComponent applicationComponent;

    public PushApiProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PushApiProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getPushApiProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerProvider implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the delegates; like the others it holds no cached value, so memoization comes only
   * from the DoubleCheck providers above.
   */
  private static class AppDestroyTimeProvider implements Provider<AppDestroyTime> {
    public final ApplicationComponent applicationComponent;

    public AppDestroyTimeProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppDestroyTime get() {
      return Preconditions.checkNotNull(applicationComponent.getAppDestroyTime(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
