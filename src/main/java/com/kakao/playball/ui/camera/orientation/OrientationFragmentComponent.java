/*
 * Declares the fragment-scoped injector for OrientationFragment. It takes the tracker, bus and
 * orientation delegator from ApplicationComponent and the presenter from
 * OrientationFragmentModule.
 */
package com.kakao.playball.ui.camera.orientation;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
      OrientationFragmentModule.class,
    })
public interface OrientationFragmentComponent extends FragmentComponent {
    void inject(OrientationFragment orientationFragment);
}
