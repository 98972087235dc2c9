/*
 * Factory for the message dialog binding: it needs only the module, and each get() calls
 * providePlayballMessageDialog again, rejecting a null result.
 */
package com.kakao.playball.ui.player.vod;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerClipDetailFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
    public final PlayerClipDetailFragmentModule module;

    /**
     * Only the module is needed, because the dialog is built from the module's own fragment
     * reference.
     */
    public PlayerClipDetailFragmentModule_ProvidePlayballMessageDialogFactory(PlayerClipDetailFragmentModule module) {
        this.module = module;
    }

    @Override
    public PlayballMessageDialog get() {
        return provideInstance(module);
    }

    public static PlayerClipDetailFragmentModule_ProvidePlayballMessageDialogFactory create(PlayerClipDetailFragmentModule module) {  
        return new PlayerClipDetailFragmentModule_ProvidePlayballMessageDialogFactory(module);
    }

    public static PlayballMessageDialog provideInstance(PlayerClipDetailFragmentModule module) {
        return proxyProvidePlayballMessageDialog(module);
    }

    /**
     * Preconditions.checkNotNull turns a null dialog from the module into a NullPointerException
     * with the given message.
     */
    public static PlayballMessageDialog proxyProvidePlayballMessageDialog(PlayerClipDetailFragmentModule instance) {
        return Preconditions.checkNotNull(
        instance.providePlayballMessageDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
    }
}
