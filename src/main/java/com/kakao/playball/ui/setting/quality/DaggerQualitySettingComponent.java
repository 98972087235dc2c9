/*
 * Builds the object that fills a QualitySettingFragment's injected fields from an
 * ApplicationComponent. Builder.build() refuses to run until applicationComponent(...) has been
 * given a non-null parent. The constructor copies that parent into a field that every later inject
 * call reads. inject hands the fragment to injectQualitySettingFragment, which asks the parent for
 * a Tracker and a SettingPref and writes them in through the members-injector helpers.
 */
package com.kakao.playball.ui.setting.quality;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.Preconditions;

public final class DaggerQualitySettingComponent implements QualitySettingComponent {
  /**
   * Set once by initialize from the Builder. Each inject call asks it afresh for Tracker and
   * SettingPref, so repeated injections get whatever the parent returns at that time.
   */
  public ApplicationComponent applicationComponent;

  private DaggerQualitySettingComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(QualitySettingFragment qualitySettingFragment) {
    injectQualitySettingFragment(qualitySettingFragment);
  }

  @CanIgnoreReturnValue
  private QualitySettingFragment injectQualitySettingFragment(
      QualitySettingFragment instance) {
    // The tracker is written twice, first through the base fragment's helper and then through this
    // fragment's own, with a separate getTracker call and null check for each. A null from the
    // parent throws NullPointerException before any later field is set.
    BaseFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    QualitySettingFragment_MembersInjector.injectTracker(
        instance, Preconditions.checkNotNull(
            applicationComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
    QualitySettingFragment_MembersInjector.injectSettingPref(
        instance, Preconditions.checkNotNull(
            applicationComponent.getSettingPref(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {}

    public QualitySettingComponent build() {
      // Checked here as well as in the setter, because the setter may never be called at all; the
      // setter itself already rejects null.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQualitySettingComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
