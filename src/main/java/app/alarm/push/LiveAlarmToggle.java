/*
 * Handles the live-broadcast alarm switch. It logs an on or off click through the view model's
 * tracker and writes the value to the live-broadcast push preference. Unlike the event and
 * broadcasting paths, no PushBody is sent.
 */
package app.alarm.push;

import app.analytics.tracking.TrackingKt;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveAlarmToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AlarmSetViewModel viewModel;

    public final void applyLiveAlarm(boolean isChecked) {
        if (isChecked) {
            TrackingKt.click(this.viewModel.tracker, "setting", "setting_alarm", "live_alarm", "on", "방송 알림 받기 켜기");
        } else {
            TrackingKt.click(this.viewModel.tracker, "setting", "setting_alarm", "live_alarm", "off", "방송알림 받기 끄기");
        }
        // Only the local preference changes; no coroutine is launched.
        this.viewModel.settingPref.liveBroadcastPush().set(isChecked);
    }

    @Override
    public Unit invoke(Boolean value) {
        // Unboxing a null Boolean here would throw NullPointerException.
        applyLiveAlarm(value.booleanValue());
        return Unit.INSTANCE;
    }

    public LiveAlarmToggle(AlarmSetViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
