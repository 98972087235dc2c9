package app.player.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes a click on to the action only when at least delay ms have passed since
 * the last click it passed on; the time is shared by all throttled views (PlayerUtilsKt.lastEventMillis),
 * so a double tap across two buttons counts once.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final long delay;
    public final Function1 action;

    public ThrottledClickListener(long delay, Function1 action) {
        this.delay = delay;
        this.action = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - PlayerUtilsKt.lastEventMillis >= delay) {
            PlayerUtilsKt.lastEventMillis = now;
            action.invoke(view);
        }
    }
}
