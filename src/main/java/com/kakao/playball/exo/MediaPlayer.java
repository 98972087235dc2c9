/*
 * Adapts android.media.MediaPlayer to the BasePlayer contract by registering itself for six
 * framework callbacks and passing them on to the inherited listeners. prepare builds a fresh
 * framework player, gives it the URL and headers, and starts asynchronous preparation. onPrepared
 * then applies the pending start offset, marks the object prepared, starts mediaTimer and notifies
 * listeners. play and pause drive both the framework player and mediaTimer, while completion and
 * server-died or unknown errors stop the timer and clear the prepared flag. The quality, adaptive,
 * radio-mode and network-mode calls have empty bodies here.
 */
package com.kakao.playball.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.Map;

public class MediaPlayer extends BasePlayer implements
        android.media.MediaPlayer.OnPreparedListener,
        android.media.MediaPlayer.OnErrorListener,
        android.media.MediaPlayer.OnCompletionListener,
        android.media.MediaPlayer.OnVideoSizeChangedListener,
        android.media.MediaPlayer.OnBufferingUpdateListener,
        android.media.MediaPlayer.OnInfoListener {

    /**
     * Null before the first prepare and after release, so the methods that use it check for null
     * first.
     */
    public android.media.MediaPlayer player;
    /**
     * Written only by onBufferingUpdate while playing; it keeps its last value otherwise,
     * including across a new prepare.
     */
    public long bufferedPositionMs;

    /**
     * Set true by onPrepared and false by prepare, onCompletion and the handled onError branch; it
     * gates getDuration and isLoadComplete.
     */
    public boolean isPreparaed = false;
    /**
     * Pending seek target that onPrepared applies once and then resets to 0.
     */
    public long startPositionMs = 0;

    public MediaPlayer(@NonNull Context context, @NonNull Bus bus) {
        super(context, bus);
    }

    /**
     * Stops, resets and releases in that order before dropping the reference; with no player it
     * returns at once, so calling it before any prepare or twice does nothing.
     */
    private void releasePlayer() {
        if (player == null) {
            return;
        }
        player.stop();
        player.reset();
        player.release();
        player = null;
        lastReportedPlaybackState = 1;
    }

    /**
     * Discards any current framework player and wires a new one to this object for all six
     * callbacks, then reattaches the inherited surface if one is set.
     */
    private void resetPlayer() {
        releasePlayer();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public long getBufferedPosition() {
        return bufferedPositionMs;
    }

    @Override
    public long getCurrentPosition() {
        // Reports 0 whenever the player is not playing, including while paused. getDuration below
        // reports the length whenever the player is prepared.
        return player != null && player.isPlaying() ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // Returns 0 until onPrepared has run, and again once completion or a handled error clears
        // the flag.
        return player != null && isPreparaed ? player.getDuration() : 0;
    }

    @Override
    public boolean isLoadComplete() {
        return isPreparaed;
    }

    @Override
    public boolean isPaused() {
        // Also true when no player exists, so a released or never-prepared player counts as
        // paused.
        return !(player != null && player.isPlaying());
    }

    @Override
    public boolean isPlaybackComplete() {
        return getState() == 5;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
        // Turns the buffered percentage into milliseconds of the total: 40 percent of a 120000 ms
        // clip gives 0.4 * 120000 = 48000 ms; updates that arrive while not playing are ignored.
        if (mp.isPlaying()) {
            double percentRatio = percent / 100.0;
            bufferedPositionMs = (long) (mp.getDuration() * percentRatio);
        }
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mp) {
        lastReportedPlaybackState = 5;
        // Each listener gets onComplete and then onPaused; after the loop the prepared flag is
        // cleared, so getDuration reports 0 until the next prepare.
        for (Listener listener : listeners) {
            listener.onComplete(1002);
            listener.onPaused();
        }
        isPreparaed = false;
        mediaTimer.stop();
    }

    @Override
    public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        // Only errors from the current framework player while it is not playing are handled; of
        // those, only server-died and unknown errors notify listeners and clear the prepared flag.
        if (player != null && player.equals(mp) && !player.isPlaying()) {
            lastReportedPlaybackState = 5;

            if (what == android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED ||
                    what == android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                for (Listener listener : listeners) {
                    listener.onError(2012, null);
                    listener.onPaused();
                }
                isPreparaed = false;
                mediaTimer.stop();
            }
        }
        // Returning false tells the framework the error was not handled, which leads it to call
        // onCompletion as well.
        return false;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mp) {
        // The seek runs before listeners hear onPrepared, and the cast limits the offset to int
        // milliseconds, at most 2147483647 ms.
        if (startPositionMs > 0) {
            mp.seekTo((int) startPositionMs);
            startPositionMs = 0;
        }
        isPreparaed = true;
        mediaTimer.start();
        lastReportedPlaybackState = 4;
        for (Listener listener : listeners) {
            listener.onPrepared();
        }
    }

    @Override
    public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
        for (Listener listener : listeners) {
            // Fall back to 16:9 when the height is unknown.
            float rate = height != 0 ? (float) width / height : 16f / 9f;
            try {
                listener.onAspectRatioChanged(rate, width, height);
            } catch (ArithmeticException e) {
                listener.onAspectRatioChanged(16f / 9f, width, height);
            }
        }
    }

    /**
     * mediaTimer stops even without a player, but listeners hear onPaused only when a player
     * exists.
     */
    @Override
    public void pause() {
        mediaTimer.stop();
        if (player != null) {
            player.pause();
            for (Listener listener : listeners) {
                listener.onPaused();
            }
        }
    }

    /**
     * super.play and the timer start run in every case; the framework player starts and onResumed
     * goes out only when a player exists.
     */
    @Override
    public void play() {
        super.play();
        mediaTimer.start();
        if (player != null) {
            player.start();
            for (Listener listener : listeners) {
                listener.onResumed();
            }
        }
    }

    @Override
    public void prepare(@NonNull Context context, int type,
                        @NonNull String url, @NonNull Map<String, String> headers,
                        @Nullable String drmScheme, @Nullable String drmLicenseUrl,
                        boolean isLive, int retry,
                        long startPositionMs) {
        super.prepare(context, type, url, headers, drmScheme, drmLicenseUrl, isLive, retry, startPositionMs);
        // Accepts only types 1 and 2; any other value makes Guava throw IllegalStateException
        // after super.prepare has already run.
        Preconditions.checkState((type == 2 || type == 1));

        try {
            // The state and prepared flag are reset before the new player is built, so queries
            // made during preparation report not ready.
            lastReportedPlaybackState = 2;
            isPreparaed = false;
            resetPlayer();
            // Stored before setDataSource so that onPrepared can find it when asynchronous
            // preparation finishes.
            this.startPositionMs = startPositionMs;
            player.setDataSource(context, Uri.parse(url), headers);
            // Returns at once; the outcome arrives later through onPrepared or onError.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            for (Listener listener : listeners) {
                listener.onError(2011, e);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // The base class is released first, then the framework player is torn down.
        releasePlayer();
    }

    @Override
    public void resetSurface() {
        if (player != null) {
            // Only detaches the surface from the framework player; the inherited surface field is
            // unchanged, so the next resetPlayer attaches it again.
            player.setSurface(null);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (player != null) {
            // Truncated to int milliseconds and ignored when no player exists.
            player.seekTo((int) positionMs);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        super.setSurface(surface);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void addUnstableVideoTrackIndex(int index) {
    }

    @Override
    public void changeQuality(int level) {
    }

    @Override
    public void enableAdaptive(boolean enable) {
    }

    @Override
    public void flush() {
    }

    @Override
    public long getStartPosition() {
        // Reports 0 regardless of startPositionMs, which holds the requested offset only until
        // onPrepared uses it.
        return 0;
    }

    @Override
    public boolean isAdaptive() {
        return false;
    }

    @Override
    public void notifyNetworkMode(int level) {
    }

    @Override
    public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
        // Returning false marks every info event as not handled.
        return false;
    }

    @Override
    public void radioModeOff() {
    }

    @Override
    public void radioModeOn() {
    }

    @Override
    public void prepare(@NonNull Context context, int type, @NonNull String url, @NonNull Map<String, String> headers) {
        // The short overloads use no DRM, non-live mode and a retry count of 3; this one starts at
        // 0.
        this.prepare(context, type, url, headers, null, null, false, 3, 0);
    }

    @Override
    public void prepare(@NonNull Context context, int type, @NonNull String url, @NonNull Map<String, String> headers, long startPositionMs) {
        this.prepare(context, type, url, headers, null, null, false, 3, startPositionMs);
    }
}
