/*
 * Creates AdultCheckDialog instances by passing a presenter taken from the supplied provider to
 * PlayerFragmentModule.provideAdultCheckDialog. The factory itself caches nothing: each get() asks
 * the presenter provider and the module again, so any sharing comes from the caching wrapper the
 * component puts around it.
 */
package com.kakao.playball.ui.player;

import com.kakao.playball.ui.player.dialog.AdultCheckDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideAdultCheckDialogFactory
    implements Factory<AdultCheckDialog> {
  public final PlayerFragmentModule module;

  public final Provider<PlayerFragmentPresenterImpl> presenterProvider;

  public PlayerFragmentModule_ProvideAdultCheckDialogFactory(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdultCheckDialog get() {
    return provideInstance(module, presenterProvider);
  }

  public static AdultCheckDialog provideInstance(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    // The presenter is fetched before the module call, so a failure while building the presenter
    // surfaces here.
    return proxyProvideAdultCheckDialog(module, presenterProvider.get());
  }

  public static PlayerFragmentModule_ProvideAdultCheckDialogFactory create(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    return new PlayerFragmentModule_ProvideAdultCheckDialogFactory(module, presenterProvider);
  }

  public static AdultCheckDialog proxyProvideAdultCheckDialog(
      PlayerFragmentModule instance, PlayerFragmentPresenterImpl presenter) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(
        instance.provideAdultCheckDialog(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
