package app.player.listener;

/**
 * Callbacks for prepared, paused and ended playback.
 */
public interface PlaybackCallbacks {
    void onEnded();

    void onPaused();

    void onPrepared();
}
