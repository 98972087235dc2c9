/*
 * A Dagger component scoped per fragment that injects AlarmFragment. It takes shared bindings from
 * ApplicationComponent and the alarm-specific ones from AlarmFragmentModule.
 */
package com.kakao.playball.ui.my.alarm;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = {ApplicationComponent.class}, modules = {AlarmFragmentModule.class})
public interface AlarmFragmentComponent extends FragmentComponent {
    void inject(@NonNull AlarmFragment alarmFragment);
}
