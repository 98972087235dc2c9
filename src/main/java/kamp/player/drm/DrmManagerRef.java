/*
 * Holds a KakaoPageDrmSessionManager behind the KakaoPageDrmSession.b interface, declaring no
 * methods of its own; the manager is fixed at construction.
 */
package kamp.player.drm;

import com.kakao.kampmediaextension.drm.KakaoPageDrmSession;
import com.kakao.kampmediaextension.drm.KakaoPageDrmSessionManager;

public final class DrmManagerRef implements KakaoPageDrmSession.b {
    public final KakaoPageDrmSessionManager manager;

    public DrmManagerRef(KakaoPageDrmSessionManager kakaoPageDrmSessionManager) {
        this.manager = kakaoPageDrmSessionManager;
    }
}
