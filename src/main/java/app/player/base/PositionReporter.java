/*
 * Runnable that, each time it runs, reports the player's current position and duration to the
 * given listener.
 */
package app.player.base;

import app.player.listener.ExoPlayerListener;

public final class PositionReporter implements Runnable {
    public final ExoPlayerListener listener;
    public final VideoPlayer player;

    public PositionReporter(VideoPlayer player, ExoPlayerListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // There is no null check here, so the listener passed to the constructor must be non-null.
        this.listener.onProgress(this.player.getCurrentPosition(), this.player.getDuration());
    }
}
