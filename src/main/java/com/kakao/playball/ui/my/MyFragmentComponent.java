/*
 * Per-fragment Dagger component that combines ApplicationComponent bindings with MyFragmentModule
 * and fills MyFragment's injected fields through inject.
 */
package com.kakao.playball.ui.my;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MyFragmentModule.class)
public interface MyFragmentComponent extends FragmentComponent {
    void inject(@NonNull MyFragment myFragment);
}
