package app.alarm.push;

import app.request.CoroutineViewModel;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the request body at invoke time, so each retry sends the current state with the
 * broadcasting flag forced to $enabled.
 */
public final class CanTakeBroadcastingPushAction extends Lambda implements Function0<Unit> {
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke() {
        CoroutineViewModel.launchCoroutine$default(this.viewModel, null, null, new AlarmBroadcastPushApply(this.viewModel, AlarmSetViewModel.buildPushBody(this.viewModel).canTakeBroadcastingPush(this.$enabled).build(), null), 3, null);
        return Unit.INSTANCE;
    }

    public CanTakeBroadcastingPushAction(AlarmSetViewModel viewModel, boolean enabled) {
        super(0);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
