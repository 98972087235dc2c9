/*
 * Click handler for two controls on SettingActivity, picked by mode. Mode 0 saves the text of
 * binding.dialogSection.nicknameEdit as the debug host, saves the host-change checkbox state, then
 * shows a toast. Mode 1 flips the view model's notificationState and saves the same value to
 * pipEnabled.
 */
package com.kakao.playball.ui.setting;

import android.view.View;
import android.widget.EditText;

import app.databinding.ActivitySettingBinding;
import app.prefs.typed.StringPreference;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InhouseSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public InhouseSettingClickListener(int i, Object settingActivity) {
        mode = i;
        owner = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                StringPreference hostPreference = ((SettingActivity) owner).getDebugPref().host();
                EditText editHostChange = ((ActivitySettingBinding) ((SettingActivity) owner).getBinding()).dialogSection.nicknameEdit;
                Intrinsics.checkNotNullExpressionValue(editHostChange, "binding.dialogSection.nicknameEdit");
                // The text is saved exactly as typed, with no trimming or validation, and it is
                // saved again on every click.
                hostPreference.save(editHostChange.getText().toString());
                ((SettingActivity) owner).getDebugPref().hostChange().save(((SettingActivity) owner).getHostChangeCheckBox().isChecked());
                ToastUtils.showToast("적용!!");
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) owner;
                SettingViewModel viewModel = settingActivity.getViewModel();
                Boolean enabled = viewModel.notificationState.getValue();
                boolean z = false;
                if (enabled != null) {
                    // The new value is the inverse of the current one, and null counts as true. So
                    // true becomes false, false becomes true, and null becomes false.
                    z = !enabled.booleanValue();
                }
                viewModel.notificationState.setValue(z);
                // pipEnabled receives the same value that was just set on notificationState, so
                // the two stay in step.
                viewModel.settingPref.pipEnabled().save(z);
                return;
            default:
                throw null;
        }
    }
}
