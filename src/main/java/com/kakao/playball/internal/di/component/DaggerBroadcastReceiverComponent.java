/*
 * Builds a BroadcastReceiverComponent that holds no state: builder().build() and create() each
 * return a new instance. broadcastReceiverModule throws on a null module but stores nothing, so
 * supplying a module does not change what build returns.
 */
package com.kakao.playball.internal.di.component;

import com.kakao.playball.internal.di.module.base.BroadcastReceiverModule;

import dagger.internal.Preconditions;

public final class DaggerBroadcastReceiverComponent implements BroadcastReceiverComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static BroadcastReceiverComponent create() {
    return new Builder().build();
  }

  private DaggerBroadcastReceiverComponent(Builder builder) {  }

  public static final class Builder {
    private Builder() {
    }

    public BroadcastReceiverComponent build() {
      return new DaggerBroadcastReceiverComponent(this);
    }

    @Deprecated
    public Builder broadcastReceiverModule(BroadcastReceiverModule broadcastReceiverModule) {
      Preconditions.checkNotNull(broadcastReceiverModule);
      return this;
    }
  }
}
