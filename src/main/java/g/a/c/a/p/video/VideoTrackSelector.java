package g.a.c.a.p.video;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.kakao.tv.common.model.VideoProfile;

import app.player.layout.Size2;
import app.player.base.FormatFilter;
import app.player.factory.MediaSourceHolder;
import app.player.util.PlayerUtilsKt;

import g.d.a.c.c1.d;
import g.d.a.c.e0;
import g.d.a.c.j1.c0;
import g.d.a.c.j1.d0;
import g.d.a.c.j1.t;
import g.d.a.c.l0;
import g.d.a.c.l1.e;
import g.d.a.c.l1.g_2;
import g.d.a.c.l1.h;
import g.d.a.c.v0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 동영상 트랙 선택을 위한 클래스
 */
public class VideoTrackSelector extends VideoTrackSource implements g.d.a.c.z0.c, FormatFilter {

    public final g.d.a.c.l1.c trackSelector;

    public final ArrayList<VideoTrack> tracks;

    public final List<VideoTrack> trackList;

    public VideoProfile targetProfile;

    public Size2 sizeLimit;

    public VideoTrackSelector(VideoTrackSource.Listener listener, g.d.a.c.l1.c trackSelector) {
        super(listener);
        this.trackSelector = trackSelector;
        tracks = new ArrayList<>();
        // trackList is the same object as tracks, so anything holding it sees later clear and
        // addAll calls in place.
        trackList = tracks;
        targetProfile = VideoProfile.AUTO;
        // With both limits at Integer.MAX_VALUE, the AUTO size check in accept never rejects a
        // format until setMaxSize is called.
        sizeLimit = new Size2(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public List<VideoTrack> getTrackList() {
        return trackList;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {}

    @Override
    public void attach(v0 exoPlayer, MediaSourceHolder mediaSourceHolder) {
        // Registers this object in the player's m_2.e collection so K, M and E are delivered here;
        // detach removes the same reference.
        exoPlayer.Y();
        exoPlayer.m_2.e.add(this);
    }

    @Override
    public void detach(v0 exoPlayer) {
        exoPlayer.Y();
        exoPlayer.m_2.e.remove(this);
    }

    @Override
    public void setMaxSize(int width, int height) {
        // Changes the shared Size2 in place; accept reads it on every call, so the new limit
        // applies to later checks without rebuilding anything.
        Size2 sizeLimit = this.sizeLimit;
        sizeLimit.width = width;
        sizeLimit.height = height;
    }

    @Override
    public void setTargetProfile(VideoProfile targetVideoProfile) {
        targetProfile = targetVideoProfile;
    }

    public final VideoProfile toVideoProfile(e0 format) {
        return VideoProfile.Companion.get(format.e, format.r, format.s);
    }

    public void notifyTracksChanged() {
        // Passes the live list, not a copy.
        listener.onTracksChanged(trackList);
    }

    @Override
    public void K(g.d.a.c.z0.c.a eventTime, d0 trackGroups, h trackSelections) {
        tracks.clear();

        g.d.a.c.l1.c trackSelector = this.trackSelector;
        e.a mappedTrackInfo = trackSelector.c_4;
        if (mappedTrackInfo == null) {
            return;
        }

        int videoRendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector);
        if (videoRendererIndex == -1) {
            return;
        }

        ArrayList<VideoTrack> videoTracks = new ArrayList<>();

        d0 videoTrackGroups = mappedTrackInfo.c[videoRendererIndex];
        g_2 videoSelection = trackSelections.b[videoRendererIndex];
        int groupCount = videoTrackGroups.e;
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            c0 trackGroup = videoTrackGroups.f[groupIndex];
            int trackCount = trackGroup.e;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                e0 format = trackGroup.f[trackIndex];
                // With no selection on the video renderer, no track is marked selected.
                boolean isSelected = videoSelection != null && Objects.equals(videoSelection.k(), format);
                videoTracks.add(new VideoTrack(toVideoProfile(format), isSelected, groupIndex, trackIndex));
            }
        }
        // With zero or one format the list stays empty and no notification is sent. For example,
        // three formats give four entries: AUTO, then the three sorted by profile.
        if (videoTracks.size() > 1) {
            if (videoTracks.size() > 1) {
                Collections.sort(videoTracks, new ProfileComparator<>());
            }
            // AUTO is added after sorting so it always stays at index 0; its -1 indices match no
            // real group or track.
            videoTracks.add(0, new VideoTrack(VideoProfile.AUTO, false, -1, -1));
            tracks.addAll(videoTracks);

            notifyTracksChanged();
        }
    }

    @Override
    public void M(g.d.a.c.z0.c.a eventTime, t.c mediaLoadData) {
        e0 format = mediaLoadData.b;
        if (format == null) {
            return;
        }
        // 비디오(2) 또는 기본(0) 트랙 타입만 처리
        int trackType = mediaLoadData.a;
        if (trackType != 2 && trackType != 0) {
            return;
        }
        // At most one entry means K published nothing to update.
        if (tracks.size() <= 1) {
            return;
        }
        VideoProfile profile = toVideoProfile(format);
        // Copied before the clear, because iterating tracks after clear would yield nothing.
        List<VideoTrack> videoTracks = new ArrayList<>(tracks);
        tracks.clear();
        ArrayList<VideoTrack> updatedTracks = new ArrayList<>(videoTracks.size());
        for (VideoTrack track : videoTracks) {
            updatedTracks.add(new VideoTrack(
                    track.videoProfile,
                    track.videoProfile == profile,
                    track.groupIndex,
                    track.trackIndex));
        }
        tracks.addAll(updatedTracks);

        notifyTracksChanged();
    }

    @Override
    public boolean accept(e0 format, int trackType, float currentPlaybackSpeed, long effectiveBitrate) {
        if (targetProfile == VideoProfile.AUTO) {
            Size2 sizeLimit = this.sizeLimit;
            // A format is rejected only when both values exceed their limits. With a 1280x720
            // limit, r=1920 and s=720 still passes.
            if (format.r > sizeLimit.width && format.s > sizeLimit.height) {
                return false;
            }
        } else if (toVideoProfile(format).compareTo(targetProfile) > 0) {
            return false;
        }
        return true;
    }

    //region callback
    @Override
    public void a(g.d.a.c.z0.c.a eventTime, int bandwidthKbps, long totalLoadTimeMs, long totalBytesLoaded) {
        // This and the callbacks below only forward to the g.d.a.c.z0.b helpers with this as the
        // first argument. Only K, M and E have their own behaviour.
        g.d.a.c.z0.b.c(this, eventTime, bandwidthKbps, totalLoadTimeMs, totalBytesLoaded);
    }

    @Override
    public void A(g.d.a.c.z0.c.a eventTime, int trackType, d decoderCounters) {
        g.d.a.c.z0.b.e(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void B(g.d.a.c.z0.c.a eventTime, g.d.a.c.h1.a metadata) {
        g.d.a.c.z0.b.w(this, eventTime, metadata);
    }

    @Override
    public void C(g.d.a.c.z0.c.a eventTime, int sessionId) {
        g.d.a.c.z0.b.D(this, eventTime, sessionId);
    }

    @Override
    public void D(g.d.a.c.z0.c.a eventTime, int trackType, d decoderCounters) {
        g.d.a.c.z0.b.d(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void E(g.d.a.c.z0.c.a eventTime, boolean playWhenReady, int playbackState) {
        // 유휴(1) 또는 종료(4) 상태에서 트랙 목록 초기화
        if (playbackState == 1 || playbackState == 4) {
            // Unlike the early returns in K, this path notifies listeners, so they receive the
            // now-empty list.
            tracks.clear();

            notifyTracksChanged();
        }
    }

    @Override
    public void F(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.k(this, eventTime);
    }

    @Override
    public void G(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.B(this, eventTime);
    }

    @Override
    public void H(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.v(this, eventTime);
    }

    @Override
    public void I(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.i(this, eventTime);
    }

    @Override
    public void J(g.d.a.c.z0.c.a eventTime, float gain) {
        g.d.a.c.z0.b.M(this, eventTime, gain);
    }

    @Override
    public void L(g.d.a.c.z0.c.a eventTime, int playbackState) {
        g.d.a.c.z0.b.a(this, eventTime, playbackState);
    }

    @Override
    public void N(g.d.a.c.z0.c.a eventTime, ExoPlaybackException error) {
        g.d.a.c.z0.b.z(this, eventTime, error);
    }

    @Override
    public void O(g.d.a.c.z0.c.a eventTime, t.c mediaLoadData) {
        g.d.a.c.z0.b.K(this, eventTime, mediaLoadData);
    }

    @Override
    public void b(g.d.a.c.z0.c.a eventTime, int width, int height) {
        g.d.a.c.z0.b.H(this, eventTime, width, height);
    }

    @Override
    public void c(g.d.a.c.z0.c.a eventTime, boolean shuffleModeEnabled) {
        g.d.a.c.z0.b.G(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void d(g.d.a.c.z0.c.a eventTime, int width, int height, int unappliedRotationDegrees,
                  float pixelWidthHeightRatio) {
        g.d.a.c.z0.b.L(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void e(g.d.a.c.z0.c.a eventTime, boolean isLoading) {
        g.d.a.c.z0.b.o(this, eventTime, isLoading);
    }

    @Override
    public void f(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaLoadData) {
        g.d.a.c.z0.b.q(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void g(g.d.a.c.z0.c.a eventTime, int trackType, long decoderInitializationDurationMs) {
        g.d.a.c.z0.b.n(this, eventTime, trackType, decoderInitializationDurationMs);
    }

    @Override
    public void h(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaLoadData) {
        g.d.a.c.z0.b.p(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void i(g.d.a.c.z0.c.a eventTime, int trackType, e0 format) {
        g.d.a.c.z0.b.g(this, eventTime, trackType, format);
    }

    @Override
    public void j(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.E(this, eventTime);
    }

    @Override
    public void k(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.u(this, eventTime);
    }

    @Override
    public void l(g.d.a.c.z0.c.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
        g.d.a.c.z0.b.f(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void m(g.d.a.c.z0.c.a eventTime, int trackType) {
        g.d.a.c.z0.b.A(this, eventTime, trackType);
    }

    @Override
    public void n(g.d.a.c.z0.c.a eventTime, Exception error) {
        g.d.a.c.z0.b.l(this, eventTime, error);
    }

    @Override
    public void o(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.m(this, eventTime);
    }

    @Override
    public void p(g.d.a.c.z0.c.a eventTime, int trackType) {
        g.d.a.c.z0.b.I(this, eventTime, trackType);
    }

    @Override
    public void q(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.j(this, eventTime);
    }

    @Override
    public void r(g.d.a.c.z0.c.a eventTime, int reason) {
        g.d.a.c.z0.b.y(this, eventTime, reason);
    }

    @Override
    public void s(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaLoadData) {
        g.d.a.c.z0.b.s(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void t(g.d.a.c.z0.c.a eventTime, l0 playbackParameters) {
        g.d.a.c.z0.b.x(this, eventTime, playbackParameters);
    }

    @Override
    public void v(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.F(this, eventTime);
    }

    @Override
    public void w(g.d.a.c.z0.c.a eventTime, boolean isPlaying) {
        g.d.a.c.z0.b.t(this, eventTime, isPlaying);
    }

    @Override
    public void x(g.d.a.c.z0.c.a eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        g.d.a.c.z0.b.b(this, eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void y(g.d.a.c.z0.c.a eventTime, Surface surface) {
        g.d.a.c.z0.b.C(this, eventTime, surface);
    }

    @Override
    public void z(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaLoadData, IOException error,
                  boolean wasCanceled) {
        g.d.a.c.z0.b.r(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
    //endregion callback
}
