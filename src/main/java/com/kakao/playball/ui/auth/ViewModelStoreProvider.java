/*
 * Supplies the activity's ViewModelStore as a zero-argument function for ViewModelLazy, so the
 * view model is stored in, and reused from, that store.
 */
package com.kakao.playball.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore storeOwner = this.activity.getViewModelStore();
        // Throws if the activity returns a null store.
        Intrinsics.checkNotNullExpressionValue(storeOwner, "viewModelStore");
        return storeOwner;
    }
}
