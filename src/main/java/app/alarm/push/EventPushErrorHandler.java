/*
 * Error callback for an event-push change. It hands the throwable to handleRegisterError with an
 * EventPushUpdateAction carrying the same enabled flag, so a retry repeats the original request.
 */
package app.alarm.push;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventPushErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * The requested event-push state, reused by the retry.
     */
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AlarmSetViewModel.handleRegisterError(this.viewModel, it, new EventPushUpdateAction(this.viewModel, this.$enabled));
        return Unit.INSTANCE;
    }

    public EventPushErrorHandler(AlarmSetViewModel viewModel, boolean enabled) {
        super(1);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
