// Stand-in for ExoPlayer 2.11.8's RTMP extension (com.google.android.exoplayer2.ext.rtmp, not served by
// any registry): only the members the app calls. The stand-in engine reads no bytes, so no data source
// is ever opened through it.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        throw new UnsupportedOperationException("RTMP is not available in the stand-in engine");
    }
}
