/*
 * Defines the camera screen's per-activity injector: it draws on ApplicationComponent's exposed
 * bindings plus CameraActivityModule's providers, and fills a CameraActivity's injected members.
 */
package com.kakao.playball.ui.camera;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {CameraActivityModule.class}
)
public interface CameraActivityComponent extends ActivityComponent {
    void inject(CameraActivity cameraActivity);
}
