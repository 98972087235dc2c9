/*
 * Error callback for a broadcasting-push change. It passes the failure to
 * AlarmSetViewModel.handleRegisterError with a retry action that resends the same enabled value
 * through CanTakeBroadcastingPushAction.
 */
package app.alarm.push;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastingPushErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * The on/off value the user requested, kept so a retry repeats exactly that request.
     */
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A new retry action is built for each failure.
        AlarmSetViewModel.handleRegisterError(this.viewModel, it, new CanTakeBroadcastingPushAction(this.viewModel, this.$enabled));
        return Unit.INSTANCE;
    }

    public BroadcastingPushErrorHandler(AlarmSetViewModel viewModel, boolean enabled) {
        super(1);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
