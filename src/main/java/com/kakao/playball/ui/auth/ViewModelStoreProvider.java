package com.kakao.playball.ui.auth;

import androidx.activity.ComponentActivity;

import c2.r.f0;

import h2.n.b.a;
import h2.n.c.k;
import h2.n.c.l;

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
        k.d(storeOwner, "viewModelStore");
        return storeOwner;
    }
}
