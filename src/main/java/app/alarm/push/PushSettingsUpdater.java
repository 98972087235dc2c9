/*
 * Copies push flags from a PushBody into the view model's LiveData: canTakeEventPush goes to
 * pushReceiveState and canTakeBroadcastingPush to adReceiveState. Each LiveData is set only when
 * its value differs, so observers hear nothing for unchanged values.
 */
package app.alarm.push;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushSettingsUpdater extends Lambda<Unit> implements Function1<PushBody, Unit> {
    public final AlarmSetViewModel viewModel;

    @Override
    public Unit invoke(PushBody pushBody) {
        Intrinsics.checkNotNullParameter(pushBody, "pushBody");
        MutableLiveData<Boolean> $this$update$iv = this.viewModel.pushReceiveState;
        Boolean canTakeEventPush = pushBody.getCanTakeEventPush();
        Intrinsics.checkNotNullParameter($this$update$iv, "<this>");
        // areEqual handles null on either side. For example, state true and body true skips
        // setValue, while state true and body null sets null.
        if (!Intrinsics.areEqual($this$update$iv.getValue(), canTakeEventPush)) {
            $this$update$iv.setValue(canTakeEventPush);
        }
        MutableLiveData<Boolean> $this$update$iv2 = this.viewModel.adReceiveState;
        Boolean canTakeBroadcastingPush = pushBody.getCanTakeBroadcastingPush();
        Intrinsics.checkNotNullParameter($this$update$iv2, "<this>");
        // setValue is LiveData's main-thread setter, so this must run on the main thread.
        if (!Intrinsics.areEqual($this$update$iv2.getValue(), canTakeBroadcastingPush)) {
            $this$update$iv2.setValue(canTakeBroadcastingPush);
        }
        return Unit.INSTANCE;
    }

    public PushSettingsUpdater(AlarmSetViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
