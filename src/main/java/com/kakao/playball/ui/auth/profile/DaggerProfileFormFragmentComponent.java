/*
 * Builds the dependencies of a ProfileFormEditFragment from two sources: getters of an
 * ApplicationComponent, and factories of a ProfileFormFragmentModule. The Builder must receive
 * both before build() creates the component. The constructor then calls initialize(), which wraps
 * each application getter in a small Provider adapter. It also wraps each module factory in
 * DoubleCheck, so the presenter and both dialogs are made once per component instance. inject()
 * then assigns six members to the fragment in a fixed order. Any application getter that returns
 * null fails with a NullPointerException at the moment it is read.
 */
package com.kakao.playball.ui.auth.profile;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerProfileFormFragmentComponent implements ProfileFormFragmentComponent {
  /**
   * Read directly during injection for the tracker, image loading delegator and crash reporter, so
   * these three are fetched again on every inject call rather than cached.
   */
  public ApplicationComponent applicationComponent;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus
      getEventBusProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getAuthPref
      getAuthPrefProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider
      getUserProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getVarProvider
      getVarProvider;

  public com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription
      getCompositeSubscriptionProvider;

  public Provider<ProfileFormEditFragmentPresenterImpl>
      provideProfileFormEditFragmentPresenterImplProvider;

  public Provider<LoadingDialog> provideLoadingDialogProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * Only Builder.build() calls this, after it has checked that both builder fields are non-null.
   */
  private DaggerProfileFormFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the five adapter providers must be assigned before the presenter factory is
   * created, because that factory receives the provider fields themselves and would otherwise
   * capture nulls.
   */
  private void initialize(final Builder builder) {

    this.getEventBusProvider =
        new com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus(
            builder.applicationComponent);

    this.getAuthPrefProvider =
        new com_kakao_playball_internal_di_component_ApplicationComponent_getAuthPref(
            builder.applicationComponent);

    this.getUserProvider =
        new com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider(
            builder.applicationComponent);

    this.getVarProvider =
        new com_kakao_playball_internal_di_component_ApplicationComponent_getVarProvider(
            builder.applicationComponent);

    this.getCompositeSubscriptionProvider =
        new com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription(
            builder.applicationComponent);

    // The factory gets providers, not values, so the bus, auth preferences, user, var provider and
    // composite disposable are pulled from the application component only when the presenter is
    // first built. DoubleCheck then returns that same presenter on every later get().
    this.provideProfileFormEditFragmentPresenterImplProvider =
        DoubleCheck.provider(
            ProfileFormFragmentModule_ProvideProfileFormEditFragmentPresenterImplFactory.create(
                builder.profileFormFragmentModule,
                getEventBusProvider,
                getAuthPrefProvider,
                getUserProvider,
                getVarProvider,
                getCompositeSubscriptionProvider));

    // Memoized like the presenter, so two fragments injected by the same component instance share
    // one LoadingDialog and one PlayballMessageDialog.
    this.provideLoadingDialogProvider =
        DoubleCheck.provider(
            ProfileFormFragmentModule_ProvideLoadingDialogFactory.create(
                builder.profileFormFragmentModule));

    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(
            ProfileFormFragmentModule_ProvidePlayballMessageDialogFactory.create(
                builder.profileFormFragmentModule));
  }

  @Override
  public void inject(ProfileFormEditFragment profileFormEditFragment) {
    // The returned instance is discarded here; it exists only so the helper can be chained.
    injectProfileFormEditFragment(profileFormEditFragment);
  }

  @CanIgnoreReturnValue
  private ProfileFormEditFragment injectProfileFormEditFragment(
      ProfileFormEditFragment instance) {
    // The BaseFragment member is set first, then the fragment's own members. A null tracker from
    // the application component throws before any other field is assigned.
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() on this DoubleCheck runs the module factory; every later call, including for
    // another fragment, returns the cached presenter.
    ProfileFormEditFragment_MembersInjector.injectPresenter(
        instance, provideProfileFormEditFragmentPresenterImplProvider.get());
    ProfileFormEditFragment_MembersInjector.injectLoadingDialog(
        instance, provideLoadingDialogProvider.get());
    // Passed straight through from the application component on each injection, not memoized by
    // this component.
    ProfileFormEditFragment_MembersInjector.injectImageLoadingDelegator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getImageLoadingDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileFormEditFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getCrashReporter(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileFormEditFragment_MembersInjector.injectMessageDialog(
        instance, providePlayballMessageDialogProvider.get());
    return instance;
  }

  /**
   * Adapts one ApplicationComponent getter to the Provider interface. Each get() calls the getter
   * again with no caching; DoubleCheck adds caching only where a module factory is wrapped.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription
      implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getCompositeSubscription(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // checkNotNull throws a NullPointerException carrying this message if the getter returns
      // null, instead of handing null to the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeSubscription(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the VarProvider getter.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getVarProvider
      implements Provider<VarProvider> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getVarProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VarProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getVarProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the UserProvider getter.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider
      implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getUserProvider(
        ApplicationComponent applicationComponent) {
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
   * Same pass-through pattern, for the AuthPref getter.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getAuthPref
      implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getAuthPref(
        ApplicationComponent applicationComponent) {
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
   * Same pass-through pattern, for the event Bus getter.
   */
  private static class com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus
      implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public com_kakao_playball_internal_di_component_ApplicationComponent_getEventBus(
        ApplicationComponent applicationComponent) {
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
   * Collects the two required inputs. Each setter rejects null at once, and build() rejects a
   * field that was never set. For example, setting only applicationComponent and calling build()
   * throws an IllegalStateException naming ProfileFormFragmentModule.
   */
  public static final class Builder {
    public ProfileFormFragmentModule profileFormFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public ProfileFormFragmentComponent build() {
      // The module is checked first, so when both fields are missing the error names the module.
      if (profileFormFragmentModule == null) {
        throw new IllegalStateException(
            ProfileFormFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a fresh component with its own DoubleCheck caches. Two builds from the
      // same Builder therefore give separate presenters and dialogs.
      return new DaggerProfileFormFragmentComponent(this);
    }

    public Builder profileFormFragmentModule(ProfileFormFragmentModule profileFormFragmentModule) {
      // Passing null here fails with a NullPointerException at set time, not an
      // IllegalStateException later in build().
      this.profileFormFragmentModule =
          Preconditions.checkNotNull(profileFormFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same eager null rejection as the module setter; returning this allows the calls to be
      // chained before build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

}
