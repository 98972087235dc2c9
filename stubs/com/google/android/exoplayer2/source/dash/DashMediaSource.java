// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.StandInMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class DashMediaSource extends StandInMediaSource {
    public static final class Factory implements MediaSourceFactory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * This setter and the next store nothing in this stub; ExoPlayer's factory passes both to
         * the sources it creates.
         */
        @Override
        public Factory setDrmSessionManager(DrmSessionManager<?> drmSessionManager) {
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        @Override
        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri);
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {0};
        }
    }

    private DashMediaSource(Uri uri) {
        super(uri, true);
    }
}
