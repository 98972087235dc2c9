// Stand-in for the vendor DRM extension com.kakao.kampmediaextension.drm (no registry serves it):
// only the members the app calls. It keeps its settings like ExoPlayer's DefaultDrmSessionManager;
// the stand-in engine plays no protected samples, so no session is ever opened.
package com.kakao.kampmediaextension.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.UUID;

public class KakaoPageDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {
    public static final class MissingSchemeDataException extends Exception {
        public MissingSchemeDataException(UUID uuid) {
            super("Media does not support uuid: " + uuid);
        }
    }

    public final UUID uuid;
    public final MediaDrmCallback callback;
    public final HashMap<String, String> optionalKeyRequestParameters;

    public KakaoPageDrmSessionManager(UUID uuid, ExoMediaDrm.Provider<T> exoMediaDrmProvider, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes,
            boolean playClearSamplesWithoutKeys, LoadErrorHandlingPolicy loadErrorHandlingPolicy, Object eventListener) {
        this.uuid = uuid;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
    }
}
