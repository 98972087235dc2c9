/*
 * Callback with no arguments or result, invoked through run.
 */
package app.player.callback;

public interface VoidCallback {
    void run();
}
