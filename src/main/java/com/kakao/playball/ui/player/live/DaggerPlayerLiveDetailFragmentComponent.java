/*
 * Assembles the live detail fragment's dependencies with Dagger. Builder collects a
 * PlayerLiveDetailFragmentModule and an ApplicationComponent, and build creates the component.
 * initialize turns each needed ApplicationComponent getter into a Provider and feeds those into
 * the module's presenter and dialog factories. inject then writes the tracker, presenter, dialog,
 * Gson and image loading delegator into the fragment. The presenter and dialog are cached per
 * component, while the other dependencies are fetched from the ApplicationComponent each time they
 * are requested.
 */
package com.kakao.playball.ui.player.live;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPlayerLiveDetailFragmentComponent implements PlayerLiveDetailFragmentComponent {
  /**
   * Kept so inject can read the tracker, Gson and image loading delegator directly rather than
   * through a Provider.
   */
  public ApplicationComponent applicationComponent;

  public Provider<Bus> getEventBusProvider;

  public Provider<Chat> getChatProvider;

  public Provider<UserProvider> getUserProvider;

  public Provider<AuthPref> getAuthPrefProvider;

  public Provider<CompositeDisposable> getCompositeSubscriptionProvider;

  /**
   * Both are wrapped in DoubleCheck, so the first get() builds the object, and later calls,
   * including later inject calls, return that same instance.
   */
  public Provider<PlayerLiveDetailFragmentPresenter> provideLiveDetailFragmentPresenterProvider;

  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  private DaggerPlayerLiveDetailFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);

  }

  /**
   * Entry point; set both the module and the application component before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five adapter providers must exist before the presenter factory is created, since it
   * receives them as arguments; each one calls its ApplicationComponent getter only when get() is
   * invoked.
   */
  private void initialize(final Builder builder) {
    this.getEventBusProvider = new EventBusProvider(builder.applicationComponent);
    this.getChatProvider = new ChatProvider(builder.applicationComponent);
    this.getUserProvider = new UserProviderProvider(builder.applicationComponent);
    this.getAuthPrefProvider = new AuthPrefProvider(builder.applicationComponent);
    this.getCompositeSubscriptionProvider = new CompositeSubscriptionProvider(builder.applicationComponent);
    this.provideLiveDetailFragmentPresenterProvider = DoubleCheck.provider(PlayerLiveDetailFragmentModule_ProvideLiveDetailFragmentPresenterFactory.create(builder.playerLiveDetailFragmentModule, getEventBusProvider, getChatProvider, getUserProvider, getAuthPrefProvider, getCompositeSubscriptionProvider));
    this.providePlayballMessageDialogProvider = DoubleCheck.provider(PlayerLiveDetailFragmentModule_ProvidePlayballMessageDialogFactory.create(builder.playerLiveDetailFragmentModule));
  }

  @CanIgnoreReturnValue
  private PlayerLiveDetailFragment injectPlayerLiveDetailFragment(PlayerLiveDetailFragment instance) {
    // Base fragment members go in first, then the fragment's own; the tracker is fetched and
    // null-checked separately for each of the two fields.
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    // Calling get() here builds the presenter on the first inject only; a second fragment injected
    // by this component shares it.
    PlayerLiveDetailFragment_MembersInjector.injectPresenter(instance, provideLiveDetailFragmentPresenterProvider.get());
    PlayerLiveDetailFragment_MembersInjector.injectPlayballMessageDialog(instance, providePlayballMessageDialogProvider.get());
    PlayerLiveDetailFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    // A null from any component getter throws NullPointerException with this message instead of
    // injecting null.
    PlayerLiveDetailFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveDetailFragment_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PlayerLiveDetailFragment LiveDetailFragment) {
    injectPlayerLiveDetailFragment(LiveDetailFragment);
  }

  public static final class Builder {
    public PlayerLiveDetailFragmentModule playerLiveDetailFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException naming its
     * class; passing null to a setter fails earlier, in checkNotNull.
     */
    public PlayerLiveDetailFragmentComponent build() {
      if (playerLiveDetailFragmentModule == null) {
        throw new IllegalStateException(PlayerLiveDetailFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerLiveDetailFragmentComponent(this);
    }

    public Builder playerLiveDetailFragmentModule(PlayerLiveDetailFragmentModule playerLiveDetailFragmentModule) {
      this.playerLiveDetailFragmentModule = Preconditions.checkNotNull(playerLiveDetailFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each nested provider wraps one ApplicationComponent getter, calling it on every get() and
   * rejecting null; none of them caches the result.
   */
  private static class AuthPrefProvider implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatProvider implements Provider<Chat> {
    public final ApplicationComponent applicationComponent;

    public ChatProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Chat get() {
      return Preconditions.checkNotNull(applicationComponent.getChat(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The CompositeDisposable handed to the presenter factory comes from getCompositeSubscription,
   * so it is whatever the application component returns there on each call.
   */
  private static class CompositeSubscriptionProvider implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(applicationComponent.getCompositeSubscription(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusProvider implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named after the UserProvider type it supplies; it wraps getUserProvider.
   */
  private static class UserProviderProvider implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
