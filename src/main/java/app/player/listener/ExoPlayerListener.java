/*
 * Declares callbacks from an ExoPlayer-based player. They cover buffering and playback progress as
 * positions and a duration, readiness, the first rendered frame, seek start and end, metadata
 * strings, track lists, video size changes, and playback errors with an int type.
 */
package app.player.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

import g.a.c.a.p.video.VideoTrack;

import java.util.List;

public interface ExoPlayerListener {
    void onBufferingProgress(long position, long bufferedPosition, long duration);

    void onBuffering();

    void onMetadata(List<String> metadata);

    void onPlayerError(ExoPlaybackException exoPlaybackException, int type);

    void onProgress(long position, long duration);

    void onReady();

    void onRenderedFirstFrame();

    void onSeekEnd();

    void onSeekStart();

    void onTracksChanged(List<VideoTrack> tracks);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
