/*
 * Opens the app-destroy time picker when its view is clicked. The picker starts at the stored
 * timer time, or at the current time if none is stored, and the dialog is stored on the activity.
 * The dialog itself handles the positive button and reports the chosen time to the activity as
 * listener. CancelPlayerDestroyListener handles the negative button, and TimePickerDismissListener
 * clears the reference on dismiss.
 */
package app.setting.coroutine;

import android.app.TimePickerDialog;
import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TimePickerShowAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final SettingActivity activity;

    public TimePickerShowAction(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Calendar instance = Calendar.getInstance();
        // A stored 0 means no timer; CancelPlayerDestroyListener writes that value. A stored time
        // of 22:30 opens the picker at 22:30.
        if (((Number) this.activity.getViewModel().settingPref.appDestroyTimerMs().get()).longValue() != 0) {
            instance.setTime(new Date(((Number) this.activity.getViewModel().settingPref.appDestroyTimerMs().get()).longValue()));
        } else {
            instance.setTime(new Date(System.currentTimeMillis()));
        }
        SettingActivity settingActivity = this.activity;
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so hourOfDay is 0 to 23. The
        // trailing false gives the picker a 12-hour display.
        int hourOfDay = instance.get(11);
        int minute = instance.get(12);
        // Reset so that a cancel from an earlier picker does not carry over into this one.
        settingActivity.timePickerCanceled = false;
        settingActivity.timePickerDialog = new TimePickerDialog(settingActivity, settingActivity, hourOfDay, minute, false);
        CharSequence timerText = settingActivity.getViewModel().timerTextLive.getValue();
        // Null or blank timer text means no timer is set, so the negative button reads cancel.
        // Otherwise it offers to cancel the timer. Both labels use the listener that clears the
        // timer.
        boolean hasTimer = !(timerText == null || StringsKt.isBlank(timerText));
        TimePickerDialog timePickerDialog = settingActivity.timePickerDialog;
        Intrinsics.checkNotNull(timePickerDialog);
        timePickerDialog.setButton(-1, settingActivity.getString(R.string.player_alert_positive_default), settingActivity.timePickerDialog);
        TimePickerDialog timePickerDialog2 = settingActivity.timePickerDialog;
        Intrinsics.checkNotNull(timePickerDialog2);
        timePickerDialog2.setButton(-2, settingActivity.getString(hasTimer ? R.string.setting_btn_player_destroy_cancel : R.string.cancel), new CancelPlayerDestroyListener(settingActivity));
        TimePickerDialog timePickerDialog3 = settingActivity.timePickerDialog;
        Intrinsics.checkNotNull(timePickerDialog3);
        timePickerDialog3.setOnDismissListener(new TimePickerDismissListener(settingActivity));
        TimePickerDialog timePickerDialog4 = settingActivity.timePickerDialog;
        Intrinsics.checkNotNull(timePickerDialog4);
        timePickerDialog4.setCanceledOnTouchOutside(false);
        TimePickerDialog timePickerDialog5 = settingActivity.timePickerDialog;
        Intrinsics.checkNotNull(timePickerDialog5);
        timePickerDialog5.show();
        return Unit.INSTANCE;
    }
}
