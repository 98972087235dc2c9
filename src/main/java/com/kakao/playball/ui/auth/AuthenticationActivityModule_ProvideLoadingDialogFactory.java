/*
 * Dagger factory that asks the module for a LoadingDialog on every get(), by way of
 * provideInstance and proxyProvideLoadingDialog; the last step fails on a null result.
 */
package com.kakao.playball.ui.auth;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationActivityModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  public final AuthenticationActivityModule module;

  public AuthenticationActivityModule_ProvideLoadingDialogFactory(AuthenticationActivityModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideInstance(module);
  }

  public static LoadingDialog provideInstance(AuthenticationActivityModule module) {
    return proxyProvideLoadingDialog(module);
  }

  public static AuthenticationActivityModule_ProvideLoadingDialogFactory create(AuthenticationActivityModule module) {
    return new AuthenticationActivityModule_ProvideLoadingDialogFactory(module);
  }

  public static LoadingDialog proxyProvideLoadingDialog(AuthenticationActivityModule instance) {
    // The module method takes no dependencies, so the module is the only value the factory stores.
    return Preconditions.checkNotNull(instance.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
