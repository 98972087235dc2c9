/*
 * Start and end hooks that the animator listeners forward events to.
 */
package app.animation;

public interface AnimationCallback {
    void onEnd();
    void onStart();
}
