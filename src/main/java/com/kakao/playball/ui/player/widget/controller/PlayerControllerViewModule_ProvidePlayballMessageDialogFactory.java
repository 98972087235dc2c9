/*
 * Dagger factory for the module's dialog binding. get and provideInstance both end in the module's
 * provider method, and create wraps a module in a new factory.
 */
package com.kakao.playball.ui.player.widget.controller;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerControllerViewModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final PlayerControllerViewModule module;

  public PlayerControllerViewModule_ProvidePlayballMessageDialogFactory(PlayerControllerViewModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(PlayerControllerViewModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayerControllerViewModule_ProvidePlayballMessageDialogFactory create(PlayerControllerViewModule module) {
    return new PlayerControllerViewModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(PlayerControllerViewModule module) {
    // Throws a NullPointerException with this message if the module method returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
