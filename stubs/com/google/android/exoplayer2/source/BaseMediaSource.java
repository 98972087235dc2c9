// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class BaseMediaSource implements MediaSource {
    private MediaSourceCaller caller;
    private Timeline timeline;

    /**
     * Holds a single caller and replaces any earlier one, where the library keeps a set of callers
     * and prepares only on the first.
     */
    @Override
    public final void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener) {
        this.caller = caller;
        if (timeline != null) {
            caller.onSourceInfoRefreshed(this, timeline);
        } else {
            prepareSourceInternal(mediaTransferListener);
        }
    }

    @Override
    public final void releaseSource(MediaSourceCaller caller) {
        if (this.caller == caller) {
            this.caller = null;
            timeline = null;
            releaseSourceInternal();
        }
    }

    protected abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    protected abstract void releaseSourceInternal();

    protected final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        if (caller != null) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public java.io.IOException getError() {
        return null;
    }
}
