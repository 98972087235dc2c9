/*
 * Sends an event-push change. It builds a PushBody with only canTakeEventPush set and runs
 * updateEventPushCoroutine for it through the view model. It is also the retry action that
 * EventPushErrorHandler passes to handleRegisterError.
 */
package app.alarm.push;


import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

public final class EventPushUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean $enabled;
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke() {
        PushBody body = AlarmSetViewModel.buildPushBody(this.viewModel).canTakeEventPush(this.$enabled).build();
        // This runs on Dispatchers.IO, not on launchCoroutine's default as the broadcasting path
        // does, so updateEventPushCoroutine starts off the main thread.
        this.viewModel.launchCoroutine(Dispatchers.getIO(), (scope, continuation) -> UpdateEventPushCoroutineKt.updateEventPushCoroutine(this.viewModel, body, continuation));
        return Unit.INSTANCE;
    }

    public EventPushUpdateAction(AlarmSetViewModel viewModel, boolean enabled) {
        super(0);
        this.viewModel = viewModel;
        this.$enabled = enabled;
    }
}
