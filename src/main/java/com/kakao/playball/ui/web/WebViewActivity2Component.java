/*
 * Dagger component scoped per activity that takes its shared bindings from ApplicationComponent
 * and adds WebViewActivity2Module, so one presenter instance lives as long as the activity.
 * WebViewActivity2 builds it in getInitializeComponent and calls inject from onInject.
 */
package com.kakao.playball.ui.web;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = WebViewActivity2Module.class)
public interface WebViewActivity2Component extends ActivityComponent {
    void inject(@NonNull WebViewActivity2 activity);
}
