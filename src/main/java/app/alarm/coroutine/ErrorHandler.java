/*
 * Failure callback for the live-link request started in AlarmFragment.onChannelClick. Apart from a
 * null check, it ignores the Throwable and posts EmptyEvent on the view model's events stream, the
 * same event sent when the lookup finds no links.
 */
package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AlarmFragmentViewModel $this_with;

    public ErrorHandler(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.$this_with = alarmFragmentViewModel;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_with.events.onNext(AlarmEvent.EmptyEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
