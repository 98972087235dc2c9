/*
 * Assembles the dependencies of the alarm settings fragment from an ApplicationComponent and an
 * AlarmSetFragmentModule. The Builder requires both before build. initialize then wraps five
 * ApplicationComponent getters in small Provider classes and hands them, with the module, to the
 * presenter factory; that provider is wrapped in DoubleCheck so each component instance creates at
 * most one presenter. inject writes the tracker, that presenter and SettingPref into the fragment,
 * and fails if the application component returns null.
 */
package com.kakao.playball.ui.setting.alarm;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmSetFragmentComponent implements AlarmSetFragmentComponent {
  /**
   * DoubleCheck caches the first presenter created, so every fragment injected through this
   * component gets the same presenter object.
   */
  public Provider<AlarmSetFragmentPresenterImpl> provideAlarmSetFragmentPresenterImplProvider;

  /**
   * Kept for injectAlarmSetFragment, which reads the tracker and SettingPref directly from it
   * rather than through the provider fields.
   */
  public ApplicationComponent applicationComponent;

  public SettingPrefProvider getSettingPrefProvider;

  public AuthPrefProvider getAuthPrefProvider;

  public TemporaryPrefProvider getTemporaryProvider;

  public PushApiProviderProvider getPushApiProvider;

  public TrackerProvider getTrackerProvider;

  /**
   * The application component is copied before initialize, which reads it from the builder again;
   * both refer to the same object.
   */
  private DaggerAlarmSetFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is fetched here: the providers only hold the component, and the presenter is first
   * built when provideAlarmSetFragmentPresenterImplProvider.get() is called.
   */
  private void initialize(final Builder builder) {
    this.getSettingPrefProvider = new SettingPrefProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getTemporaryProvider = new TemporaryPrefProvider(builder.applicationComponent);
    this.getPushApiProvider = new PushApiProviderProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    this.provideAlarmSetFragmentPresenterImplProvider =
        DoubleCheck.provider(
            AlarmSetFragmentModule_ProvideAlarmSetFragmentPresenterImplFactory.create(
                builder.alarmSetFragmentModule,
                getSettingPrefProvider,
                getAuthPrefProvider,
                getTemporaryProvider,
                getPushApiProvider,
                getTrackerProvider));
  }

  @Override
  public void inject(AlarmSetFragment fragment) {
    injectAlarmSetFragment(fragment);
  }

  /**
   * Returns the instance it was given; inject ignores the result, which CanIgnoreReturnValue marks
   * as allowed.
   */
  @CanIgnoreReturnValue
  private AlarmSetFragment injectAlarmSetFragment(AlarmSetFragment instance) {
    // checkNotNull throws NullPointerException with this message if the application component
    // returns a null tracker.
    BaseFragment_MembersInjector.injectTracker(instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // Repeated inject calls on one component all receive the cached presenter from the DoubleCheck
    // provider.
    AlarmSetFragment_MembersInjector.injectPresenter(instance, provideAlarmSetFragmentPresenterImplProvider.get());
    AlarmSetFragment_MembersInjector.injectSettingPref(instance,
        Preconditions.checkNotNull(
            applicationComponent.getSettingPref(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AlarmSetFragmentModule alarmSetFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called, so a component is never built with a null module or application
     * component.
     */
    public AlarmSetFragmentComponent build() {
      Preconditions.checkBuilderRequirement(alarmSetFragmentModule, AlarmSetFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAlarmSetFragmentComponent(this);
    }

    public Builder alarmSetFragmentModule(AlarmSetFragmentModule alarmSetFragmentModule) {
      // Null is rejected here with NullPointerException, before build can run.
      this.alarmSetFragmentModule = Preconditions.checkNotNull(alarmSetFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls the application component on every get() and caches nothing itself, so whether instances
   * are shared is up to the application component.
   */
  private static class SettingPrefProvider implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      // A null SettingPref from the application component becomes a NullPointerException at the
      // point of use, not at component creation.
      return Preconditions.checkNotNull(
          applicationComponent.getSettingPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same non-caching pattern as SettingPrefProvider, for AuthPref.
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
   * Same pattern, reading the application component's getTemporary method.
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
   * Same pattern, for the push API client the presenter sends all its requests through.
   */
  private static class PushApiProviderProvider implements Provider<PushApiProvider> {
    public final ApplicationComponent applicationComponent;

    public PushApiProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PushApiProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPushApiProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the others; injectAlarmSetFragment does not use this provider and reads the
   * tracker from the component directly.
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
