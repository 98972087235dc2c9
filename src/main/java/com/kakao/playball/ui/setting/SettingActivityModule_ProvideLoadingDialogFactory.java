/*
 * Adapts the module's provideLoadingDialog method to Dagger's Factory interface, with get,
 * provideInstance and proxyProvideLoadingDialog each delegating to the next.
 */
package com.kakao.playball.ui.setting;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingActivityModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  public final SettingActivityModule module;

  public SettingActivityModule_ProvideLoadingDialogFactory(SettingActivityModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideInstance(module);
  }

  public static LoadingDialog provideInstance(SettingActivityModule module) {
    return proxyProvideLoadingDialog(module);
  }

  public static SettingActivityModule_ProvideLoadingDialogFactory create(SettingActivityModule module) {
    return new SettingActivityModule_ProvideLoadingDialogFactory(module);
  }

  public static LoadingDialog proxyProvideLoadingDialog(SettingActivityModule instance) {
    // Every call runs the module method anew and so yields a new dialog, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
