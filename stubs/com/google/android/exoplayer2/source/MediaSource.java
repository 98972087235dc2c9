// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

public interface MediaSource {
    interface MediaSourceCaller {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
    }

    void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener);

    void releaseSource(MediaSourceCaller caller);

    /**
     * Stand-in for the media period: the tracks it reports once the source is prepared (the real
     * player gets them from createPeriod(...).getTrackGroups()).
     */
    TrackGroupArray getTrackGroups();

    /** Stand-in for the media period's load error: non-null when the source cannot be played. */
    java.io.IOException getError();
}
