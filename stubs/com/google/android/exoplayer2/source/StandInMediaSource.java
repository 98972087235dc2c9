// Stand-in for ExoPlayer 2.11.8's media sources (progressive, HLS, DASH, SmoothStreaming): not a
// library class. Nothing is decoded. An http(s) source asks its host what the stream holds (the
// stand-in server's media host answers with JSON: its video tracks, and a clip's "durationMs"; a live's
// stream has none and goes on until its host no longer serves it, checked every few seconds). Media the
// host does not describe plays as a 10 s clip with the tracks such media would carry. After a short
// preparation delay on the calling thread's Looper it reports a single-window timeline and the tracks.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.TransferListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class StandInMediaSource extends BaseMediaSource {
    /** Preparation delay, the duration of media its host does not describe, and how often a live's stream is checked. */
    public static long preparationDelayMs = 200;
    public static long mediaDurationMs = 10_000;
    public static long liveCheckMs = 5_000;

    public final Uri uri;
    public final boolean adaptive;
    private Handler handler;
    private TrackGroupArray trackGroups;
    private long preparedAtMs;

    protected StandInMediaSource(Uri uri, boolean adaptive) {
        this.uri = uri;
        this.adaptive = adaptive;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        JSONObject media = describe();
        trackGroups = media == null ? defaultTracks() : tracksOf(media.optJSONArray("tracks"));
        long durationMs = media == null ? mediaDurationMs : media.optLong("durationMs", C.TIME_UNSET);
        handler.postDelayed(() -> {
            preparedAtMs = SystemClock.elapsedRealtime();
            refreshSourceInfo(timeline(durationMs));
            if (durationMs == C.TIME_UNSET) {
                handler.postDelayed(this::checkLive, liveCheckMs);
            }
        }, preparationDelayMs);
    }

    /** A live's stream ends when its host no longer serves it: its timeline then ends where the play is. */
    private void checkLive() {
        if (describe() != null) {
            handler.postDelayed(this::checkLive, liveCheckMs);
        } else {
            refreshSourceInfo(timeline(SystemClock.elapsedRealtime() - preparedAtMs));
        }
    }

    private static SinglePeriodTimeline timeline(long durationMs) {
        boolean live = durationMs == C.TIME_UNSET;
        return new SinglePeriodTimeline(live ? C.TIME_UNSET : C.msToUs(durationMs), !live, live, live, null, null);
    }

    /** What the media's host says the stream holds, or null when it does not answer for it. */
    private JSONObject describe() {
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(2_000);
            connection.setReadTimeout(5_000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static TrackGroupArray tracksOf(JSONArray tracks) {
        Format[] video = new Format[tracks == null ? 0 : tracks.length()];
        for (int i = 0; i < video.length; i++) {
            JSONObject track = tracks.optJSONObject(i);
            video[i] = Format.createVideoSampleFormat(track.optInt("height") + "p", "video/avc", null, track.optInt("bitrate"), -1,
                    track.optInt("width"), track.optInt("height"), 30f, null, null);
        }
        return video.length == 0 ? new TrackGroupArray(audio()) : new TrackGroupArray(new TrackGroup(video), audio());
    }

    private TrackGroupArray defaultTracks() {
        TrackGroup video = adaptive
                ? new TrackGroup(
                        Format.createVideoSampleFormat("1080p", "video/avc", null, 4_000_000, -1, 1920, 1080, 30f, null, null),
                        Format.createVideoSampleFormat("720p", "video/avc", null, 2_000_000, -1, 1280, 720, 30f, null, null),
                        Format.createVideoSampleFormat("360p", "video/avc", null, 600_000, -1, 640, 360, 30f, null, null))
                : new TrackGroup(
                        Format.createVideoSampleFormat("720p", "video/avc", null, 2_000_000, -1, 1280, 720, 30f, null, null));
        return new TrackGroupArray(video, audio());
    }

    private static TrackGroup audio() {
        return new TrackGroup(
                Format.createAudioSampleFormat("audio", "audio/mp4a-latm", null, 128_000, -1, 2, 44100, null, null, 0, null));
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
        return trackGroups;
    }
}
