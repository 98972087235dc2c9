/*
 * Fills a PlayerRankFragment's injected fields from three providers. The tracker is set through
 * the base fragment's injector; the layout manager and presenter are set through this class's
 * static helpers. Each injectMembers call asks every provider for a value, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.kakao.playball.ui.player.live.rank.player;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerRankFragment_MembersInjector
    implements MembersInjector<PlayerRankFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<LinearLayoutManager> layoutManagerProvider;

  public final Provider<PlayerRankFragmentPresenter> presenterProvider;

  public PlayerRankFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PlayerRankFragmentPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerRankFragment> create(Provider<Tracker> trackerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PlayerRankFragmentPresenter> presenterProvider) {
    return new PlayerRankFragment_MembersInjector(
        trackerProvider, layoutManagerProvider, presenterProvider);
  }

  /**
   * Sets the superclass's tracker field before this class's own two fields.
   */
  @Override
  public void injectMembers(PlayerRankFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * These static helpers set a single field directly, assigning whatever value they are given,
   * null included.
   */
  public static void injectLayoutManager(
      PlayerRankFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectPresenter(
      PlayerRankFragment instance, PlayerRankFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
