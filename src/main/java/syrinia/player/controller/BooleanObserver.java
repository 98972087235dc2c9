/*
 * Dispatches a Boolean LiveData value to one PlayerControllerView method chosen by the index given
 * at construction, so one class serves as observer for many player flags. The target is held as
 * Object and cast on every call, so it must be a PlayerControllerView. Indexes 0 to 10 are
 * handled, and any other index throws a NullPointerException through throw null.
 */
package syrinia.player.controller;

import androidx.lifecycle.Observer;

public final class BooleanObserver<T> implements Observer {
    public final int index;
    public final Object target;

    public BooleanObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Fallback passed on when the value is null for indexes 2, 3, 4 and 6, which therefore
        // treat null as false; indexes 0, 1, 7, 8, 9 and 10 skip a null value instead.
        boolean z = false;
        switch (index) {
            case 0:
                // Only stores the flag in playPauseButtonVisible; nothing in the view is redrawn
                // here.
                Boolean playPauseVisible = (Boolean) o;
                if (playPauseVisible != null) {
                    ((PlayerControllerView) target).setVisiblePlayPauseButton(playPauseVisible.booleanValue());
                }
                return;
            case 1:
                Boolean fullscreenVisible = (Boolean) o;
                if (fullscreenVisible != null) {
                    ((PlayerControllerView) target).setVisibleFullscreenButton(fullscreenVisible.booleanValue());
                }
                return;
            case 2:
                Boolean bool = (Boolean) o;
                PlayerControllerView playerControllerView = (PlayerControllerView) target;
                if (bool != null) {
                    z = bool.booleanValue();
                }
                playerControllerView.setAdVisible(z);
                return;
            case 3:
                Boolean isMinimized = (Boolean) o;
                PlayerControllerView playerControllerView2 = (PlayerControllerView) target;
                if (isMinimized != null) {
                    z = isMinimized.booleanValue();
                }
                playerControllerView2.onProgressVisibilityChanged(z);
                return;
            case 4:
                Boolean isLoading = (Boolean) o;
                PlayerControllerView playerControllerView3 = (PlayerControllerView) target;
                if (isLoading != null) {
                    z = isLoading.booleanValue();
                }
                playerControllerView3.onLoadingChanged(z);
                return;
            case 5:
                // Passed straight to setDimVisible, an empty hook unless a subclass overrides it.
                Boolean it = (Boolean) o;
                PlayerControllerView playerControllerView4 = (PlayerControllerView) target;
                playerControllerView4.setDimVisible(it.booleanValue());
                return;
            case 6:
                Boolean isSeeking = (Boolean) o;
                PlayerControllerView playerControllerView5 = (PlayerControllerView) target;
                if (isSeeking != null) {
                    z = isSeeking.booleanValue();
                }
                playerControllerView5.onSeekingChanged(z);
                return;
            case 7:
                // true restarts the 3 second auto-hide only when the controls are currently shown,
                // then sets the playing state; false hands over to onPlayingStopped.
                Boolean isPlaying = (Boolean) o;
                if (isPlaying != null) {
                    if (isPlaying.booleanValue()) {
                        if (((PlayerControllerView) target).controlsVisible) {
                            ((PlayerControllerView) target).scheduleAutoHide();
                        }
                        ((PlayerControllerView) target).setPlayingState(true);
                    } else {
                        ((PlayerControllerView) target).onPlayingStopped();
                    }
                }
                return;
            case 8:
                Boolean remindBannerVisible = (Boolean) o;
                if (remindBannerVisible != null) {
                    ((PlayerControllerView) target).onRemindBannerChanged(remindBannerVisible.booleanValue());
                }
                return;
            case 9:
                // One value drives both setMuteIconEnable and onVisibleChanged, in that order.
                Boolean muteVisible = (Boolean) o;
                if (muteVisible != null) {
                    ((PlayerControllerView) target).setMuteIconEnable(muteVisible.booleanValue());
                    ((PlayerControllerView) target).onVisibleChanged(muteVisible.booleanValue());
                }
                return;
            case 10:
                Boolean visibleDimView = (Boolean) o;
                if (visibleDimView != null) {
                    ((PlayerControllerView) target).setVisibleDimView(visibleDimView.booleanValue());
                }
                return;
            default:
                throw null;
        }
    }
}
