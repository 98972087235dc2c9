package com.kakao.playball.common.lifecycle;

import c2.r.h;
import c2.r.l;
import c2.r.m;
import c2.r.o;
import c2.r.w;

/**
 * Its own lifecycle follows every event it receives, so whatever observes lifecycleRegistry sees
 * the same state sequence.
 */
public final class LifecycleMediator implements l, m {
    public final o lifecycleRegistry = new o(this);

    @Override
    public h getLifecycle() {
        return lifecycleRegistry;
    }

    @w(h.a.ON_CREATE)
    public final void onCreate() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.CREATED);
    }

    @w(h.a.ON_DESTROY)
    public final void onDestroy() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.DESTROYED);
        lifecycleRegistry.e("removeObserver");
        lifecycleRegistry.b_3.j(this);
    }

    /**
     * Pausing steps back only to STARTED; ON_STOP is what returns to CREATED.
     */
    @w(h.a.ON_PAUSE)
    public final void onPause() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.STARTED);
    }

    @w(h.a.ON_RESUME)
    public final void onResume() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.RESUMED);
    }

    @w(h.a.ON_START)
    public final void onStart() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.STARTED);
    }

    @w(h.a.ON_STOP)
    public final void onStop() {
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.CREATED);
    }
}
