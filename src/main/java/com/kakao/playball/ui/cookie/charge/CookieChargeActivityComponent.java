/*
 * Dagger component, scoped per activity, that takes shared bindings from ApplicationComponent and
 * activity bindings from CookieChargeActivityModule, and fills the activity's @Inject fields.
 */
package com.kakao.playball.ui.cookie.charge;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CookieChargeActivityModule.class)
public interface CookieChargeActivityComponent extends ActivityComponent {
    void inject(@NonNull CookieChargeActivity activity);
}
