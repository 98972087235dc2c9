/*
 * Adapts the module's provideLoadingDialog to a Factory. A call to get goes through
 * provideInstance to the proxy, which calls the module and rejects a null result. Nothing is
 * cached here, so each call to get builds a new dialog.
 */
package com.kakao.playball.ui.auth.profile;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFormFragmentModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  public final ProfileFormFragmentModule module;

  public ProfileFormFragmentModule_ProvideLoadingDialogFactory(ProfileFormFragmentModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideInstance(module);
  }

  public static LoadingDialog provideInstance(ProfileFormFragmentModule module) {
    return proxyProvideLoadingDialog(module);
  }

  /**
   * Static creation point; it only wraps the module and calls nothing yet.
   */
  public static ProfileFormFragmentModule_ProvideLoadingDialogFactory create(ProfileFormFragmentModule module) {
    return new ProfileFormFragmentModule_ProvideLoadingDialogFactory(module);
  }

  public static LoadingDialog proxyProvideLoadingDialog(ProfileFormFragmentModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive a null dialog.
    return Preconditions.checkNotNull(instance.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
