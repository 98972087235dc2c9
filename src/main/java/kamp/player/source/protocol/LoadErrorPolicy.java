/*
 * The default load error policy that KampMediaSourceFactory installs; it covers blacklist
 * duration, minimum retry count and retry delay.
 */
package kamp.player.source.protocol;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;

/**
 * Every override passes its arguments unchanged to the default policy, so behaviour matches it exactly.
 */
public class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

    /**
     * Parameters follow the library order: data type, load duration in milliseconds, the error,
     * and the count of errors so far.
     */
    @Override
    public long getBlacklistDurationMsFor(int i, long j, IOException iOException, int errorCount) {
        return super.getBlacklistDurationMsFor(i, j, iOException, errorCount);
    }

    @Override
    public int getMinimumLoadableRetryCount(int i) {
        return super.getMinimumLoadableRetryCount(i);
    }

    @Override
    public long getRetryDelayMsFor(int i, long j, IOException iOException, int errorCount) {
        return super.getRetryDelayMsFor(i, j, iOException, errorCount);
    }
}
