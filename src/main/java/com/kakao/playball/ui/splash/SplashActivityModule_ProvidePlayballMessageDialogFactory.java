/*
 * Adapts the module's dialog method to Dagger's Factory interface: get() passes through
 * provideInstance to the proxy, which calls the module each time and throws NullPointerException
 * if the module returns null.
 */
package com.kakao.playball.ui.splash;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final SplashActivityModule module;

  public SplashActivityModule_ProvidePlayballMessageDialogFactory(SplashActivityModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(SplashActivityModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static SplashActivityModule_ProvidePlayballMessageDialogFactory create(SplashActivityModule module) {
    return new SplashActivityModule_ProvidePlayballMessageDialogFactory(module);
  }

  /**
   * There is no caching at this level, so every call builds what the module builds. The component
   * wraps this factory in DoubleCheck to get one dialog per component.
   */
  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(SplashActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
