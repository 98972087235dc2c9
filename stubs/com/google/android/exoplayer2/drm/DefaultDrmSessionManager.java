// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in: keeps its settings; the stand-in engine plays no protected samples. */
public class DefaultDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {
    public static final class Builder {
        private final HashMap<String, String> keyRequestParameters = new HashMap<>();
        private UUID uuid;
        private ExoMediaDrm.Provider<ExoMediaCrypto> exoMediaDrmProvider;
        private boolean multiSession;
        private int[] useDrmSessionsForClearContentTrackTypes = new int[0];
        private boolean playClearSamplesWithoutKeys;
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        public Builder setKeyRequestParameters(Map<String, String> keyRequestParameters) {
            this.keyRequestParameters.clear();
            this.keyRequestParameters.putAll(keyRequestParameters);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setUuidAndExoMediaDrmProvider(UUID uuid, ExoMediaDrm.Provider<?> exoMediaDrmProvider) {
            this.uuid = uuid;
            this.exoMediaDrmProvider = (ExoMediaDrm.Provider<ExoMediaCrypto>) exoMediaDrmProvider;
            return this;
        }

        public Builder setMultiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        public Builder setUseDrmSessionsForClearContent(int... trackTypes) {
            this.useDrmSessionsForClearContentTrackTypes = trackTypes;
            return this;
        }

        public Builder setPlayClearSamplesWithoutKeys(boolean playClearSamplesWithoutKeys) {
            this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
            return this;
        }

        public Builder setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        /**
         * Only the scheme, provider and callback reach the manager here; the key request
         * parameters, multi-session, clear-content and error-policy settings are dropped, while
         * the library's build passes them all on.
         */
        public DefaultDrmSessionManager<ExoMediaCrypto> build(MediaDrmCallback mediaDrmCallback) {
            return new DefaultDrmSessionManager<>(uuid, exoMediaDrmProvider, mediaDrmCallback);
        }
    }

    public final UUID uuid;
    public final MediaDrmCallback callback;

    /**
     * The provider is ignored, so no ExoMediaDrm is ever acquired from it.
     */
    private DefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider<T> provider, MediaDrmCallback callback) {
        this.uuid = uuid;
        this.callback = callback;
    }
}
