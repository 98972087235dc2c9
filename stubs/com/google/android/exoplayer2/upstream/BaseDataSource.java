// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.upstream;

public abstract class BaseDataSource implements DataSource {
    private final boolean isNetwork;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    protected final void transferInitializing(DataSpec dataSpec) {}

    protected final void transferStarted(DataSpec dataSpec) {}

    protected final void bytesTransferred(int bytesTransferred) {}

    protected final void transferEnded() {}
}
