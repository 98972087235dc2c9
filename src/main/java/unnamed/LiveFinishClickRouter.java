package unnamed;

import android.view.View;

import app.player.cover.CoverViewListener;
import app.player.cover.LiveFinishedView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The clicks of the finished live's cover: 0 the down button (the mini player), 1 the favorite
 * button, whose selected state goes to the host as the full screen flag, as the cover's other
 * selectable buttons do.
 */
public final class LiveFinishClickRouter extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final LiveFinishedView owner;

    public LiveFinishClickRouter(int index, LiveFinishedView owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        CoverViewListener listener = owner.customViewListener;
        if (listener != null) {
            if (index == 0) {
                listener.onMiniPlayerClick();
            } else {
                listener.onFullScreenClick(view.isSelected());
            }
        }
        return Unit.INSTANCE;
    }
}
