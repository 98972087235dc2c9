/*
 * Dagger component, scoped per fragment, that injects the six home tab fragments using
 * HomeTagTabFragmentModule plus the bindings ApplicationComponent exposes. Build it with both
 * before calling inject; since the module's presenters are @PerFragment, one component instance
 * returns the same presenter to every request for it.
 */
package com.kakao.playball.ui.home.common;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;
import com.kakao.playball.ui.home.game.HomeGameTabFragment;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.life.HomeLifeTabFragment;
import com.kakao.playball.ui.home.total.HomeTotalTabFragment;
import com.kakao.playball.ui.home.tv.HomeTvTabFragment;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = HomeTagTabFragmentModule.class)
public interface HomeTagTabFragmentComponent extends FragmentComponent {

    /**
     * The overload is chosen at compile time from the argument's declared type.
     */
    void inject(@NonNull HomeTabFragment fragment);
    void inject(@NonNull HomeTvTabFragment fragment);
    void inject(@NonNull HomeTotalTabFragment fragment);
    void inject(@NonNull HomeGameTabFragment fragment);
    void inject(@NonNull HomeLifeTabFragment fragment);
    void inject(@NonNull HomeTvingTVTabFragment fragment);

}
