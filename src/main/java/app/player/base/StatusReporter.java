/*
 * Runnable that reports content position, buffered position and duration to the player's current
 * event listener.
 */
package app.player.base;

import app.player.listener.ExoPlayerListener;

public final class StatusReporter implements Runnable {
    public final VideoPlayer player;

    public StatusReporter(VideoPlayer player) {
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoPlayer player = this.player;
        // The listener is read on every run, so one set or cleared later takes effect; a null
        // listener skips the report.
        ExoPlayerListener listener = player.eventListener;
        if (listener != null) {
            listener.onBufferingProgress(player.getContentPosition(), player.getBufferedPosition(), player.getDuration());
        }
    }
}
