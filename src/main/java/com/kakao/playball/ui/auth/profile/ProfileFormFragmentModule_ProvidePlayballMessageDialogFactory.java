/*
 * Wraps ProfileFormFragmentModule.providePlayballMessageDialog as a Factory. A call to get passes
 * through provideInstance and then the proxy, which calls the module and refuses null. This class
 * stores no instance, so every call to get asks the module for a fresh dialog.
 */
package com.kakao.playball.ui.auth.profile;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFormFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final ProfileFormFragmentModule module;

  public ProfileFormFragmentModule_ProvidePlayballMessageDialogFactory(ProfileFormFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(ProfileFormFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  /**
   * Static creation point that only stores the module; no dialog is built until get is called.
   */
  public static ProfileFormFragmentModule_ProvidePlayballMessageDialogFactory create(ProfileFormFragmentModule module) {
    return new ProfileFormFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(ProfileFormFragmentModule instance) {
    // A null return from the module ends in NullPointerException carrying this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
