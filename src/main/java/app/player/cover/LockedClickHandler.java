/*
 * A single shared View click callback that shows the toast for the player_state_lock_message
 * string every time it runs and then returns Unit.
 */
package app.player.cover;

import android.view.View;

import app.util.ToastUtils;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockedClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public static final LockedClickHandler instance = new LockedClickHandler();

    public LockedClickHandler() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        // A null view fails this check before any toast is shown.
        Intrinsics.checkNotNullParameter(view, "it");
        ToastUtils.showResToastDefault(R.string.player_state_lock_message, 0, 2);
        return Unit.INSTANCE;
    }
}
