/*
 * Singleton Kotlin one-argument function that, on each call, shows the player-locked message as a
 * resource toast and returns Unit; the View it receives is not used.
 */
package app.player.cover;

import android.view.View;

import app.util.ToastUtils;
import com.kakao.playball.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A simple singleton class extends of Lambda about View click
 */
public final class LockMessageHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public static final LockMessageHandler INSTANCE = new LockMessageHandler();

    public LockMessageHandler() {
        // The arity passed to Lambda is 1, matching the single View parameter of Function1.
        super(1);
    }

    @Override
    public Unit invoke(View v) {
        final ToastUtils toastUtils = ToastUtils.instance;
        ToastUtils.showResToast(R.string.player_state_lock_message, 0);
        return Unit.INSTANCE;
    }

}
