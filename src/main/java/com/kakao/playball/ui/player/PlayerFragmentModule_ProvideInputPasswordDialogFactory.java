/*
 * Creates InputPasswordDialog instances by handing a presenter from the supplied provider to
 * PlayerFragmentModule.provideInputPasswordDialog. No caching happens here: every get() calls both
 * the presenter provider and the module again, and reuse depends on the caching wrapper applied by
 * the component.
 */
package com.kakao.playball.ui.player;

import com.kakao.playball.ui.player.dialog.InputPasswordDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideInputPasswordDialogFactory
    implements Factory<InputPasswordDialog> {
  public final PlayerFragmentModule module;

  public final Provider<PlayerFragmentPresenterImpl> presenterProvider;

  public PlayerFragmentModule_ProvideInputPasswordDialogFactory(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InputPasswordDialog get() {
    return provideInstance(module, presenterProvider);
  }

  public static InputPasswordDialog provideInstance(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    // The presenter is resolved before the module runs, so presenter construction errors appear at
    // this call.
    return proxyProvideInputPasswordDialog(module, presenterProvider.get());
  }

  public static PlayerFragmentModule_ProvideInputPasswordDialogFactory create(
      PlayerFragmentModule module, Provider<PlayerFragmentPresenterImpl> presenterProvider) {
    return new PlayerFragmentModule_ProvideInputPasswordDialogFactory(module, presenterProvider);
  }

  public static InputPasswordDialog proxyProvideInputPasswordDialog(
      PlayerFragmentModule instance, PlayerFragmentPresenterImpl presenter) {
    // Turns a null dialog from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInputPasswordDialog(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
