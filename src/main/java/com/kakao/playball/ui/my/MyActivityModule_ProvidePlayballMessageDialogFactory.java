/*
 * Wraps MyActivityModule.providePlayballMessageDialog() as a Factory. Each get() asks the module
 * for a new dialog and fails with a NullPointerException if it returns null.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyActivityModule_ProvidePlayballMessageDialogFactory
    implements Factory<PlayballMessageDialog> {
  public final MyActivityModule module;

  public MyActivityModule_ProvidePlayballMessageDialogFactory(MyActivityModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    // Creates a new dialog on every call; reuse depends on the caller caching the result.
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(MyActivityModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static MyActivityModule_ProvidePlayballMessageDialogFactory create(
      MyActivityModule module) {
    return new MyActivityModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      MyActivityModule instance) {
    // The null check turns a null return from the module into an immediate failure with the
    // message below.
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
