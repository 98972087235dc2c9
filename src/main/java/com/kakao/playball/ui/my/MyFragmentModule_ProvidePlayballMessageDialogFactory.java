/*
 * Exposes MyFragmentModule's PlayballMessageDialog binding as a Dagger Factory. get() passes the
 * stored module to provideInstance, which delegates to proxyProvidePlayballMessageDialog. That
 * method calls providePlayballMessageDialog on every request, so this class caches nothing. It
 * turns a null return into a NullPointerException carrying the given message.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFragmentModule_ProvidePlayballMessageDialogFactory implements Factory<PlayballMessageDialog> {
    public final MyFragmentModule module;

    public MyFragmentModule_ProvidePlayballMessageDialogFactory(MyFragmentModule module) {
        this.module = module;
    }

    public static MyFragmentModule_ProvidePlayballMessageDialogFactory create(MyFragmentModule module) {
        return new MyFragmentModule_ProvidePlayballMessageDialogFactory(module);
    }

    public static PlayballMessageDialog provideInstance(MyFragmentModule module) {
        return proxyProvidePlayballMessageDialog(module);
    }

    public static PlayballMessageDialog proxyProvidePlayballMessageDialog(MyFragmentModule instance) {
        return Preconditions.checkNotNull(instance.providePlayballMessageDialog(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlayballMessageDialog get() {
        return provideInstance(module);
    }
}
