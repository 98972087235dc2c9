/*
 * Fills the injected fields of ItemSelectDialogFragment: the tracker held by its base class and
 * the presenter. injectMembers asks each provider for a value on every call and writes the fields
 * in that order.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemSelectDialogFragment_MembersInjector implements MembersInjector<ItemSelectDialogFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider;

  public ItemSelectDialogFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemSelectDialogFragment> create(Provider<Tracker> trackerProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider) {
    return new ItemSelectDialogFragment_MembersInjector(trackerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ItemSelectDialogFragment instance) {
    // The tracker is set through the base class's injector, then the presenter here.
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without building an injector.
   */
  public static void injectPresenter(ItemSelectDialogFragment instance,
      BroadcastSettingFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
