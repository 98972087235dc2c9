/*
 * Dagger component that injects the reward emoticon download provider into a
 * RewardEmoticonDownloadManager. The Builder must receive an ApplicationComponent before build is
 * called. inject then asks that component for the provider, rejects a null result, and writes the
 * provider into the manager's field through the members injector.
 */
package com.kakao.playball.ui.chat.reward;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.provider.RewardEmoticonDownloadProvider;

import dagger.internal.Preconditions;

public final class DaggerRewardEmoticonDownloadManager_RewardEmoticonDownloadComponent implements RewardEmoticonDownloadManager.RewardEmoticonDownloadComponent {
  public ApplicationComponent applicationComponent;

  private DaggerRewardEmoticonDownloadManager_RewardEmoticonDownloadComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private RewardEmoticonDownloadManager injectRewardEmoticonDownloadManager(RewardEmoticonDownloadManager instance) {
    RewardEmoticonDownloadProvider interfaceReturnValue = applicationComponent.getRewardEmoticonProvider();
    // A null provider fails here with NullPointerException rather than leaving the manager's field
    // null.
    Preconditions.checkNotNull(interfaceReturnValue, "Cannot return null from a non-@Nullable component method");
    RewardEmoticonDownloadManager_MembersInjector.injectRewardEmoticonDownloadProvider(instance, interfaceReturnValue);
    return instance;
  }

  @Override
  public void inject(RewardEmoticonDownloadManager manager) {
    injectRewardEmoticonDownloadManager(manager);
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once, so build only has to check that this setter was called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RewardEmoticonDownloadManager.RewardEmoticonDownloadComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent was
      // never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRewardEmoticonDownloadManager_RewardEmoticonDownloadComponent(this);
    }
  }
}
