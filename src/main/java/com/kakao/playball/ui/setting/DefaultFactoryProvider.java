/*
 * Kotlin zero-argument function that returns the activity's default ViewModel factory when
 * invoked. SettingActivity uses it as the factory supplier for its ViewModelLazy, so the factory
 * is fetched only when the view model is first needed.
 */
package com.kakao.playball.ui.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
