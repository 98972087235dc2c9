/*
 * LiveData observer that turns a Boolean into a call on one of five visibility hooks of its
 * target, chosen by a fixed index set at construction.
 */
package app.player.view;

import androidx.lifecycle.Observer;

public final class PlayerStateObserver<T> implements Observer {

    public final int index;
    /**
     * Cast to BasePlayerView on every change, so it must be one.
     */
    public final Object target;

    @Override
    public final void onChanged(Object newValue) {
        int i = index;
        boolean visible = true;
        // Indices 0 to 4 map to duration, live, title, HD and close visibility. A null value is
        // treated as true, so null on index 2 shows the title.
        if (i == 0) {
            Boolean value = (Boolean) newValue;
            ((BasePlayerView) target).onDurationVisibleChanged(value != null ? value.booleanValue() : true);
            return;
        }
        if (i == 1) {
            Boolean value = (Boolean) newValue;
            ((BasePlayerView) target).onLiveVisibleChanged(value != null ? value.booleanValue() : true);
            return;
        }
        if (i == 2) {
            Boolean value = (Boolean) newValue;
            ((BasePlayerView) target).onTitleVisibleChanged(value != null ? value.booleanValue() : true);
            return;
        }
        if (i == 3) {
            Boolean value = (Boolean) newValue;
            ((BasePlayerView) target).onHdVisibleChanged(value != null ? value.booleanValue() : true);
            return;
        }
        if (i == 4) {
            Boolean value = (Boolean) newValue;
            if (value != null) {
                visible = value.booleanValue();
            }
            ((BasePlayerView) target).onCloseVisibleChanged(visible);
            return;
        }
        // Any index outside 0 to 4 ends in a NullPointerException, because null is thrown.
        throw null;
    }

    public PlayerStateObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
