/*
 * Dagger factory that produces the message dialog. get and provideInstance both go through
 * proxyProvidePlayballMessageDialog, which calls the module method and throws a
 * NullPointerException with the shown message if it returns null.
 */
package com.kakao.playball.ui.player.live.channel;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerLiveChannelFragmentModule_ProvidePlayballMessageDialogFactory
        implements Factory<PlayballMessageDialog> {
  public final PlayerLiveChannelFragmentModule module;

  public PlayerLiveChannelFragmentModule_ProvidePlayballMessageDialogFactory(
      PlayerLiveChannelFragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayballMessageDialog get() {
    return provideInstance(module);
  }

  public static PlayballMessageDialog provideInstance(PlayerLiveChannelFragmentModule module) {
    return proxyProvidePlayballMessageDialog(module);
  }

  public static PlayerLiveChannelFragmentModule_ProvidePlayballMessageDialogFactory create(
      PlayerLiveChannelFragmentModule module) {
    return new PlayerLiveChannelFragmentModule_ProvidePlayballMessageDialogFactory(module);
  }

  public static PlayballMessageDialog proxyProvidePlayballMessageDialog(
      PlayerLiveChannelFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
