package app.alarm.push;

import app.request.CoroutineViewModel;

import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import t1.a.j0;

/**
 * Snapshots the current settings with the event flag set to $enabled. It runs on dispatcher j0.b_3
 * instead of the default.
 */
public final class EventPushUpdateAction extends Lambda implements Function0<Unit> {
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke() {
        // The body is built before launching, so later state changes do not affect this request.
        PushBody body = AlarmSetViewModel.buildPushBody(this.viewModel).canTakeEventPush(this.$enabled).build();
        j0 dispatchers = j0.c;
        CoroutineViewModel.launchCoroutine$default(this.viewModel, j0.b_3, null, new UpdateEventPushCoroutine(this.viewModel, body, null), 2, null);
        return Unit.INSTANCE;
    }

    public EventPushUpdateAction(AlarmSetViewModel viewModel, boolean enabled) {
        super(0);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
