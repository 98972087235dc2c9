/*
 * Error callback for loading the alarm settings. It hands the throwable to handleRegisterError
 * with a FetchAlarmSettings action, so a retry reruns the whole load.
 */
package app.alarm.push;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each error gets its own retry action bound to the same view model.
        AlarmSetViewModel.handleRegisterError(this.viewModel, it, new FetchAlarmSettings(this.viewModel));
        return Unit.INSTANCE;
    }

    public FetchErrorHandler(AlarmSetViewModel alarmSetViewModel) {
        super(1);
        this.viewModel = alarmSetViewModel;
    }
}
