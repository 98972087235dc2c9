/*
 * Builds a FragmentComponent that holds no state: builder().build() and create() each return a
 * fresh instance. fragmentModule rejects a null module but keeps nothing, so passing a module
 * leaves the built component unchanged.
 */
package com.kakao.playball.internal.di.component;

import com.kakao.playball.internal.di.module.base.FragmentModule;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static FragmentComponent create() {
    return new Builder().build();
  }

  private DaggerFragmentComponent(Builder builder) {  }

  public static final class Builder {
    private Builder() {
    }

    public FragmentComponent build() {
      return new DaggerFragmentComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
