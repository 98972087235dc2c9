/*
 * Empty type; OverlayCallbackImpl hands its instance to ErrorPlaybackCallbacks.
 */
package app.player.glue;

public final class Placeholder {
}
