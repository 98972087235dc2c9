/*
 * Wraps the module's provideLoadingDialog as a Factory. Every get() builds a new dialog from the
 * fragment's current context, and create is the only way to get an instance.
 */
package com.kakao.playball.ui.home.theme;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;

/** Asks the module for a new loading dialog on every get(). */
public final class HomeThemeFragmentModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  private final HomeThemeFragmentModule module;

  private HomeThemeFragmentModule_ProvideLoadingDialogFactory(HomeThemeFragmentModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return module.provideLoadingDialog();
  }

  public static HomeThemeFragmentModule_ProvideLoadingDialogFactory create(HomeThemeFragmentModule module) {
    return new HomeThemeFragmentModule_ProvideLoadingDialogFactory(module);
  }
}
