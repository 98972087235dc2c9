/*
 * Dagger factory for the message dialog binding. Both get and the static provideInstance end in
 * proxyProvidePlayballMessageDialog, which calls the module's provider and throws a
 * NullPointerException with the given message if that provider returns null.
 */
package com.kakao.playball.ui.my.plus;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlusFriendFragmentModule_ProvidePlayballMessageDialogFactory
    implements Factory<PlayballMessageDialog> {
  public final PlusFriendFragmentModule module;

  public PlusFriendFragmentModule_ProvidePlayballMessageDialogFactory(
      PlusFriendFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(PlusFriendFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      PlusFriendFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the component uses to wrap a module in this factory.
   */
  public static PlusFriendFragmentModule_ProvidePlayballMessageDialogFactory create(
      PlusFriendFragmentModule module) {
    return new PlusFriendFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }
}
