/*
 * Declares the per-activity component for MyActivity, drawing bindings from ApplicationComponent
 * and MyActivityModule. Bindings marked @PerActivity are cached once per component instance.
 */
package com.kakao.playball.ui.my;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {MyActivityModule.class}
)
public interface MyActivityComponent extends ActivityComponent {
  // Fills the given activity's injectable fields; it must not be null.
  void inject(@NonNull MyActivity myActivity);
}
