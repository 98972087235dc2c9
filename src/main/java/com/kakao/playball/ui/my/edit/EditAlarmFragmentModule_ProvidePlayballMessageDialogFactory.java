/*
 * Produces the fragment's PlayballMessageDialog by calling
 * EditAlarmFragmentModule.providePlayballMessageDialog on each get. A null result fails the
 * not-null check with an error message.
 */
package com.kakao.playball.ui.my.edit;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditAlarmFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
  public final EditAlarmFragmentModule module;

  public EditAlarmFragmentModule_ProvidePlayballMessageDialogFactory(EditAlarmFragmentModule module) {
    this.module = module;
  }

  public static EditAlarmFragmentModule_ProvidePlayballMessageDialogFactory create(
      EditAlarmFragmentModule module) {
    return new EditAlarmFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(EditAlarmFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      EditAlarmFragmentModule instance) {
    // The dialog needs the fragment's context, so it can be built only after the module has been
    // created with that fragment.
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
