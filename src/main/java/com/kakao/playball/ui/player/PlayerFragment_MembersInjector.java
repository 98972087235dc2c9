/*
 * Fills the injectable fields of a PlayerFragment from nine providers. Each injectMembers call
 * resolves every provider once, sets the tracker through BaseFragment_MembersInjector, then
 * assigns the fragment's own fields through this class's static setters. Values from an earlier
 * injection are overwritten. The setters can also be called alone to set a single field without an
 * injector instance.
 */
package com.kakao.playball.ui.player;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.dialog.AdultCheckDialog;
import com.kakao.playball.ui.player.dialog.InputPasswordDialog;
import com.kakao.playball.ui.player.live.chatting.module.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Supplies the tracker, which is written by the base fragment's injector rather than by a setter
   * in this class.
   */
  public final Provider<Tracker> trackerProvider;

  /**
   * Provides the PlayerFragmentPresenterImpl that ends up in the fragment's presenter field.
   */
  public final Provider<PlayerFragmentPresenterImpl> presenterProvider;

  public final Provider<InputPasswordDialog> inputPasswordDialogProvider;

  public final Provider<OrientationDelegator> orientationDelegatorProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public final Provider<AdultCheckDialog> adultCheckDialogProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Chat> chatProvider;

  /**
   * Stores the providers only; none is resolved until injectMembers runs.
   */
  public PlayerFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<PlayerFragmentPresenterImpl> presenterProvider,
      Provider<InputPasswordDialog> inputPasswordDialogProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<AdultCheckDialog> adultCheckDialogProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Chat> chatProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.inputPasswordDialogProvider = inputPasswordDialogProvider;
    this.orientationDelegatorProvider = orientationDelegatorProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
    this.adultCheckDialogProvider = adultCheckDialogProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.chatProvider = chatProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<PlayerFragment>, the same object the constructor
   * would build from these arguments.
   */
  public static MembersInjector<PlayerFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PlayerFragmentPresenterImpl> presenterProvider,
      Provider<InputPasswordDialog> inputPasswordDialogProvider,
      Provider<OrientationDelegator> orientationDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<AdultCheckDialog> adultCheckDialogProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Chat> chatProvider) {
    return new PlayerFragment_MembersInjector(
        trackerProvider,
        presenterProvider,
        inputPasswordDialogProvider,
        orientationDelegatorProvider,
        playballMessageDialogProvider,
        imageLoadingDelegatorProvider,
        adultCheckDialogProvider,
        settingPrefProvider,
        chatProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Each provider's get() is called on every injection, so a provider that yields new objects
    // gives the fragment fresh dialogs and delegators each time. The setters in this class only
    // assign, so their order among themselves does not change the outcome.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInputPasswordDialog(instance, inputPasswordDialogProvider.get());
    injectOrientationDelegator(instance, orientationDelegatorProvider.get());
    injectPlayballMessageDialog(instance, playballMessageDialogProvider.get());
    injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
    injectAdultCheckDialog(instance, adultCheckDialogProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
    injectChat(instance, chatProvider.get());
  }

  /**
   * Assigns the field directly, so PlayerFragment.presenter must not be private; making it private
   * would stop this from compiling.
   */
  public static void injectPresenter(
      PlayerFragment instance, PlayerFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectInputPasswordDialog(
      PlayerFragment instance, InputPasswordDialog inputPasswordDialog) {
    instance.inputPasswordDialog = inputPasswordDialog;
  }

  public static void injectOrientationDelegator(
      PlayerFragment instance, OrientationDelegator orientationDelegator) {
    instance.orientationDelegator = orientationDelegator;
  }

  public static void injectPlayballMessageDialog(
      PlayerFragment instance, PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  public static void injectImageLoadingDelegator(
      PlayerFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectAdultCheckDialog(
      PlayerFragment instance, AdultCheckDialog adultCheckDialog) {
    instance.adultCheckDialog = adultCheckDialog;
  }

  /**
   * Like the other setters, it applies no null check, so a null from the provider is stored as is.
   */
  public static void injectSettingPref(PlayerFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectChat(PlayerFragment instance, Chat chat) {
    instance.chat = chat;
  }
}
