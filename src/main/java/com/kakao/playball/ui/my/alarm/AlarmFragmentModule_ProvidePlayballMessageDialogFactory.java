/*
 * A Dagger factory for the alarm message dialog. get, provideInstance and the proxy method all
 * lead to the module's providePlayballMessageDialog, and checkNotNull rejects a null result. It
 * holds no providers because that module method takes no parameters.
 */
package com.kakao.playball.ui.my.alarm;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final AlarmFragmentModule module;

  public AlarmFragmentModule_ProvidePlayballMessageDialogFactory(AlarmFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(AlarmFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static AlarmFragmentModule_ProvidePlayballMessageDialogFactory create(
      AlarmFragmentModule module) {
    return new AlarmFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  /**
   * Each call asks the module again, so any reuse of one dialog depends on the scoping that wraps
   * this factory.
   */
  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      AlarmFragmentModule instance) {
    return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
