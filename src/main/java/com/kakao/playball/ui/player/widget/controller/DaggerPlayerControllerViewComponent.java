/*
 * Supplies application-wide objects to the live and VOD player controller views by reading each
 * one from an ApplicationComponent and setting it through the views' members-injector classes. A
 * component is made through Builder, which must be given an ApplicationComponent before build.
 * Each inject call reads the values from the application component again and throws a
 * NullPointerException if any getter returns null.
 */
package com.kakao.playball.ui.player.widget.controller;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

public final class DaggerPlayerControllerViewComponent implements PlayerControllerViewComponent {
  /**
   * The source of every injected dependency, copied from the builder when the component is
   * constructed.
   */
  public ApplicationComponent applicationComponent;

  private DaggerPlayerControllerViewComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Returns a new, empty builder on each call, so builders are never shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayerControllerLiveView view) {
    injectPlayerControllerLiveView(view);
  }

  @CanIgnoreReturnValue
  private PlayerControllerLiveView injectPlayerControllerLiveView(PlayerControllerLiveView instance) {
    // The live view receives the setting pref, event bus and crash reporter, but no image loading
    // delegator, unlike the VOD view.
    PlayerControllerLiveView_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    PlayerControllerLiveView_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    PlayerControllerLiveView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PlayerControllerVodView view) {
    injectPlayerControllerVodView(view);
  }

  @CanIgnoreReturnValue
  private PlayerControllerVodView injectPlayerControllerVodView(PlayerControllerVodView instance) {
    // The VOD view gets four dependencies, including the image loading delegator, which the live
    // view does not receive.
    PlayerControllerVodView_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    PlayerControllerVodView_MembersInjector.injectImageLoadingDelegator(instance, Preconditions.checkNotNull(applicationComponent.getImageLoadingDelegator(), "Cannot return null from a non-@Nullable component method"));
    PlayerControllerVodView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
    PlayerControllerVodView_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected at once instead of at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder playerControllerViewModule(PlayerControllerViewModule playerControllerViewModule) {
      // The module is only null-checked and then discarded; the component reads nothing from it.
      Preconditions.checkNotNull(playerControllerViewModule);
      return this;
    }

    public PlayerControllerViewComponent build() {
      // Throws IllegalStateException if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerControllerViewComponent(this);
    }
  }
}
