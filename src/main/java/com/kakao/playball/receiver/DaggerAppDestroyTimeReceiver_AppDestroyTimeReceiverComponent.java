/*
 * Builds the injector that fills an AppDestroyTimeReceiver from a parent ApplicationComponent. A
 * caller obtains a Builder, supplies the ApplicationComponent, calls build, and then calls inject
 * on each receiver. Injection asks the parent for each of the five dependencies at inject time. It
 * writes them through the static setters of AppDestroyTimeReceiver_MembersInjector rather than
 * through its Provider-based injectMembers.
 */
package com.kakao.playball.receiver;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerAppDestroyTimeReceiver_AppDestroyTimeReceiverComponent implements AppDestroyTimeReceiver.AppDestroyTimeReceiverComponent {
  public ApplicationComponent applicationComponent;

  private DaggerAppDestroyTimeReceiver_AppDestroyTimeReceiverComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppDestroyTimeReceiver appDestroyTimeReceiver) {
    injectAppDestroyTimeReceiver(appDestroyTimeReceiver);
  }

  @CanIgnoreReturnValue
  private AppDestroyTimeReceiver injectAppDestroyTimeReceiver(AppDestroyTimeReceiver instance) {
    // Each value is fetched from the parent and null-checked before it is set. A parent method
    // that returns null therefore stops injection with a NullPointerException carrying the message
    // shown. Fields set earlier stay filled and later ones stay untouched.
    AppDestroyTimeReceiver_MembersInjector.injectSettingPref(instance, Preconditions.checkNotNull(applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
    AppDestroyTimeReceiver_MembersInjector.injectAppDestroyTime(instance, Preconditions.checkNotNull(applicationComponent.getAppDestroyTime(), "Cannot return null from a non-@Nullable component method"));
    AppDestroyTimeReceiver_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    AppDestroyTimeReceiver_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(applicationComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    AppDestroyTimeReceiver_MembersInjector.injectForeground(instance, Preconditions.checkNotNull(applicationComponent.getForeground(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AppDestroyTimeReceiver.AppDestroyTimeReceiverComponent build() {
      // build throws if applicationComponent was never set, so the component cannot exist without
      // a parent to draw dependencies from.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAppDestroyTimeReceiver_AppDestroyTimeReceiverComponent(this);
    }
  }
}
