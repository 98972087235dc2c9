/*
 * Creates PlayballMessageDialog instances through
 * PlayerFragmentModule.providePlayballMessageDialog, which takes no other dependencies. Each get()
 * calls the module again; reuse comes only from the component's caching wrapper.
 */
package com.kakao.playball.ui.player;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerFragmentModule_ProvidePlayballMessageDialogFactory
    implements Factory<PlayballMessageDialog> {
  public final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvidePlayballMessageDialogFactory(PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(PlayerFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayerFragmentModule_ProvidePlayballMessageDialogFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      PlayerFragmentModule instance) {
    // A null dialog from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
