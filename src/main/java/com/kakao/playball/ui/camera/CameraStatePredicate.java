/*
 * Tests one camera view model flag for each emitted Long, chosen by id: 0 passes while the view
 * model is not cancelled, and 1 passes once it is initialized. The Long value never affects the
 * result, and any other id throws a NullPointerException.
 */
package com.kakao.playball.ui.camera;

public final class CameraStatePredicate implements f2.a.s.d {
    // Selects which camera state flag this predicate tests.
    public final int id;
    public final Object target;

    public CameraStatePredicate(int n, Object cameraViewModel) {
        this.id = n;
        this.target = cameraViewModel;
    }

    @Override
    public final boolean a(Object object) {
        int n = this.id;
        boolean result;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            h2.n.c.k.e((Long)object, "it");
            result = ((CameraViewModel)this.target).isInitialized.get();
        } else {
            h2.n.c.k.e((Long)object, "it");
            result = !((CameraViewModel)this.target).isCancelled.get();
        }
        return result;
    }
}
