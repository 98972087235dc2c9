/*
 * Moves its runnable onto a Handler's queue, so it runs on the handler's thread rather than the
 * caller's.
 */
package app.timer;

import android.os.Handler;

public final class HandlerPostRunnable implements Runnable {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerPostRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public final void run() {
        this.handler.post(this.runnable);
    }
}
