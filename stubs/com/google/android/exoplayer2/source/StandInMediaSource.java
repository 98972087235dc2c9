// Stand-in for ExoPlayer 2.11.8's media sources (progressive, HLS, DASH, SmoothStreaming): not a
// library class. Nothing is downloaded or decoded: after a short preparation delay on the calling
// thread's Looper it reports a single-window timeline and the tracks such media would carry.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public class StandInMediaSource extends BaseMediaSource {
    /** Preparation delay, and the duration every stand-in media reports. */
    public static long preparationDelayMs = 200;
    public static long mediaDurationMs = 10_000;

    public final Uri uri;
    public final boolean adaptive;
    private Handler handler;

    protected StandInMediaSource(Uri uri, boolean adaptive) {
        this.uri = uri;
        this.adaptive = adaptive;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.postDelayed(() -> refreshSourceInfo(
                new SinglePeriodTimeline(C.msToUs(mediaDurationMs), true, false, false, null, null)), preparationDelayMs);
    }

    @Override
    protected void releaseSourceInternal() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public IOException getError() {
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("asset") || scheme.equals("content"))) {
            return new IOException("Unsupported uri: " + uri);
        }
        return null;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        TrackGroup video = adaptive
                ? new TrackGroup(
                        Format.createVideoSampleFormat("1080p", "video/avc", null, 4_000_000, -1, 1920, 1080, 30f, null, null),
                        Format.createVideoSampleFormat("720p", "video/avc", null, 2_000_000, -1, 1280, 720, 30f, null, null),
                        Format.createVideoSampleFormat("360p", "video/avc", null, 600_000, -1, 640, 360, 30f, null, null))
                : new TrackGroup(
                        Format.createVideoSampleFormat("720p", "video/avc", null, 2_000_000, -1, 1280, 720, 30f, null, null));
        TrackGroup audio = new TrackGroup(
                Format.createAudioSampleFormat("audio", "audio/mp4a-latm", null, 128_000, -1, 2, 44100, null, null, 0, null));
        return new TrackGroupArray(video, audio);
    }
}
