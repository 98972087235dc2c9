/*
 * Per-fragment Dagger component that draws on ApplicationComponent and
 * BroadcastSettingFragmentModule to inject the setting fragment and the three dialog fragments it
 * opens. A component built in BroadcastSettingFragment.injectComponent keeps one instance of each
 * @PerFragment binding for as long as it lives.
 */
package com.kakao.playball.ui.camera.setting;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.FragmentComponent;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastTermsDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.ItemSelectDialogFragment;
import com.kakao.playball.ui.camera.setting.dialog.PreferenceDialogFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = BroadcastSettingFragmentModule.class)
public interface BroadcastSettingFragmentComponent extends FragmentComponent {
    void inject(BroadcastSettingFragment broadcastSettingFragment);
    void inject(BroadcastTermsDialogFragment broadcastTermsDialogFragment);
    void inject(PreferenceDialogFragment preferenceDialogFragment);
    void inject(ItemSelectDialogFragment itemSelectDialogFragment);
}
