/*
 * Single-method callback that receives a long n and a boolean b.
 */
package app.video.model;

public interface OnFrameTimeListener {
    void onFrameTime(long n, boolean b);
}
