/*
 * Fills a ShareFragment's injectable fields from providers. injectMembers sets the base dialog
 * tracker, then the presenter, then the fragment's own tracker, taking a fresh value from the
 * provider for each set. The share component also calls the static setters directly, passing its
 * own values instead of providers.
 */
package com.kakao.playball.ui.share;

import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<ShareFragmentPresenterImpl> presenterProvider;

  public ShareFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<ShareFragmentPresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<ShareFragmentPresenterImpl> presenterProvider) {
    return new ShareFragment_MembersInjector(trackerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(
      ShareFragment instance, ShareFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only ShareFragment.tracker. The base class's tracker field is set separately through
   * BaseDialogFragment_MembersInjector.
   */
  public static void injectTracker(ShareFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
