package com.kakao.playball.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;

import c2.r.f0;

import h2.n.b.a;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the activity's view model store each time it is invoked, not when the provider is
 * constructed.
 */
public final class ViewModelStoreProvider extends l implements a<f0> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final f0 invoke() {
        f0 storeOwner = this.activity.U();
        Intrinsics.checkNotNullExpressionValue(storeOwner, "viewModelStore");
        return storeOwner;
    }
}
