/*
 * Injects the dependencies of a PlayerLiveChannelFragment using Dagger. A Builder collects an
 * ApplicationComponent and a PlayerLiveChannelFragmentModule, and build() refuses to continue if
 * either is missing. The constructor then calls initialize, which chains small adapter providers
 * that read shared objects from the ApplicationComponent into module factories for the presenter
 * and the message dialog. Those two are wrapped in DoubleCheck, so each component instance creates
 * them at most once. inject fills the fragment's fields, setting the base-fragment tracker before
 * the fragment's own fields.
 */
package com.kakao.playball.ui.player.live.channel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPlayerLiveChannelFragmentComponent implements PlayerLiveChannelFragmentComponent {
  /**
   * Used directly by injectPlayerLiveChannelFragment for single lookups; each adapter provider
   * also keeps its own reference to this same component.
   */
  private ApplicationComponent applicationComponent;

  /**
   * This provider and the five adapter fields below it exist only to feed the presenter factory in
   * initialize.
   */
  private Provider<CompositeDisposable> getCompositeSubscriptionProvider;

  private Provider<ChannelProvider> getChannelProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<Bus> getEventBusProvider;

  private Provider<AuthPref> getAuthPrefProvider;

  private Provider<Tracker> getTrackerProvider;

  /**
   * DoubleCheck caches the first presenter built, so every fragment injected through this
   * component instance receives that same presenter object.
   */
  private Provider<PlayerLiveChannelFragmentPresenter> providePlayerLiveChannelFragmentPresenterProvider;

  /**
   * Also cached per component instance; its factory takes only the module, not any
   * application-level dependency.
   */
  private Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  /**
   * Only reached from Builder.build, which has already checked that both builder fields are
   * non-null.
   */
  private DaggerPlayerLiveChannelFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapter providers must be assigned before the factory calls below, because those calls
    // receive them as arguments.
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionProvider(builder.applicationComponent);
    this.getChannelProvider = new ChannelProviderProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getTrackerProvider = new TrackerProvider(builder.applicationComponent);
    // Arguments are passed in the factory's parameter order. Building the provider does not create
    // the presenter; creation happens on the first get().
    this.providePlayerLiveChannelFragmentPresenterProvider = DoubleCheck.provider(PlayerLiveChannelFragmentModule_ProvidePlayerLiveChannelFragmentPresenterFactory.create(builder.playerLiveChannelFragmentModule, getCompositeSubscriptionProvider, getChannelProvider, getUserProvider, getEventBusProvider, getAuthPrefProvider, getTrackerProvider));
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(PlayerLiveChannelFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.playerLiveChannelFragmentModule));
  }

  /**
   * Returns the same instance it received, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private PlayerLiveChannelFragment injectPlayerLiveChannelFragment(PlayerLiveChannelFragment instance) {
    // Each application-component getter is null-checked. A null result throws NullPointerException
    // with the given message, leaving the fragment partly injected.
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveChannelFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveChannelFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveChannelFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(applicationComponent.getLinearLayoutManager(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveChannelFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    // The first call runs the presenter factory, which in turn calls get() on each adapter
    // provider; later calls return the cached presenter.
    PlayerLiveChannelFragment_MembersInjector.injectPresenter(instance, providePlayerLiveChannelFragmentPresenterProvider.get());
    PlayerLiveChannelFragment_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveChannelFragment_MembersInjector.injectAuthPref(instance, Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    // The TemporaryPref field is filled from the component method named getTemporary.
    PlayerLiveChannelFragment_MembersInjector.injectTemporaryPref(instance, Preconditions.checkNotNull(applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method"));
    // Like the presenter, the dialog is shared by all fragments injected through this component
    // instance.
    PlayerLiveChannelFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    return instance;
  }

  @Override
  public void inject(PlayerLiveChannelFragment playerLiveChannelFragment) {
    injectPlayerLiveChannelFragment(playerLiveChannelFragment);
  }

  /**
   * Both setters must be called before build(), in any order; calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private PlayerLiveChannelFragmentModule playerLiveChannelFragmentModule;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. The module is
     * checked first, so when both are missing the message names the module.
     */
    public PlayerLiveChannelFragmentComponent build() {
      Preconditions.checkBuilderRequirement(playerLiveChannelFragmentModule, PlayerLiveChannelFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerLiveChannelFragmentComponent(this);
    }

    /**
     * A null argument fails here immediately with NullPointerException, rather than later at
     * build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder playerLiveChannelFragmentModule(PlayerLiveChannelFragmentModule playerLiveChannelFragmentModule) {
      this.playerLiveChannelFragmentModule = Preconditions.checkNotNull(playerLiveChannelFragmentModule);
      return this;
    }
  }

  /**
   * Nothing is cached: every get() asks the application component again, so whether repeated calls
   * return the same object depends on that component.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // A null from the application component becomes a NullPointerException at the moment the
      // presenter factory asks for this value.
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern as the adapter above, for ChannelProvider.
   */
  private static class ChannelProviderProvider implements Provider<ChannelProvider> {
    private final ApplicationComponent applicationComponent;

    ChannelProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getChannelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern, for UserProvider.
   */
  private static class UserProviderProvider implements Provider<UserProvider> {
    private final ApplicationComponent applicationComponent;

    UserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern, for the event Bus. injectPlayerLiveChannelFragment reads
   * the Bus through its own direct call instead of using this provider.
   */
  private static class EventBusProvider implements Provider<Bus> {
    private final ApplicationComponent applicationComponent;

    EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern, for AuthPref, which the fragment also receives through a
   * separate direct call.
   */
  private static class AuthPrefProvider implements Provider<AuthPref> {
    private final ApplicationComponent applicationComponent;

    AuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern, for Tracker. The presenter gets its Tracker through this
   * provider, while the fragment gets one through a direct component call.
   */
  private static class TrackerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
