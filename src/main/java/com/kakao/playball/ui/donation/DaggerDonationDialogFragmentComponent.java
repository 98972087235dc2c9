/*
 * Builds the dependencies for the donation dialog fragment and writes them into its fields. A
 * Builder collects a DonationDialogFragmentModule and an ApplicationComponent, and both are
 * required. build() passes them to the private constructor, which wires four small adapters that
 * read the donation provider, composite disposable, API scheduler and tracker from the
 * ApplicationComponent. Those adapters feed the module's presenter factory. The presenter and
 * message dialog factories are wrapped in DoubleCheck, so each object exists once per component.
 * inject() then pushes the presenter, the dialog and several application-level objects into the
 * fragment.
 */
package com.kakao.playball.ui.donation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.DonationProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerDonationDialogFragmentComponent implements DonationDialogFragmentComponent {
  /**
   * Memoized through DoubleCheck in initialize, so every get() on one component instance returns
   * the same presenter, and all fragments injected by this component share it.
   */
  public Provider<DonationDialogFragmentPresenterImpl>
      providerDonationDialogFragmentPresenterImpl$app_realReleaseProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * These adapter fields are built once in initialize and passed to the presenter factory; each
   * one queries the ApplicationComponent when its get() is called, not at construction.
   */
  public DonationProviderProvider getDonationProvider;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public ApiSchedulerProvider getApiSchedulerProvider;

  public TrackerProvider getTrackerProvider;

  /**
   * Read directly by injectDonationDialogFragment for the tracker, image loader, crash reporter
   * and layout manager, which bypass the adapters.
   */
  public ApplicationComponent applicationComponent;

  private DaggerDonationDialogFragmentComponent(Builder builder) {
    applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four adapters must exist before the presenter factory below is created, because create()
    // captures these fields as its arguments.
    this.getDonationProvider = new DonationProviderProvider(builder.applicationComponent);

    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);

    this.getApiSchedulerProvider = new ApiSchedulerProvider(builder.applicationComponent);

    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);

    // DoubleCheck.provider defers creation until the first get() and then caches the result, so
    // the four adapters are asked for their values only at that first call.
    this.providerDonationDialogFragmentPresenterImpl$app_realReleaseProvider =
        DoubleCheck.provider(
            DonationDialogFragmentModule_ProviderDonationDialogFragmentPresenterImpl$app_realReleaseFactory
                .create(
                    builder.donationDialogFragmentModule,
                    getDonationProvider,
                    getCompositeSubscriptionProvider,
                    getApiSchedulerProvider,
                    getTrackerProvider));

    // Same lazy, single-instance caching for the message dialog.
    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(
            DonationDialogFragmentModule_ProvidePlayballMessageDialogFactory.create(
                builder.donationDialogFragmentModule));
  }

  @Override
  public void inject(DonationDialogFragment donationDialogFragment) {
    injectDonationDialogFragment(donationDialogFragment);
  }

  @CanIgnoreReturnValue
  private DonationDialogFragment injectDonationDialogFragment(
      DonationDialogFragment instance) {
    // Fields are set in this order. The tracker is fetched twice, once for the base dialog class
    // field and once for the fragment's own field. Each application lookup throws
    // NullPointerException through checkNotNull if the component returns null.
    BaseDialogFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // The first injection creates the presenter, pulling the donation provider, disposable,
    // scheduler and tracker; later injections reuse that instance.
    DonationDialogFragment_MembersInjector.injectPresenter(
        instance, this.providerDonationDialogFragmentPresenterImpl$app_realReleaseProvider.get());
    DonationDialogFragment_MembersInjector.injectImageLoadingDelegator(
        instance, Preconditions.checkNotNull(
            applicationComponent.getImageLoadingDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    DonationDialogFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DonationDialogFragment_MembersInjector.injectPlayballMessageDialog(
        instance, this.providePlayballMessageDialogProvider.get());
    DonationDialogFragment_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(
            applicationComponent.getCrashReporter(),
            "Cannot return null from a non-@Nullable component method"));
    DonationDialogFragment_MembersInjector.injectLayoutManager(
        instance, Preconditions.checkNotNull(
            applicationComponent.getLinearLayoutManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public DonationDialogFragmentModule donationDialogFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with IllegalStateException naming the
     * absent type, rather than later during injection.
     */
    public DonationDialogFragmentComponent build() {
      if (donationDialogFragmentModule == null) {
        throw new IllegalStateException(
            DonationDialogFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDonationDialogFragmentComponent(this);
    }

    public Builder donationDialogFragmentModule(
        DonationDialogFragmentModule donationDialogFragmentModule) {
      // Null is rejected at once, so the checks in build() catch only setters that were never
      // called.
      this.donationDialogFragmentModule =
          Preconditions.checkNotNull(donationDialogFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps ApplicationComponent.getDonationProvider() as a Provider so it can be handed to the
   * presenter factory; get() rejects a null result.
   */
  private static class DonationProviderProvider implements Provider<DonationProvider> {
    public final ApplicationComponent applicationComponent;

    public DonationProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DonationProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getDonationProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the CompositeDisposable from getCompositeSubscription().
   */
  private static class CompositeSubscriptionProvider
      implements Provider<CompositeDisposable> {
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

  /**
   * Same adapter pattern for the API Scheduler.
   */
  private static class ApiSchedulerProvider implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public ApiSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getApiScheduler(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the Tracker; inject() bypasses it and calls getTracker() directly.
   */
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
}
