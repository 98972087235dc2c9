/*
 * Produces the LoadingDialog by calling LoginFragmentModule.provideLoadingDialog(). get() goes
 * through provideInstance to the static proxy, which turns a null result into a
 * NullPointerException.
 */
package com.kakao.playball.ui.auth.login;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  public final LoginFragmentModule module;

  public LoginFragmentModule_ProvideLoadingDialogFactory(LoginFragmentModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideInstance(module);
  }

  public static LoadingDialog provideInstance(LoginFragmentModule module) {
    return proxyProvideLoadingDialog(module);
  }

  /**
   * The component wraps this in DoubleCheck, so get() runs once per component.
   */
  public static LoginFragmentModule_ProvideLoadingDialogFactory create(LoginFragmentModule module) {
    return new LoginFragmentModule_ProvideLoadingDialogFactory(module);
  }

  public static LoadingDialog proxyProvideLoadingDialog(LoginFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoadingDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
