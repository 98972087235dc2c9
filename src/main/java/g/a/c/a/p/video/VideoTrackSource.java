/*
 * Abstract base for providers of a player's video quality list. It holds the listener that
 * receives each new track list, and subclasses implement attaching to an ExoPlayer, reporting
 * tracks and taking size and profile limits.
 */
package g.a.c.a.p.video;

import com.kakao.tv.player.model.enums.VideoProfile;

import app.player.factory.MediaSourceHolder;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

/**
 * 동영상 트랙 제공자
 */
public abstract class VideoTrackSource {
    /**
     * Set once at construction; VideoTrackSelector calls it from notifyTracksChanged.
     */
    public final Listener listener;

    public VideoTrackSource(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onTracksChanged(List<VideoTrack> tracks);
    }

    public abstract List<VideoTrack> getTrackList();

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void attach(SimpleExoPlayer exoPlayer, MediaSourceHolder mediaSourceHolder);

    public abstract void detach(SimpleExoPlayer exoPlayer);

    public abstract void setMaxSize(int width, int height);

    public abstract void setTargetProfile(VideoProfile targetVideoProfile);
}
