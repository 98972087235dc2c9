/*
 * Declares the per-fragment injection graph, drawing on ApplicationComponent and
 * EditAlarmFragmentModule to fill EditAlarmFragment's @Inject fields.
 */
package com.kakao.playball.ui.my.edit;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                EditAlarmFragmentModule.class
        })
public interface EditAlarmFragmentComponent extends FragmentComponent {

    void inject(@NonNull EditAlarmFragment editAlarmFragment);
}
