/*
 * Supplies a PlayballMessageDialog for Dagger by calling the module's
 * providePlayballMessageDialog, which takes no other dependencies. get() passes through
 * provideInstance to proxyProvidePlayballMessageDialog, which rejects a null result; nothing is
 * cached, so each get() asks the module again.
 */
package com.kakao.playball.ui.player.live;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerLiveDetailFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final PlayerLiveDetailFragmentModule module;

  public PlayerLiveDetailFragmentModule_ProvidePlayballMessageDialogFactory(
      PlayerLiveDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(PlayerLiveDetailFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayerLiveDetailFragmentModule_ProvidePlayballMessageDialogFactory create(
      PlayerLiveDetailFragmentModule module) {
    return new PlayerLiveDetailFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      PlayerLiveDetailFragmentModule instance) {
    // A null dialog from the module becomes a NullPointerException carrying this message instead
    // of reaching the fragment.
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
