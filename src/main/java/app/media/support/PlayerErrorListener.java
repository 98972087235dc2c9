/*
 * Shared MediaPlayer error handler that resets the failed player to idle and returns true.
 * Returning true marks the error as handled, so no completion callback follows.
 */
package app.media.support;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public static final PlayerErrorListener instance = new PlayerErrorListener();

    @Override
    public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
        mp.reset();
        return true;
    }
}
