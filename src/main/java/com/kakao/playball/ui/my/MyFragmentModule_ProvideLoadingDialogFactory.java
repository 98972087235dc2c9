/*
 * Exposes MyFragmentModule's LoadingDialog binding as a Dagger Factory. get() passes the stored
 * module to provideInstance, which hands it to proxyProvideLoadingDialog. That method calls
 * provideLoadingDialog on every request, so this class caches nothing, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the given
 * message.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFragmentModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
    public final MyFragmentModule module;

    public MyFragmentModule_ProvideLoadingDialogFactory(MyFragmentModule module) {
        this.module = module;
    }

    public static MyFragmentModule_ProvideLoadingDialogFactory create(MyFragmentModule module) {
        return new MyFragmentModule_ProvideLoadingDialogFactory(module);
    }

    public static LoadingDialog provideInstance(MyFragmentModule module) {
        return proxyProvideLoadingDialog(module);
    }

    public static LoadingDialog proxyProvideLoadingDialog(MyFragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideLoadingDialog(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingDialog get() {
        return provideInstance(module);
    }
}
