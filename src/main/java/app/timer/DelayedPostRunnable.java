/*
 * When run on any thread, posts the wrapped runnable to a Handler so that it executes on that
 * handler's looper.
 */
package app.timer;

import android.os.Handler;

public final class DelayedPostRunnable implements Runnable {

    public final Handler handler;
    public final Runnable runnable;

    public DelayedPostRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public final void run() {
        this.handler.post(this.runnable);
    }
}
