/*
 * Builds a progressive-download playback pipeline: buildRenderers opens the uri over HTTP with the
 * stored user agent and headers and reads it through a single extractor sample source. It then
 * hands the player, through onRenderers, a video renderer and an audio renderer that both read
 * that source. Player messages are only logged, cancel does nothing and the buffered start
 * position is always zero.
 */
package com.kakao.playball.exo.rendererbuilder;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultHttpDataSource;
import com.kakao.playball.exo.SyriNiaPlayer;

import java.util.Map;

import timber.log.Timber;

public class ExtractorRendererBuilder implements RendererBuilder {
    /**
     * 32 KiB per allocator segment; with BUFFER_SEGMENT_COUNT the sample source may buffer 64 ×
     * 32768 = 2,097,152 bytes (2 MiB).
     */
    public static final int BUFFER_SEGMENT_SIZE = 32 * 1024;
    public static final int BUFFER_SEGMENT_COUNT = 64;

    public final Context context;
    public final String userAgent;
    public final Uri uri;
    /**
     * Extra HTTP request headers; each entry is set as a request property on the data source when
     * renderers are built, so the map must not be null by then.
     */
    public Map<String, String> headers;

    public ExtractorRendererBuilder(@NonNull Context context, @NonNull String userAgent, @NonNull Uri uri, @NonNull Map<String, String> headers) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public void handleMessage(int messageType, Object extra) throws ExoPlaybackException {
        Timber.d("message from player");
    }

    @Override
    public long getBufferedStartPosition() {
        return 0L;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void buildRenderers(SyriNiaPlayer player) {
        Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);

        // Build the video and audio renderers.
        Handler mainHandler = player.getMainHandler();
        // No content-type filter and no transfer listener, 8000 ms connect and read timeouts, and
        // redirects that switch between http and https are followed.
        DefaultHttpDataSource defaultHttpDataSource = new DefaultHttpDataSource(userAgent, null, null, 8000, 8000, true);

        if (!headers.isEmpty()) {
            for (String key : headers.keySet()) {
                defaultHttpDataSource.setRequestProperty(key, headers.get(key));
            }
        }

        // The video and audio renderers share this one source, so both tracks come from the same
        // download and the same buffer.
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, defaultHttpDataSource, allocator,
                BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);

        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource, MediaCodecSelector.DEFAULT,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, mainHandler, player, 50);

        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true, mainHandler,
                player, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);

        // Invoke the callback.
        TrackRenderer[] renderers = new TrackRenderer[]{videoRenderer, audioRenderer};
        player.onRenderers(renderers);
    }
}
