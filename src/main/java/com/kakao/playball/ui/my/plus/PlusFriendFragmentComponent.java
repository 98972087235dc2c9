/*
 * Dagger component, scoped per fragment, that combines PlusFriendFragmentModule with the bindings
 * exposed by ApplicationComponent to inject PlusFriendFragment.
 */
package com.kakao.playball.ui.my.plus;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        modules = PlusFriendFragmentModule.class,
        dependencies = ApplicationComponent.class
)
public interface PlusFriendFragmentComponent extends FragmentComponent {

    void inject(@NonNull PlusFriendFragment fragment);

}
