package app.player.base;

import app.player.listener.ExoPlayerListener;

/**
 * Reads the listener from the engine on each run, so a listener cleared in the meantime is skipped
 * rather than called.
 */
public final class StatusReporter implements Runnable {
    public final VideoPlayerEngine player;

    public StatusReporter(VideoPlayerEngine player) {
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoPlayerEngine player = this.player;
        ExoPlayerListener listener = player.progressListener;
        if (listener != null) {
            listener.onBufferingProgress(player.getCurrentPosition(), player.getBufferedPosition(), player.getDuration());
        }
    }
}
