/*
 * Supplies PlayerCompleteInfoLayout and PlayerLiveCompleteInfoLayout with shared application
 * services taken from an ApplicationComponent. A caller builds it through Builder, which must be
 * given the ApplicationComponent before build(), then calls the inject overload that matches the
 * layout. Each inject call fetches every dependency fresh from the application component,
 * null-checks it, and hands it to that layout's members injector. The component keeps no instances
 * of its own, so repeated injections get whatever the application component returns at that
 * moment.
 */
package com.kakao.playball.ui.player.widget.complete;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

public final class DaggerPlayerCompleteInfoLayoutComponent implements PlayerCompleteInfoLayoutComponent {
  /**
   * The single source for every injected dependency; it is set once in the constructor from the
   * builder.
   */
  public ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that
   * applicationComponent is set.
   */
  private DaggerPlayerCompleteInfoLayoutComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayerCompleteInfoLayout playerCompleteInfoLayout) {
    injectPlayerCompleteInfoLayout(playerCompleteInfoLayout);
  }

  @CanIgnoreReturnValue
  private PlayerCompleteInfoLayout injectPlayerCompleteInfoLayout(
      PlayerCompleteInfoLayout instance) {
    // Each getter result must be non-null; a null result throws a NullPointerException with this
    // message before the field is set, leaving later fields uninjected.
    PlayerCompleteInfoLayout_MembersInjector.injectBus(instance, (Bus) Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    PlayerCompleteInfoLayout_MembersInjector.injectImageLoadingDelegator(instance, (ImageLoadingDelegator) Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    PlayerCompleteInfoLayout_MembersInjector.injectCrashReporter(instance, (CrashReporter) Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    PlayerCompleteInfoLayout_MembersInjector.injectSettingPref(instance, (SettingPref) Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PlayerLiveCompleteInfoLayout playerLiveCompleteInfoLayout) {
    injectPlayerLiveCompleteInfoLayout(playerLiveCompleteInfoLayout);
  }

  @CanIgnoreReturnValue
  private PlayerLiveCompleteInfoLayout injectPlayerLiveCompleteInfoLayout(
      PlayerLiveCompleteInfoLayout instance) {
    // The live layout receives the same bus, image loader, crash reporter and settings as the
    // plain layout, plus auth preferences, user provider and tracker.
    PlayerLiveCompleteInfoLayout_MembersInjector.injectBus(instance, (Bus) Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectImageLoadingDelegator(instance, (ImageLoadingDelegator) Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectCrashReporter(instance, (CrashReporter) Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectAuthPref(instance, (AuthPref) Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectSettingPref(instance, (SettingPref) Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectUserProvider(instance, (UserProvider) Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method"));
    PlayerLiveCompleteInfoLayout_MembersInjector.injectTracker(instance, (Tracker) Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Kept for compatibility: the module is only null-checked and then discarded, because nothing
     * in this component reads it.
     */
    @Deprecated
    public Builder playerCompleteInfoLayoutModule(PlayerCompleteInfoLayoutModule playerCompleteInfoLayoutModule) {
      Preconditions.checkNotNull(playerCompleteInfoLayoutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, so a null component fails here rather than at injection time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PlayerCompleteInfoLayoutComponent build() {
      // Throws an IllegalStateException naming ApplicationComponent if applicationComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerCompleteInfoLayoutComponent(this);
    }
  }
}
