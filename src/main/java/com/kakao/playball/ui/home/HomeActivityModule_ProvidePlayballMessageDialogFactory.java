/*
 * Builds a PlayballMessageDialog by calling the module's providePlayballMessageDialog through
 * provideInstance and proxyProvidePlayballMessageDialog, throwing NullPointerException if the
 * module returns null. Nothing is cached here.
 */
package com.kakao.playball.ui.home;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
    public final HomeActivityModule module;

    public HomeActivityModule_ProvidePlayballMessageDialogFactory(HomeActivityModule module) {
        this.module = module;
    }

    public static HomeActivityModule_ProvidePlayballMessageDialogFactory create(HomeActivityModule module) {
        return new HomeActivityModule_ProvidePlayballMessageDialogFactory(module);
    }

    public static PlayballMessageDialog provideInstance(HomeActivityModule module) {
        return proxyProvidePlayballMessageDialog(module);
    }

    public static PlayballMessageDialog proxyProvidePlayballMessageDialog(HomeActivityModule instance) {
        return Preconditions.checkNotNull(instance.providePlayballMessageDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call makes a new dialog; the component wraps this factory in DoubleCheck to keep one
     * per component.
     */
    @Override
    public PlayballMessageDialog get() {
        return provideInstance(module);
    }
}
