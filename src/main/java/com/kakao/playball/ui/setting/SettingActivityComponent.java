/*
 * Declares the per-activity Dagger component for SettingActivity, combining SettingActivityModule
 * with objects exported by ApplicationComponent; DaggerSettingActivityComponent implements it, and
 * inject fills the activity's fields.
 */
package com.kakao.playball.ui.setting;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.internal.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(modules = { SettingActivityModule.class }, dependencies = {
    ApplicationComponent.class
})
public interface SettingActivityComponent extends ActivityComponent {
  // This method is meant to have its implementation generated.
  void inject(@NonNull SettingActivity activity);
}
