/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, which
 * ViewModelLazy calls when it first creates the view model.
 */
package com.kakao.playball.ui.auth;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read when invoked, not when this is constructed.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
