/*
 * Supplies the settings screen's PlayballMessageDialog to Dagger. Each get() delegates to
 * SettingActivityModule.providePlayballMessageDialog() and caches nothing, so every request asks
 * the module again.
 */
package com.kakao.playball.ui.setting;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingActivityModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final SettingActivityModule module;

  public SettingActivityModule_ProvidePlayballMessageDialogFactory(SettingActivityModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(SettingActivityModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static SettingActivityModule_ProvidePlayballMessageDialogFactory create(
      SettingActivityModule module) {
    return new SettingActivityModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      SettingActivityModule instance) {
    // A null result from the module becomes a NullPointerException with this message, so null
    // never reaches the field being injected.
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
