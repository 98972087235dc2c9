/*
 * Shows each alert message as a toast. AlarmSetFragment observes the view model's alert LiveData
 * with the shared INSTANCE.
 */
package app.alarm.push;

import app.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogSink extends Lambda<Unit> implements Function1<String, Unit> {
    public static final LogSink INSTANCE = new LogSink();

    public LogSink() {
        super(1);
    }

    @Override
    public Unit invoke(String message) {
        // A null message throws with the parameter name "it" instead of showing a toast.
        Intrinsics.checkNotNullParameter(message, "it");
        ToastUtils.showToast(message);
        return Unit.INSTANCE;
    }
}
