/*
 * Runs the supplied Callable once, only after setReady(true); a loadOnce() call made before then
 * is deferred and fires on readiness, and reset() allows another run.
 */
package com.kakao.playball.base.adapter;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class LazyDataLoader {
    public boolean ready;
    public boolean loaded;
    public boolean deferred;
    public Callable<Void> callable;

    public LazyDataLoader(Callable<Void> callable) {
        this.callable = callable;
    }

    public void loadOnce() {
        if (ready) {
            if (!loaded) {
                try {
                    // Set before calling, so a callable that throws is only logged and not retried
                    // until reset().
                    loaded = true;
                    callable.call();
                } catch (Exception e) {
                    Timber.e(e, e.getMessage());
                }
            }
        } else {
            // Not ready yet: load as soon as setReady(true) is called.
            deferred = true;
        }
    }

    public void reset() {
        ready = false;
        loaded = false;
        deferred = false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        if (ready && deferred) {
            loadOnce();
        }
    }
}
