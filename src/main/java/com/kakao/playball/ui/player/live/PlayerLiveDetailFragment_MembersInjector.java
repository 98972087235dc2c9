/*
 * Fills the injectable fields of a PlayerLiveDetailFragment from five providers. injectMembers
 * first sets the base-class tracker through BaseFragment_MembersInjector, then writes the
 * presenter, message dialog, this class's tracker, Gson and image loader through the static inject
 * methods, each of which assigns one field directly. The static methods can also be called alone
 * to set a single field.
 */
package com.kakao.playball.ui.player.live;

import com.google.gson.Gson;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLiveDetailFragment_MembersInjector implements MembersInjector<PlayerLiveDetailFragment> {
  /**
   * Read twice per injection, once for the base class and once for this fragment's own tracker
   * field.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<PlayerLiveDetailFragmentPresenter> presenterProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public PlayerLiveDetailFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PlayerLiveDetailFragmentPresenter> presenterProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider, Provider<Gson> gsonProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
  }

  @Override
  public void injectMembers(PlayerLiveDetailFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Getting the presenter here runs the whole presenter factory, so any failure in building the
    // presenter or its dependencies surfaces at injection time.
    injectPresenter(instance, presenterProvider.get());
    injectPlayballMessageDialog(instance, playballMessageDialogProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
  }

  public static MembersInjector<PlayerLiveDetailFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PlayerLiveDetailFragmentPresenter> presenterProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider, Provider<Gson> gsonProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider) {
    return new PlayerLiveDetailFragment_MembersInjector(trackerProvider, presenterProvider, playballMessageDialogProvider, gsonProvider, imageLoadingDelegatorProvider);
  }

  public static void injectPresenter(PlayerLiveDetailFragment instance,
      PlayerLiveDetailFragmentPresenter presenter) {
    // A plain field write with no null check, so the fragment field must be visible to this class
    // in the same package and a null value is stored as is.
    instance.presenter = presenter;
  }

  public static void injectPlayballMessageDialog(PlayerLiveDetailFragment instance,
      PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  public static void injectTracker(PlayerLiveDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectGson(PlayerLiveDetailFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageLoadingDelegator(PlayerLiveDetailFragment instance,
      ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }
}
