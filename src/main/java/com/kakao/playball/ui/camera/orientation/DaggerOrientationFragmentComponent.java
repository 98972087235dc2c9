/*
 * Builds the object graph for the orientation fragment and fills its injected fields. The Builder
 * must be given both an OrientationFragmentModule and an ApplicationComponent before build(). The
 * constructor then wraps the module's presenter factory in DoubleCheck, so one presenter instance
 * is shared per component. inject() writes the tracker, presenter, event bus and orientation
 * delegator into the fragment. It takes three of them from the application component and the
 * presenter from that cached provider.
 */
package com.kakao.playball.ui.camera.orientation;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrientationFragmentComponent implements OrientationFragmentComponent {
  public ApplicationComponent applicationComponent;

  public Provider<OrientationFragmentPresenterImpl> providerOrientationFragmentPresenterImplProvider;

  private DaggerOrientationFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory: the first get() calls the module's @Provides method, and
    // later get() calls on this component return that same presenter, which is what the
    // @PerFragment scope needs.
    this.providerOrientationFragmentPresenterImplProvider =
        DoubleCheck.provider(
            OrientationFragmentModule_ProviderOrientationFragmentPresenterImplFactory.create(
                builder.orientationFragmentModule));
  }

  @Override
  public void inject(OrientationFragment orientationFragment) {
    injectOrientationFragment(orientationFragment);
  }

  @CanIgnoreReturnValue
  private OrientationFragment injectOrientationFragment(OrientationFragment instance) {
    // Each application-level value is null-checked before assignment, so a null from
    // ApplicationComponent makes injection fail with a NullPointerException instead of leaving a
    // fragment field null.
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    OrientationFragment_MembersInjector.injectPresenter(
        instance, providerOrientationFragmentPresenterImplProvider.get());
    OrientationFragment_MembersInjector.injectBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    OrientationFragment_MembersInjector.injectOrientationDelegator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getOrientationDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public OrientationFragmentModule orientationFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public OrientationFragmentComponent build() {
      // Both requirements are checked at build time, so leaving out either setter makes build()
      // throw IllegalStateException rather than failing later inside inject().
      Preconditions.checkBuilderRequirement(orientationFragmentModule, OrientationFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOrientationFragmentComponent(this);
    }

    public Builder orientationFragmentModule(
        OrientationFragmentModule orientationFragmentModule) {
      // The setters reject null at once with a NullPointerException, before build() is reached.
      this.orientationFragmentModule = Preconditions.checkNotNull(orientationFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
