/*
 * Handles the negative button of the app-destroy time picker by clearing the scheduled timer. It
 * marks the picker as canceled, cancels the dialog, empties the timer text, stores 0 as the timer
 * time and cancels the matching alarm. It then posts an opcode frame on the event bus, shows a
 * cancel toast and, after 200 ms, highlights a menu item through DelayedHighlightRunnable.
 */
package app.setting.coroutine;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;

import app.event.bus.RxBus;
import app.event.message.OpcodeFrame;
import app.util.AppDestroyTimer;
import app.util.ToastUtils;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.ui.setting.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CancelPlayerDestroyListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public CancelPlayerDestroyListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        this.activity.timePickerCanceled = true;
        dialogInterface.cancel();
        SettingViewModel viewModel = this.activity.getViewModel();
        viewModel.timerText.setValue("");
        AppDestroyTimer appDestroyTimer = viewModel.appDestroyTime;
        // TimePickerShowAction treats a stored 0 as no timer. The next time the picker opens, it
        // therefore starts at the current time.
        appDestroyTimer.preferenceFactory.appDestroyTimerMs().save(0L);
        // AlarmManager.cancel only removes an alarm whose PendingIntent matches the scheduled one,
        // so the intent is rebuilt through the same createDestroyIntent.
        PendingIntent pendingIntent = appDestroyTimer.createDestroyIntent(
                appDestroyTimer.preferenceFactory.booleanPreference("PREF_APP_DESTROY_TIMER_TOAST", false).read(false));
        ((AlarmManager) appDestroyTimer.context.getSystemService("alarm")).cancel(pendingIntent);
        RxBus.post(new OpcodeFrame(48));
        ToastUtils.showResToastDefault(R.string.setting_toast_player_destroy_cancel, 0, 2);
        SettingActivity settingActivity = this.activity;
        settingActivity.handler.postDelayed(new DelayedHighlightRunnable(settingActivity), 200L);
    }
}
