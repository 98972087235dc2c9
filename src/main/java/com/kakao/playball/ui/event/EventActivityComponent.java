/*
 * Declares the activity-scoped injection component for EventActivity, built from
 * EventActivityModule with the application component as a dependency for shared objects.
 */
package com.kakao.playball.ui.event;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(
  modules = {
    EventActivityModule.class,
  },
  dependencies = {
    ApplicationComponent.class,
  }
)
public interface EventActivityComponent extends ActivityComponent {

  // Fills the activity's injected fields; the activity must not be null.
  void inject(@NonNull EventActivity activity);

}
