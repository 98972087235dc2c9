/*
 * Supplies a PlayballMessageDialog to Dagger from
 * CameraActivityModule.providePlayballMessageDialog, which takes no dependencies, so the factory
 * holds only the module.
 */
package com.kakao.playball.ui.camera;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraActivityModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final CameraActivityModule module;

  public CameraActivityModule_ProvidePlayballMessageDialogFactory(CameraActivityModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    // Each call reaches the module again; nothing is cached in this factory.
    return provideInstance(module);
  }

  public static CameraActivityModule_ProvidePlayballMessageDialogFactory create(CameraActivityModule module) {
    return new CameraActivityModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog provideInstance(CameraActivityModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(CameraActivityModule instance) {
    // A null from the module method becomes an immediate exception carrying this message instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
