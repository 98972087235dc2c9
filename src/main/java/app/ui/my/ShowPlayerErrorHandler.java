/*
 * Handles an alarm empty event by showing the player_alert_fail_to_open_not_exist string through
 * the fragment's shared message helper; the event's contents are not read.
 */
package app.ui.my;

import app.alarm.coroutine.AlarmEvent;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowPlayerErrorHandler extends Lambda<Unit> implements Function1<AlarmEvent.EmptyEvent, Unit> {
    public final MyFragment fragment;

    public ShowPlayerErrorHandler(MyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AlarmEvent.EmptyEvent notExist) {
        MyFragment fragment = this.fragment;
        String string = fragment.getString(R.string.player_alert_fail_to_open_not_exist);
        MyFragment.showPlayballMessage(fragment, string);
        return Unit.INSTANCE;
    }
}
