/*
 * Dagger members injector that writes a RewardEmoticonDownloadProvider into the manager's injected
 * field. injectMembers pulls a value from the Provider on every call. The static method instead
 * assigns a value supplied by the caller, and that is the path the component uses.
 */
package com.kakao.playball.ui.chat.reward;

import com.kakao.playball.provider.RewardEmoticonDownloadProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardEmoticonDownloadManager_MembersInjector implements MembersInjector<RewardEmoticonDownloadManager> {
  public final Provider<RewardEmoticonDownloadProvider> rewardEmoticonDownloadProvider;

  public RewardEmoticonDownloadManager_MembersInjector(Provider<RewardEmoticonDownloadProvider> rewardEmoticonDownloadProvider) {
    this.rewardEmoticonDownloadProvider = rewardEmoticonDownloadProvider;
  }

  public static MembersInjector<RewardEmoticonDownloadManager> create(Provider<RewardEmoticonDownloadProvider> rewardEmoticonDownloadProvider) {
    return new RewardEmoticonDownloadManager_MembersInjector(rewardEmoticonDownloadProvider);
  }

  @Override
  public void injectMembers(RewardEmoticonDownloadManager instance) {
    // Each call asks the Provider for a value, which may be a new or a shared object depending on
    // its scope.
    injectRewardEmoticonDownloadProvider(instance, rewardEmoticonDownloadProvider.get());
  }

  public static void injectRewardEmoticonDownloadProvider(RewardEmoticonDownloadManager instance, RewardEmoticonDownloadProvider rewardEmoticonDownloadProvider) {
    instance.rewardEmoticonDownloadProvider = rewardEmoticonDownloadProvider;
  }
}
