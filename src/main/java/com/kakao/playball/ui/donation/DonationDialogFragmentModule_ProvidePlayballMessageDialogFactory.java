/*
 * Supplies a PlayballMessageDialog by calling the module's providePlayballMessageDialog() and
 * rejecting a null result. get(), provideInstance and the static proxy all reach that same call,
 * and create() wraps a module so it can serve as a Provider.
 */
package com.kakao.playball.ui.donation;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DonationDialogFragmentModule_ProvidePlayballMessageDialogFactory
    implements Factory<PlayballMessageDialog> {
  public final DonationDialogFragmentModule module;

  public DonationDialogFragmentModule_ProvidePlayballMessageDialogFactory(
      DonationDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(DonationDialogFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static DonationDialogFragmentModule_ProvidePlayballMessageDialogFactory create(
      DonationDialogFragmentModule module) {
    return new DonationDialogFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      DonationDialogFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
