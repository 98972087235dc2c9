/*
 * Declares the activity-scoped injector for HomeActivity, which takes shared dependencies from
 * ApplicationComponent and the presenter and dialog from HomeActivityModule.
 */
package com.kakao.playball.ui.home;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = HomeActivityModule.class)
public interface HomeActivityComponent extends ActivityComponent {
    void inject(@NonNull HomeActivity activity);
}
