/*
 * Abstract base for a video player wrapper that is also an ExoPlayer event listener. It keeps the
 * Android Context and an optional DrmInfo, and leaves all playback control and state queries
 * abstract for subclasses. The listener overrides add no behaviour of their own, so a subclass
 * overrides only the events it needs.
 */
package app.player.base;

import android.content.Context;
import android.net.Uri;

import g.a.c.a.p.callback.Marker;
import g.a.c.a.p.video.VideoTrack;

import com.kakao.tv.player.model.DrmInfo;
import com.kakao.tv.player.model.enums.VideoProfile;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;
import java.util.Map;

public abstract class BasePlayer implements Player.EventListener {
    /**
     * Final, so the constructor sets it once and all subclass code sees the same Context.
     */
    public final Context context;
    /**
     * Public and mutable; nothing in this class assigns it, so it stays null until other code sets
     * it.
     */
    public DrmInfo drmInfo;

    public BasePlayer(Context context) {
        this.context = context;
    }

    public abstract void clearSurface();

    public abstract long getBufferedPosition();

    public abstract long getContentPosition();

    public abstract long getCurrentPosition();

    public abstract int getCurrentWindowIndex();

    public abstract long getDuration();

    public abstract float getPlaybackSpeed();

    public abstract int getPlaybackState();

    public abstract List<VideoTrack> getQualityList();

    /**
     * Despite the name, the declared result is the SimpleExoPlayer itself, not a Timeline.
     */
    public abstract SimpleExoPlayer getTimeline();

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract void pause2();

    public abstract void prepare();

    public abstract void prepareSource(Map<String, String> headers, Uri uri);

    public abstract void release();

    public abstract void resume();

    public abstract void seekTo2(long position);

    public abstract void setDrmSession(Marker marker);

    public abstract void setCacheEnabled(boolean enabled);

    public abstract void setMuted(boolean muted);

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void setSubtitleLanguage(String language);

    public abstract void setVideoProfile(VideoProfile videoProfile);

    public abstract void setVideoSize(int width, int height);

    public abstract void setVolume(float volume);

    public abstract void stop();

    // Listener callbacks below forward to the interface's default implementations.
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        // Calling the interface default keeps the library's behaviour for this event while leaving
        // the method open for subclasses to override.
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onIsPlayingChanged(boolean enabled) {
        Player.EventListener.super.onIsPlayingChanged(enabled);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int state) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(state);
    }

    /**
     * This overload also receives a manifest object; the two-argument overload is forwarded
     * separately, so a subclass that needs timeline changes must choose which overload to
     * override.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onRepeatModeChanged(int reason) {
        Player.EventListener.super.onRepeatModeChanged(reason);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroups, selections);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(enabled);
    }
}
