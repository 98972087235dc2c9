/*
 * Builds an ActivityComponent that holds no state: builder().build() and create() each return a
 * fresh instance. activityModule rejects a null module but keeps nothing, so passing a module
 * leaves the built component unchanged.
 */
package com.kakao.playball.internal.di.component;

import com.kakao.playball.internal.di.module.base.ActivityModule;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static ActivityComponent create() {
    return new Builder().build();
  }

  private DaggerActivityComponent(Builder builder) {  }

  public static final class Builder {
    private Builder() {
    }

    public ActivityComponent build() {
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
