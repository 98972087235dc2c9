/*
 * Builds the list of selectable video qualities for an ExoPlayer and filters formats by a chosen
 * quality or a size limit. After attach registers it as an analytics listener, onTracksChanged
 * reads the video renderer's groups from the DefaultTrackSelector, sorts the tracks by profile and
 * puts an AUTO entry first. onDownstreamFormatChanged then recomputes which entry is marked
 * selected, and idle or ended playback empties the list. Each published list reaches the listener
 * from VideoTrackSource through notifyTracksChanged. Separately, accept decides per format using
 * targetProfile and sizeLimit, which setTargetProfile and setMaxSize change.
 */
package g.a.c.a.p.video;

import com.google.android.exoplayer2.Player;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.kakao.tv.player.model.enums.VideoProfile;

import app.player.layout.Size;
import app.player.base.FilteringTrackSelection.FormatFilter;
import app.player.factory.MediaSourceHolder;
import app.player.util.PlayerUtilsKt;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 동영상 트랙 선택을 위한 클래스
 */
public class VideoTrackSelector extends VideoTrackSource implements AnalyticsListener, FormatFilter {

    /**
     * Supplies the mapped track info and the video renderer index read in onTracksChanged. It is
     * given by the caller and never replaced.
     */
    public final DefaultTrackSelector trackSelector;

    /**
     * Cleared and refilled in place by the three callbacks that change the list.
     */
    public final ArrayList<VideoTrack> tracks;

    /**
     * The same object as tracks, not a copy, so getTrackList callers and listeners hold the live
     * list and see later clears and refills.
     */
    public final List<VideoTrack> trackList;

    /**
     * AUTO makes accept filter by size; any other profile makes it cap formats at that profile.
     */
    public VideoProfile targetProfile;

    /**
     * Starts at Integer.MAX_VALUE in both dimensions, so in AUTO mode no format is rejected until
     * setMaxSize lowers it.
     */
    public Size sizeLimit;

    /**
     * Starts in AUTO mode with no size limit and an empty list. Player callbacks only arrive once
     * attach has registered this object.
     */
    public VideoTrackSelector(VideoTrackSource.Listener listener, DefaultTrackSelector trackSelector) {
        super(listener);
        this.trackSelector = trackSelector;
        tracks = new ArrayList<>();
        trackList = tracks;
        targetProfile = VideoProfile.AUTO;
        sizeLimit = new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public List<VideoTrack> getTrackList() {
        return trackList;
    }

    /**
     * Has no effect here; the track list depends only on player callbacks.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {}

    @Override
    public void attach(SimpleExoPlayer exoPlayer, MediaSourceHolder mediaSourceHolder) {
        // Registers this object as the player's analytics listener so the track, format and state
        // callbacks are delivered here; detach removes the same reference.
        exoPlayer.addAnalyticsListener(this);
    }

    @Override
    public void detach(SimpleExoPlayer exoPlayer) {
        exoPlayer.removeAnalyticsListener(this);
    }

    @Override
    public void setMaxSize(int width, int height) {
        // Changes the shared Size in place; accept reads it on every call, so the new limit
        // applies to later checks without rebuilding anything.
        Size sizeLimit = this.sizeLimit;
        sizeLimit.width = width;
        sizeLimit.height = height;
    }

    @Override
    public void setTargetProfile(VideoProfile targetVideoProfile) {
        // Only stored. It affects later accept calls and does not itself rebuild or re-announce
        // the track list.
        targetProfile = targetVideoProfile;
    }

    /**
     * Maps a Format to a profile through VideoProfile's lookup on the format's id, width and
     * height. Both the list entries and the filtering in accept use it.
     */
    public final VideoProfile toVideoProfile(Format format) {
        return VideoProfile.Companion.get(format.id, format.width, format.height);
    }

    public void notifyTracksChanged() {
        listener.onTracksChanged(trackList);
    }

    @Override
    public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // The list is cleared before the checks below. Their early returns therefore leave it
        // empty without notifying, and listeners holding the live list see it empty.
        tracks.clear();

        DefaultTrackSelector trackSelector = this.trackSelector;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // This is null until the selector has mapped tracks for the current media.
        if (mappedTrackInfo == null) {
            return;
        }

        int videoRendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector);
        // -1 means no video renderer was found, so there is nothing to list.
        if (videoRendererIndex == -1) {
            return;
        }

        ArrayList<VideoTrack> videoTracks = new ArrayList<>();

        TrackGroupArray videoTrackGroups = mappedTrackInfo.getTrackGroups(videoRendererIndex);
        // This can be null when no video track is selected, and the isSelected test below allows
        // for that.
        TrackSelection videoSelection = trackSelections.get(videoRendererIndex);
        int groupCount = videoTrackGroups.length;
        // Flattens every group of the video renderer into one list and records each track's group
        // and track position.
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            TrackGroup trackGroup = videoTrackGroups.get(groupIndex);
            int trackCount = trackGroup.length;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                Format format = trackGroup.getFormat(trackIndex);
                // A track counts as selected when its Format equals the selection's current
                // format, compared with Objects.equals.
                boolean isSelected = videoSelection != null && Objects.equals(videoSelection.getSelectedFormat(), format);
                videoTracks.add(new VideoTrack(toVideoProfile(format), isSelected, groupIndex, trackIndex));
            }
        }
        // With zero or one video track nothing is published: the list stays empty and the listener
        // is not called.
        if (videoTracks.size() > 1) {
            if (videoTracks.size() > 1) {
                // Sorted in ascending VideoProfile order by ProfileComparator.
                Collections.sort(videoTracks, new ProfileComparator<>());
            }
            // AUTO goes first, unselected and with -1 indices. Three tracks give four entries:
            // AUTO, then the three sorted tracks.
            videoTracks.add(0, new VideoTrack(VideoProfile.AUTO, false, -1, -1));
            // Copied into the shared list only once it is complete, then announced.
            tracks.addAll(videoTracks);

            notifyTracksChanged();
        }
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        // A load with no format has nothing to match against the list.
        Format format = mediaLoadData.trackFormat;
        if (format == null) {
            return;
        }
        // 비디오(2) 또는 기본(0) 트랙 타입만 처리
        int trackType = mediaLoadData.trackType;
        if (trackType != 2 && trackType != 0) {
            return;
        }
        // At most one entry means onTracksChanged published nothing to update.
        if (tracks.size() <= 1) {
            return;
        }
        // Entries are matched by identity with ==. Every entry with this profile is marked
        // selected, and all others are unmarked, including AUTO unless the profile is AUTO.
        VideoProfile profile = toVideoProfile(format);
        // A snapshot is taken before clearing, because tracks is emptied and then refilled from
        // it.
        List<VideoTrack> videoTracks = new ArrayList<>(tracks);
        tracks.clear();
        ArrayList<VideoTrack> updatedTracks = new ArrayList<>(videoTracks.size());
        for (VideoTrack track : videoTracks) {
            // Profile and indices are kept and only the selected flag is recomputed, so the order
            // and the AUTO entry stay where onTracksChanged put them.
            updatedTracks.add(new VideoTrack(
                    track.videoProfile,
                    track.videoProfile == profile,
                    track.groupIndex,
                    track.trackIndex));
        }
        tracks.addAll(updatedTracks);

        // The listener is notified even when no flag actually changed.
        notifyTracksChanged();
    }

    @Override
    public boolean accept(Format format, int trackType, float currentPlaybackSpeed, long effectiveBitrate) {
        // There are two modes: AUTO filters by size only, and any other target filters by profile
        // only.
        if (targetProfile == VideoProfile.AUTO) {
            Size sizeLimit = this.sizeLimit;
            // A format is rejected only when both values exceed their limits. With a 1280x720
            // limit, width 1920 and height 720 still passes.
            if (format.width > sizeLimit.width && format.height > sizeLimit.height) {
                return false;
            }
        } else if (toVideoProfile(format).compareTo(targetProfile) > 0) {
            return false;
        }
        return true;
    }

    //region callback
    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int bandwidthKbps, long totalLoadTimeMs, long totalBytesLoaded) {
        // This and the callbacks below only forward to AnalyticsListener's defaults. Only
        // onTracksChanged, onDownstreamFormatChanged and onPlayerStateChanged have their own behaviour.
        AnalyticsListener.super.onBandwidthEstimate(eventTime, bandwidthKbps, totalLoadTimeMs, totalBytesLoaded);
    }

    @Override
    public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onDecoderEnabled(eventTime, trackType, decoderCounters);
    }

    @Override
    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        AnalyticsListener.super.onMetadata(eventTime, metadata);
    }

    @Override
    public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int sessionId) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, sessionId);
    }

    @Override
    public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, decoderCounters);
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        // 유휴(1) 또는 종료(4) 상태에서 트랙 목록 초기화
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            // Unlike the early returns in onTracksChanged, this path notifies listeners, so they receive the
            // now-empty list.
            tracks.clear();

            notifyTracksChanged();
        }
    }

    @Override
    public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onReadingStarted(eventTime);
    }

    @Override
    public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onMediaPeriodReleased(eventTime);
    }

    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float gain) {
        AnalyticsListener.super.onVolumeChanged(eventTime, gain);
    }

    @Override
    public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int playbackState) {
        AnalyticsListener.super.onAudioSessionId(eventTime, playbackState);
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        // Errors leave the list as it is; only onPlayerStateChanged reaching idle or ended clears
        // it.
        AnalyticsListener.super.onPlayerError(eventTime, error);
    }

    @Override
    public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override
    public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
        // The surface size does not update sizeLimit; only setMaxSize changes it.
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
    }

    @Override
    public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                  float pixelWidthHeightRatio) {
        // The reported video size changes neither sizeLimit nor the list.
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isLoading);
    }

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int trackType, long decoderInitializationDurationMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, trackType, decoderInitializationDurationMs);
    }

    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
        // The selected flags follow onDownstreamFormatChanged, not changes to the decoder's input
        // format.
        AnalyticsListener.super.onDecoderInputFormatChanged(eventTime, trackType, format);
    }

    @Override
    public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekProcessed(eventTime);
    }

    @Override
    public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onMediaPeriodCreated(eventTime);
    }

    @Override
    public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onDecoderInitialized(eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int trackType) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, trackType);
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override
    public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override
    public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int trackType) {
        AnalyticsListener.super.onTimelineChanged(eventTime, trackType);
    }

    @Override
    public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, reason);
    }

    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override
    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        // Seeking does not touch the list; it is rebuilt only when the player reports track
        // changes.
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override
    public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onLoadingChanged(eventTime, isPlaying);
    }

    @Override
    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Surface surface) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, surface);
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error,
                  boolean wasCanceled) {
        // Failed or cancelled loads leave the list and its selected flags unchanged.
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
    //endregion callback
}
