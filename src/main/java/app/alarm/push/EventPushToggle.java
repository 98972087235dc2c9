/*
 * Applies an event-push result held in a PushBody. It logs an on or off click, stores the flag in
 * the ad-info push preference, and asks the view model to show the ad-consent message together
 * with the body's update time. The stored value comes from the body, not from the switch.
 */
package app.alarm.push;

import app.analytics.tracking.TrackingKt;

import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventPushToggle extends Lambda<Unit> implements Function1<PushBody, Unit> {
    public final AlarmSetViewModel viewModel;

    public final void applyEventPush(PushBody pushBody) {
        Intrinsics.checkNotNullParameter(pushBody, "pushBody");
        // Both values come from the received body, so the preference and the message follow what
        // the body reports.
        boolean isEventPushOn = pushBody.getCanTakeEventPush();
        String updateTime = pushBody.getEventPushUpdateTime();
        if (isEventPushOn) {
            TrackingKt.click(this.viewModel.tracker, "setting", "setting_alarm", "event_alarm", "on", "이벤트 알림 받기 켜기");
        } else {
            TrackingKt.click(this.viewModel.tracker, "setting", "setting_alarm", "event_alarm", "off", "이벤트 알림 받기 끄기");
        }
        this.viewModel.settingPref.adInfoPush().set(isEventPushOn);
        if (isEventPushOn) {
            // Message kind 1 is used when the flag is on and kind 2 when it is off; the update
            // time is passed along unchanged.
            AlarmSetViewModel.showAdAgreeMessage(this.viewModel, 1, updateTime);
        } else {
            AlarmSetViewModel.showAdAgreeMessage(this.viewModel, 2, updateTime);
        }
    }

    @Override
    public Unit invoke(PushBody pushBody) {
        // invoke only unwraps the Kotlin Function1 call, so applyEventPush can also be called
        // directly.
        applyEventPush(pushBody);
        return Unit.INSTANCE;
    }

    public EventPushToggle(AlarmSetViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
