/*
 * Wraps MyActivityModule.provideLoadingDialog() as a Factory. Each get() calls the module again
 * and creates a new dialog, and a null result is turned into a NullPointerException.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyActivityModule_ProvideLoadingDialogFactory
    implements Factory<LoadingDialog> {
  public final MyActivityModule module;

  public MyActivityModule_ProvideLoadingDialogFactory(MyActivityModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    // No caching here; any single-instance behaviour has to come from a wrapper such as
    // DoubleCheck in the component.
    return provideInstance(module);
  }

  public static LoadingDialog provideInstance(MyActivityModule module) {
    return proxyProvideLoadingDialog(module);
  }

  public static MyActivityModule_ProvideLoadingDialogFactory create(MyActivityModule module) {
    return new MyActivityModule_ProvideLoadingDialogFactory(module);
  }

  /**
   * Static entry that calls the module method and rejects a null return with the message below.
   */
  public static LoadingDialog proxyProvideLoadingDialog(MyActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
