/*
 * Declares a fragment-scoped component that depends on ApplicationComponent, takes
 * HomeThemeFragmentModule for the presenter and dialog, and exposes one method that injects a
 * HomeThemeFragment.
 */
package com.kakao.playball.ui.home.theme;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = HomeThemeFragmentModule.class)
public interface HomeThemeFragmentComponent extends FragmentComponent {
    void inject(@NonNull HomeThemeFragment homeThemeFragment);
}
