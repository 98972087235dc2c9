/*
 * Fragment-scoped Dagger component that combines ProfileFormFragmentModule with bindings exported
 * by ApplicationComponent and fills ProfileFormEditFragment's injected members through inject.
 */
package com.kakao.playball.ui.auth.profile;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class
        , modules = ProfileFormFragmentModule.class
)
public interface ProfileFormFragmentComponent extends FragmentComponent {
    void inject(@NonNull ProfileFormEditFragment fragment);
}
