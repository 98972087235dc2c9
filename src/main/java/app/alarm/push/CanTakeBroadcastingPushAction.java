/*
 * Sends a broadcasting-push change. It builds a PushBody with only canTakeBroadcastingPush set to
 * the stored flag, then launches a view model coroutine that applies it through
 * alarmBroadcastPushApply. It also serves as the retry action for BroadcastingPushErrorHandler.
 */
package app.alarm.push;


import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import com.kakao.playball.domain.model.push.PushBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CanTakeBroadcastingPushAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke() {
        // The body is built before the launch, so the coroutine captures a fixed value.
        PushBody body = AlarmSetViewModel.buildPushBody(this.viewModel).canTakeBroadcastingPush(this.$enabled).build();
        // No dispatcher is passed, unlike EventPushUpdateAction, so launchCoroutine's default
        // applies.
        this.viewModel.launchCoroutine((scope, continuation) -> AlarmBroadcastPushApplyKt.alarmBroadcastPushApply(this.viewModel, body, continuation));
        return Unit.INSTANCE;
    }

    public CanTakeBroadcastingPushAction(AlarmSetViewModel viewModel, boolean enabled) {
        super(0);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
