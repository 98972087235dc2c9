/*
 * Declares two ad notifications, one for when an ad starts and one for when it ends.
 */
package app.player.listener;

public interface AdCallbacks {
    void onAdEnded();

    void onAdStarted();
}
