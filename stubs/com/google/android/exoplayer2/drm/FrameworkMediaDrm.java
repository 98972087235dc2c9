// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** Stand-in: holds the scheme only; no platform MediaDrm is opened. */
public final class FrameworkMediaDrm implements ExoMediaDrm<FrameworkMediaCrypto> {
    public static final ExoMediaDrm.Provider<FrameworkMediaCrypto> DEFAULT_PROVIDER = FrameworkMediaDrm::new;

    public final UUID uuid;

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }
}
