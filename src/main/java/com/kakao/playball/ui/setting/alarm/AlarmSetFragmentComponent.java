/*
 * Dagger component for the fragment scope. It combines the bindings exposed by
 * ApplicationComponent with AlarmSetFragmentModule, and its inject method fills AlarmSetFragment's
 * @Inject fields.
 */
package com.kakao.playball.ui.setting.alarm;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = { ApplicationComponent.class }, modules = AlarmSetFragmentModule.class)
public interface AlarmSetFragmentComponent extends FragmentComponent {

  void inject(@NonNull AlarmSetFragment fragment);

}
