/*
 * Declares three player notifications: a failure with a message, playback start, and a url change.
 */
package app.player.listener;

public interface PlayerListener {
    void onPlayFailed(String message);

    void onPlayStarted();

    void onUrlChanged(String url);
}
