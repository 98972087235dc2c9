/*
 * Declares one callback that is told whether full-screen mode is now on.
 */
package app.player.listener;

public interface FullScreenListener {
    void onFullScreenChanged(boolean fullScreen);
}
