/*
 * Declares the per-fragment Dagger component for the login screen, built on the application
 * component plus LoginFragmentModule, whose single inject method fills a LoginFragment.
 */
package com.kakao.playball.ui.auth.login;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = LoginFragmentModule.class)
public interface LoginFragmentComponent extends FragmentComponent {

    void inject(@NonNull LoginFragment fragment);
}
