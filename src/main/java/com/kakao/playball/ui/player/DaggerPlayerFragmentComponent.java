/*
 * Builds the object graph for the player screen and fills a PlayerFragment's injected fields. A
 * Builder takes a PlayerFragmentModule and an ApplicationComponent. Construction then wires twelve
 * getters, which pull app-level objects from the ApplicationComponent, into the module's presenter
 * factory, and feeds the resulting presenter provider into the password and adult-check dialog
 * factories. The presenter and the three dialogs are cached per component instance through
 * DoubleCheck, so every inject call on the same component hands out the same objects. App-level
 * values are requested from the ApplicationComponent again on each call.
 */
package com.kakao.playball.ui.player;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.dialog.AdultCheckDialog;
import com.kakao.playball.ui.player.dialog.InputPasswordDialog;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPlayerFragmentComponent implements PlayerFragmentComponent {
  /**
   * Kept after construction because injectPlayerFragment reads the tracker, orientation and image
   * delegators, setting preference and chat from it directly, not through the getter providers.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Caches the presenter: the first get() builds it through the module with the twelve app-level
   * providers, and later calls return that same object, which is also what both presenter-taking
   * dialogs receive.
   */
  public Provider<PlayerFragmentPresenterImpl> providePlayerPresenterImplProvider;

  /**
   * Cached like the presenter; on its first get() it is built from the module and the shared
   * presenter.
   */
  public Provider<InputPasswordDialog> provideInputPasswordDialogProvider;

  /**
   * Cached as well; it needs only the module, so it is the one dialog not tied to the presenter.
   */
  public Provider<PlayballMessageDialog> providePlayballMessageDialogProvider;

  public Provider<AdultCheckDialog> provideAdultCheckDialogProvider;

  /**
   * Each of these twelve getters holds the ApplicationComponent and asks it for one value on every
   * get(), with no caching of its own; they are only handed to the presenter factory.
   */
  public SettingPrefGetter getSettingPrefProvider;

  public EventBusGetter getEventBusProvider;

  public LiveLinkProviderGetter getLiveLinkProvider;

  public ClipLinkProviderGetter getClipLinkProvider;

  public ChannelProviderGetter getChannelProvider;

  public UserProviderGetter getUserProvider;

  public AuthPrefGetter getAuthPrefProvider;

  public TemporaryGetter getTemporaryProvider;

  public CompositeSubscriptionGetter getCompositeSubscriptionProvider;

  public KakaoOpenSDKGetter getKakaoOpenSDKProvider;

  public TrackerGetter getTrackerProvider;

  public SimpleRequestProviderGetter getSimpleRequestProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already verified that both
   * inputs are set.
   */
  private DaggerPlayerFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the getters must exist before the presenter factory is created, and the
   * presenter provider must be assigned before the two dialog factories capture it, otherwise
   * those factories would store null providers and fail on their first get().
   */
  private void initialize(final Builder builder) {

    this.getSettingPrefProvider = new SettingPrefGetter(builder.applicationComponent);

    this.getEventBusProvider = new EventBusGetter(builder.applicationComponent);

    this.getLiveLinkProvider = new LiveLinkProviderGetter(builder.applicationComponent);

    this.getClipLinkProvider = new ClipLinkProviderGetter(builder.applicationComponent);

    this.getChannelProvider = new ChannelProviderGetter(builder.applicationComponent);

    this.getUserProvider = new UserProviderGetter(builder.applicationComponent);

    this.getAuthPrefProvider = new AuthPrefGetter(builder.applicationComponent);

    this.getTemporaryProvider = new TemporaryGetter(builder.applicationComponent);

    this.getCompositeSubscriptionProvider =
        new CompositeSubscriptionGetter(builder.applicationComponent);

    this.getKakaoOpenSDKProvider = new KakaoOpenSDKGetter(builder.applicationComponent);

    this.getTrackerProvider = new TrackerGetter(builder.applicationComponent);

    this.getSimpleRequestProvider = new SimpleRequestProviderGetter(builder.applicationComponent);

    // Nothing is built here; the factory only stores the module and the providers, and DoubleCheck
    // defers the single construction to the first get(), which happens during injection.
    this.providePlayerPresenterImplProvider =
        DoubleCheck.provider(
            PlayerFragmentModule_ProvidePlayerPresenterImplFactory.create(
                builder.playerFragmentModule,
                getSettingPrefProvider,
                getEventBusProvider,
                getLiveLinkProvider,
                getClipLinkProvider,
                getChannelProvider,
                getUserProvider,
                getAuthPrefProvider,
                getTemporaryProvider,
                getCompositeSubscriptionProvider,
                getKakaoOpenSDKProvider,
                getTrackerProvider,
                getSimpleRequestProvider));

    // Receives the cached provider rather than the raw factory, so this dialog and the fragment
    // end up holding the same presenter instance.
    this.provideInputPasswordDialogProvider =
        DoubleCheck.provider(
            PlayerFragmentModule_ProvideInputPasswordDialogFactory.create(
                builder.playerFragmentModule, providePlayerPresenterImplProvider));

    this.providePlayballMessageDialogProvider =
        DoubleCheck.provider(
            PlayerFragmentModule_ProvidePlayballMessageDialogFactory.create(
                builder.playerFragmentModule));

    this.provideAdultCheckDialogProvider =
        DoubleCheck.provider(
            PlayerFragmentModule_ProvideAdultCheckDialogFactory.create(
                builder.playerFragmentModule, providePlayerPresenterImplProvider));
  }

  /**
   * Calling this on several fragments with one component gives them all the same cached presenter
   * and dialogs, since the DoubleCheck providers live as long as the component.
   */
  @Override
  public void inject(PlayerFragment playerFragment) {
    injectPlayerFragment(playerFragment);
  }

  @CanIgnoreReturnValue
  private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
    // Fills the BaseFragment-level tracker first, then PlayerFragment's own fields; a null from
    // the ApplicationComponent throws NullPointerException with the given message and leaves the
    // fragment partly injected.
    BaseFragment_MembersInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // The first injection triggers presenter construction here, which calls every getter once, so
    // a null from any of the twelve app-level values fails at this point.
    PlayerFragment_MembersInjector.injectPresenter(
        instance, providePlayerPresenterImplProvider.get());
    PlayerFragment_MembersInjector.injectInputPasswordDialog(
        instance, provideInputPasswordDialogProvider.get());
    PlayerFragment_MembersInjector.injectOrientationDelegator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getOrientationDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    PlayerFragment_MembersInjector.injectPlayballMessageDialog(
        instance, providePlayballMessageDialogProvider.get());
    PlayerFragment_MembersInjector.injectImageLoadingDelegator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getImageLoadingDelegator(),
            "Cannot return null from a non-@Nullable component method"));
    PlayerFragment_MembersInjector.injectAdultCheckDialog(
        instance, provideAdultCheckDialogProvider.get());
    PlayerFragment_MembersInjector.injectSettingPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSettingPref(),
            "Cannot return null from a non-@Nullable component method"));
    PlayerFragment_MembersInjector.injectChat(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getChat(),
            "Cannot return null from a non-@Nullable component method"));
    // inject discards this return value, which the annotation marks as allowed.
    return instance;
  }

  /**
   * Collects the two inputs; both setters reject null at once and may be called in any order or
   * repeatedly, with the last value winning.
   */
  public static final class Builder {
    public PlayerFragmentModule playerFragmentModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called; for
     * example, supplying only the module fails on the ApplicationComponent check.
     */
    public PlayerFragmentComponent build() {
      Preconditions.checkBuilderRequirement(playerFragmentModule, PlayerFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerFragmentComponent(this);
    }

    public Builder playerFragmentModule(PlayerFragmentModule playerFragmentModule) {
      this.playerFragmentModule = Preconditions.checkNotNull(playerFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Looks up the setting preference on each get(); injectPlayerFragment also fetches the same
   * preference directly for the fragment.
   */
  private static class SettingPrefGetter implements Provider<SettingPref> {
    public final ApplicationComponent applicationComponent;

    public SettingPrefGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSettingPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusGetter implements Provider<Bus> {
    public final ApplicationComponent applicationComponent;

    public EventBusGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LiveLinkProviderGetter implements Provider<LiveLinkProvider> {
    public final ApplicationComponent applicationComponent;

    public LiveLinkProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveLinkProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getLiveLinkProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClipLinkProviderGetter implements Provider<ClipLinkProvider> {
    public final ApplicationComponent applicationComponent;

    public ClipLinkProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClipLinkProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getClipLinkProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChannelProviderGetter implements Provider<ChannelProvider> {
    public final ApplicationComponent applicationComponent;

    public ChannelProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getChannelProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProviderGetter implements Provider<UserProvider> {
    public final ApplicationComponent applicationComponent;

    public UserProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthPrefGetter implements Provider<AuthPref> {
    public final ApplicationComponent applicationComponent;

    public AuthPrefGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthPref get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAuthPref(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TemporaryGetter implements Provider<TemporaryPref> {
    public final ApplicationComponent applicationComponent;

    public TemporaryGetter(ApplicationComponent applicationComponent) {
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
   * Supplies the CompositeDisposable returned by getCompositeSubscription() to the presenter
   * factory.
   */
  private static class CompositeSubscriptionGetter implements Provider<CompositeDisposable> {
    public final ApplicationComponent applicationComponent;

    public CompositeSubscriptionGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeSubscription(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class KakaoOpenSDKGetter implements Provider<KakaoOpenSDK> {
    public final ApplicationComponent applicationComponent;

    public KakaoOpenSDKGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KakaoOpenSDK get() {
      return Preconditions.checkNotNull(
          applicationComponent.getKakaoOpenSDK(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; the fragment's tracker is read from the
   * ApplicationComponent separately in injectPlayerFragment.
   */
  private static class TrackerGetter implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public TrackerGetter(ApplicationComponent applicationComponent) {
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
   * Last of the twelve getters, matching the final argument of the presenter factory call.
   */
  private static class SimpleRequestProviderGetter implements Provider<SimpleRequestProvider> {
    public final ApplicationComponent applicationComponent;

    public SimpleRequestProviderGetter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SimpleRequestProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSimpleRequestProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
