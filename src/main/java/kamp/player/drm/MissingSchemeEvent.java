/*
 * Same shape as ExceptionEvent, but typed to
 * KakaoPageDrmSessionManager.MissingSchemeDataException, so only that exception can be delivered
 * through N.
 */
package kamp.player.drm;

import com.kakao.kampmediaextension.drm.KakaoPageDrmSessionManager;

import g.d.a.c.d1.j;
import g.d.a.c.o1.k;
import g.d.a.c.z0.a;

public final class MissingSchemeEvent implements k.a {
    public final KakaoPageDrmSessionManager.MissingSchemeDataException exception;

    public MissingSchemeEvent(KakaoPageDrmSessionManager.MissingSchemeDataException missingSchemeDataException) {
        this.exception = missingSchemeDataException;
    }

    /**
     * The object must be an instance of a, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        ((a) (j) obj).N(this.exception);
    }
}
