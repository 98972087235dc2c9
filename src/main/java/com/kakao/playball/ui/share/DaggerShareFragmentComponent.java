/*
 * Builds the share dialog's dependencies from a ShareFragmentModule and an ApplicationComponent,
 * then fills a ShareFragment's injected fields. The Builder requires both parts before build.
 * initialize wraps the application component's tracker in a provider and passes it, with the
 * module, to the presenter factory. DoubleCheck caches the result, so one component instance hands
 * out a single presenter. inject sets the tracker into the base dialog field and into the
 * fragment's own field, and sets the cached presenter in between.
 */
package com.kakao.playball.ui.share;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareFragmentComponent implements ShareFragmentComponent {
  public ApplicationComponent applicationComponent;

  /**
   * Provider view of the application component's tracker, passed to the presenter factory so the
   * tracker is fetched only when a presenter is actually built.
   */
  public ApplicationComponentTrackerProvider getTrackerProvider;

  public Provider<ShareFragmentPresenterImpl>
      provideShareFragmentPresenterImpl$app_realReleaseProvider;

  private DaggerShareFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.getTrackerProvider = new ApplicationComponentTrackerProvider(builder.applicationComponent);
    // DoubleCheck memoizes the factory, so repeated get calls on this component return the same
    // presenter. ShareFragment.injectComponent builds a new component each time, and so gets a new
    // presenter.
    this.provideShareFragmentPresenterImpl$app_realReleaseProvider =
        DoubleCheck.provider(
            ShareFragmentModule_ProvideShareFragmentPresenterImpl$app_realReleaseFactory.create(
                builder.shareFragmentModule, getTrackerProvider));
  }

  @Override
  public void inject(ShareFragment shareFragment) {
    injectShareFragment(shareFragment);
  }

  @CanIgnoreReturnValue
  private ShareFragment injectShareFragment(ShareFragment instance) {
    // The tracker is read from the application component twice, once for the base class field and
    // once for ShareFragment's own field. A null tracker throws NullPointerException with this
    // message instead of being injected.
    BaseDialogFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    ShareFragment_MembersInjector.injectPresenter(
        instance, provideShareFragmentPresenterImpl$app_realReleaseProvider.get());
    ShareFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class ApplicationComponentTrackerProvider implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public ApplicationComponentTrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.getTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    public ShareFragmentModule shareFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public ShareFragmentComponent build() {
      // A missing module or application component makes build throw IllegalStateException here,
      // not later during injection.
      Preconditions.checkBuilderRequirement(shareFragmentModule, ShareFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerShareFragmentComponent(this);
    }

    public Builder shareFragmentModule(ShareFragmentModule shareFragmentModule) {
      this.shareFragmentModule = Preconditions.checkNotNull(shareFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
