// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public interface MediaSourceEventListener {
    /**
     * Carries none of the library's load details, such as the data spec, URI, durations or bytes
     * loaded.
     */
    final class LoadEventInfo {
    }

    final class MediaLoadData {
        public final int dataType;
        public final int trackType;
        public final Format trackFormat;
        public final int trackSelectionReason;
        public final Object trackSelectionData;
        public final long mediaStartTimeMs;
        public final long mediaEndTimeMs;

        public MediaLoadData(int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
            this.dataType = dataType;
            this.trackType = trackType;
            this.trackFormat = trackFormat;
            this.trackSelectionReason = trackSelectionReason;
            this.trackSelectionData = trackSelectionData;
            this.mediaStartTimeMs = mediaStartTimeMs;
            this.mediaEndTimeMs = mediaEndTimeMs;
        }
    }
}
