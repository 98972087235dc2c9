package com.kakao.playball.ui.auth;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import h2.n.b.a;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's default view model factory from F() each time it is invoked.
 */
public final class ViewModelFactoryProvider extends l implements a<e0.b> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final e0.b invoke() {
        return this.activity.F();
    }
}
