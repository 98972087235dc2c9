/*
 * Starts a view model coroutine that runs alarmEventPushEnable. It is the retry action
 * FetchErrorHandler supplies when loading fails.
 */
package app.alarm.push;


import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchAlarmSettings extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke() {
        // No dispatcher is passed, so launchCoroutine's default applies.
        this.viewModel.launchCoroutine((scope, continuation) -> AlarmEventPushEnableKt.alarmEventPushEnable(this.viewModel, continuation));
        return Unit.INSTANCE;
    }

    public FetchAlarmSettings(AlarmSetViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
