/*
 * Dagger component, scoped per activity, that builds the authentication screen's graph from
 * AuthenticationActivityModule plus the bindings ApplicationComponent exposes, and injects them
 * into AuthenticationActivity.
 */
package com.kakao.playball.ui.auth;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = { AuthenticationActivityModule.class})
public interface AuthenticationActivityComponent extends ActivityComponent {

    void inject(@NonNull AuthenticationActivity authenticationActivity);

}
