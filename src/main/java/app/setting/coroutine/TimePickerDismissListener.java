/*
 * Clears the activity's timePickerDialog reference when the picker is dismissed, so
 * TimePickerShowAction builds a new dialog next time and the closed one is not kept.
 */
package app.setting.coroutine;

import android.content.DialogInterface;

import com.kakao.playball.ui.setting.SettingActivity;

public final class TimePickerDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public TimePickerDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.timePickerDialog = null;
    }
}
