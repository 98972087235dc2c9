/*
 * Opens the stream on prepare, on the thread that prepares the source, and keeps a handler on that
 * thread's looper. A successful open fills trackGroups from the parser's current stream info; a
 * failed one stores an IOException in error. Either way a live, dynamic timeline of unknown
 * duration is published. The parser calls back into this object: onQuit posts the ending timeline
 * through the handler, and onError only records the error. Release frees the parser and drops
 * anything still posted.
 */
package kamp.player.source.npp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.kakao.nppparserandroid.NppMediaInfo;
import com.kakao.nppparserandroid.NppParser;
import com.kakao.nppparserandroid.QualityInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live NPP source: opens the stream with an {@link NppParser} when the player prepares it and
 * reports a live, unbounded timeline with the stream's video and audio formats. When the stream
 * quits it reports an empty timeline, which ends playback.
 */
public final class NppMediaSource extends BaseMediaSource implements NppParser.Listener {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final DrmSessionManager<?> drmSessionManager;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final Object tag;

    private NppParser parser;
    private Handler handler;
    /**
     * Stays EMPTY until a successful open, and also after a failed one.
     */
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private IOException error;

    public NppMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DrmSessionManager<?> drmSessionManager,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, VideoRendererEventListener.EventDispatcher eventDispatcher, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.tag = tag;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a looper, so the handler falls back to
        // the main looper.
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        parser = new NppParser(this);
        // openStream returns false on failure. The stream is always opened with the Wifi network
        // mode constant.
        if (parser.openStream(uri.toString(), null, null, false, NppParser.Network_Mode_Wifi, true)) {
            trackGroups = buildTrackGroups(parser.getCurrentVideoStreamInfo(), parser.getCurrentAudioStreamInfo());
        } else {
            error = new IOException("Open failed: " + uri);
        }
        // This is published even when the open failed. The arguments mean unknown duration, not
        // seekable, dynamic and live.
        refreshSourceInfo(new SinglePeriodTimeline(C.TIME_UNSET, false, true, true, null, tag));
    }

    private static TrackGroupArray buildTrackGroups(NppMediaInfo.VideoStreamInfo video, NppMediaInfo.AudioStreamInfo audio) {
        List<TrackGroup> groups = new ArrayList<>();
        if (video != null) {
            // Format counts bits per second, so the parser's bitrate is multiplied by 1000: for
            // example, 2500 becomes 2,500,000. The MIME type is always H.264, whatever the stream
            // carries.
            groups.add(new TrackGroup(Format.createVideoSampleFormat("0", MimeTypes.VIDEO_H264, null, video.bitrate * 1000,
                    Format.NO_VALUE, video.width, video.height, video.fps, null, null)));
        }
        // A missing video or audio stream just leaves out its group, so with neither stream the
        // array is empty.
        if (audio != null) {
            // Audio is always declared as AAC, with its channel count and sample rate taken from
            // the parser.
            groups.add(new TrackGroup(Format.createAudioSampleFormat("1", MimeTypes.AUDIO_AAC, null, Format.NO_VALUE,
                    Format.NO_VALUE, audio.ch, audio.sampleRate, null, null, 0, null)));
        }
        return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public IOException getError() {
        return error;
    }

    @Override
    protected void releaseSourceInternal() {
        if (parser != null) {
            parser.release();
            parser = null;
        }
        if (handler != null) {
            // Drops an ending timeline that onQuit posted but that has not run yet, so it cannot
            // arrive after release.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onQuit(int reason) {
        Log.d("NppMediaSource", "##### notify source termination info");
        // Posting moves the refresh off the thread that calls onQuit onto the prepare thread's
        // looper. The new timeline has duration 0 and is neither seekable, dynamic nor live.
        handler.post(() -> refreshSourceInfo(new SinglePeriodTimeline(0L, false, false, false, null, tag)));
    }

    @Override
    public void onError(NppParser.ErrorType errorType) {
        // Only the error is stored; the timeline is left unchanged, so playback does not stop
        // here.
        error = new IOException("NPP error: " + errorType);
    }

    /**
     * These parser callbacks leave the source unchanged: midroll ads, buffering, logo, channel
     * switches, quality and aspect ratio changes.
     */
    @Override
    public void onMidrollAd(String url) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onLogoInfo(String logoInfo) {
    }

    @Override
    public void onBeforeSwitchChannel(boolean begin) {
    }

    @Override
    public void onQualityInfoChanged(List<QualityInfo> qualityInfo) {
    }

    @Override
    public void onAspectRatioChanged(float aspectRatio) {
    }
}
