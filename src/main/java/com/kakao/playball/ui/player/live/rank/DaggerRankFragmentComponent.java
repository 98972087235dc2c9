/*
 * Builds the rank screen's dependency graph and injects the rank host fragment and its player and
 * fan rank fragments. The Builder must receive both a RankFragmentModule and an
 * ApplicationComponent before build(). The constructor then runs initialize, which wraps
 * ApplicationComponent getters as Provider objects and feeds them into the module's presenter
 * factories. Each presenter factory is wrapped in DoubleCheck, so every presenter is created at
 * most once per component instance. Each inject method sets the base fragment's tracker first,
 * then the subclass fields, taking the presenter from the cached provider.
 */
package com.kakao.playball.ui.player.live.rank;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.DonationProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragment;
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragmentPresenter;
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragment_MembersInjector;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragment;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragmentPresenter;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerRankFragmentComponent implements RankFragmentComponent {
  public Provider<RankFragmentPresenter> provideRankFragmentPresenter$app_realReleaseProvider;

  public Provider<PlayerRankFragmentPresenter>
      providePlayerRankFragmentPresenter$app_realReleaseProvider;

  public Provider<FanRankFragmentPresenter> provideFanRankFragmentPresenter$app_realReleaseProvider;

  public ApplicationComponent applicationComponent;

  public CompositeSubscriptionProvider getCompositeSubscriptionProvider;

  public TrackerProvider getTrackerProvider;

  public ApiSchedulerProvider getApiSchedulerProvider;

  public DonationProviderProvider getDonationProvider;

  private DaggerRankFragmentComponent(Builder builder) {
    // The component is kept because the inject methods call its getters directly instead of going
    // through the provider fields.
    applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The tracker provider is created first because the rank presenter factory below takes it as
    // an argument.
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    // DoubleCheck memoizes the first get() result, so repeated inject(RankFragment) calls on this
    // component receive the same presenter instance.
    this.provideRankFragmentPresenter$app_realReleaseProvider =
        DoubleCheck.provider(
            RankFragmentModule_ProvideRankFragmentPresenter$app_realReleaseFactory.create(
                builder.rankFragmentModule, getTrackerProvider));
    // These three adapters are shared by the player and fan presenter factories below. They are
    // not cached, so every get() asks the ApplicationComponent again.
    this.getDonationProvider = new DonationProviderProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getApiSchedulerProvider = new ApiSchedulerProvider(builder.applicationComponent);
    // The player and fan presenters are built from the same providers but sit behind separate
    // DoubleCheck wrappers, so they are two distinct presenter objects.
    this.providePlayerRankFragmentPresenter$app_realReleaseProvider =
        DoubleCheck.provider(
            RankFragmentModule_ProvidePlayerRankFragmentPresenter$app_realReleaseFactory.create(
                builder.rankFragmentModule,
                getDonationProvider,
                getCompositeSubscriptionProvider,
                getApiSchedulerProvider,
                getTrackerProvider));
    this.provideFanRankFragmentPresenter$app_realReleaseProvider =
        DoubleCheck.provider(
            RankFragmentModule_ProvideFanRankFragmentPresenter$app_realReleaseFactory.create(
                builder.rankFragmentModule,
                getDonationProvider,
                getCompositeSubscriptionProvider,
                getApiSchedulerProvider,
                getTrackerProvider));
  }

  @Override
  public void inject(RankFragment rankFragment) {
    injectRankFragment(rankFragment);
  }

  @Override
  public void inject(PlayerRankFragment playerRankFragment) {
    injectPlayerRankFragment(playerRankFragment);
  }

  @Override
  public void inject(FanRankFragment fanRankFragment) {
    injectFanRankFragment(fanRankFragment);
  }

  @CanIgnoreReturnValue
  private FanRankFragment injectFanRankFragment(FanRankFragment instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
    // ApplicationComponent returns null. The fragment is left partly injected in that case.
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    FanRankFragment_MembersInjector.injectImageLoadingDelegator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getImageLoadingDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    FanRankFragment_MembersInjector.injectLayoutManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getLinearLayoutManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call to get() runs the module's fan presenter method. Later calls return that same
    // presenter.
    FanRankFragment_MembersInjector.injectPresenter(
        instance, provideFanRankFragmentPresenter$app_realReleaseProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlayerRankFragment injectPlayerRankFragment(PlayerRankFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PlayerRankFragment_MembersInjector.injectLayoutManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getLinearLayoutManager(),
            "Cannot return null from a non-@Nullable component method"));
    // PlayerRankFragment receives no image loading delegator, unlike FanRankFragment above.
    PlayerRankFragment_MembersInjector.injectPresenter(
        instance, providePlayerRankFragmentPresenter$app_realReleaseProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RankFragment injectRankFragment(RankFragment instance) {
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the memoized provider, while the TemporaryPref is fetched from the
    // ApplicationComponent on every injection.
    RankFragment_MembersInjector.injectPresenter(
        instance, provideRankFragmentPresenter$app_realReleaseProvider.get());
    RankFragment_MembersInjector.injectTemporaryPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTemporary(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mutable holder for the two inputs. The setters reject null right away, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    public RankFragmentModule rankFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public RankFragmentComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when a
      // setter was never called.
      Preconditions.checkBuilderRequirement(rankFragmentModule, RankFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRankFragmentComponent(this);
    }

    public Builder rankFragmentModule(RankFragmentModule rankFragmentModule) {
      // A null module fails here with a NullPointerException, not later at build().
      this.rankFragmentModule = Preconditions.checkNotNull(rankFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getCompositeSubscription() to a Provider. Each get() re-reads the
   * component and fails on a null result.
   */
  private static class CompositeSubscriptionProvider
      implements Provider<CompositeDisposable> {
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
   * Tracker adapter used by all three presenter factories. Like the other adapters, it does not
   * cache the tracker.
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

  /**
   * Supplies the scheduler handed to the player and fan presenters.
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
   * Supplies the DonationProvider used only by the player and fan presenter factories.
   */
  private static class DonationProviderProvider implements Provider<DonationProvider> {
    public final ApplicationComponent applicationComponent;

    public DonationProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DonationProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDonationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
