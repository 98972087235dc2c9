/*
 * Plays an HLS stream in two stages: buildRenderers starts an asynchronous one-shot fetch of the
 * playlist at url. Once the playlist is parsed, the inner builder creates the chunk sources,
 * sample sources and renderers and passes them to the player through onRenderers, or reports a
 * load failure through onRenderersError. The fetch callbacks arrive on the looper of the player's
 * main handler. cancel marks the pending fetch as canceled, so a late result is dropped instead of
 * producing renderers.
 */
package com.kakao.playball.exo.rendererbuilder;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.kakao.playball.exo.SyriNiaPlayer;

import java.io.IOException;

import timber.log.Timber;

/**
 * A {@link com.kakao.playball.exo.rendererbuilder.RendererBuilder} for HLS.
 */
public class HlsRendererBuilder implements RendererBuilder {
    /**
     * 64 KiB allocator segments; the main stream may buffer 254 × 65536 = 16,646,144 bytes and a
     * separate audio stream 54 × 65536 = 3,538,944 bytes.
     */
    public static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    public static final int MAIN_BUFFER_SEGMENTS = 254;
    public static final int AUDIO_BUFFER_SEGMENTS = 54;

    public final Context context;
    public final String userAgent;
    public final String url;

    /**
     * The build started by the latest buildRenderers call, kept so cancel can reach it; null
     * before any build and after cancel.
     */
    public AsyncRendererBuilder currentAsyncBuilder;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void handleMessage(int messageType, Object extra) throws ExoPlaybackException {
        Timber.d("message from player");
    }

    @Override
    public long getBufferedStartPosition() {
        return 0;
    }

    @Override
    public void cancel() {
        if (currentAsyncBuilder != null) {
            currentAsyncBuilder.cancel();
            currentAsyncBuilder = null;
        }
    }

    @Override
    public void buildRenderers(SyriNiaPlayer player) {
        // Each call makes a fresh builder with its own fetcher and canceled flag, so canceling one
        // build does not carry over to a later one.
        currentAsyncBuilder = new AsyncRendererBuilder(context, userAgent, url, player);
        currentAsyncBuilder.init();
    }

    private static final class AsyncRendererBuilder implements ManifestFetcher.ManifestCallback<HlsPlaylist> {

        public final Context context;
        public final String userAgent;
        public final SyriNiaPlayer player;
        public final ManifestFetcher<HlsPlaylist> playlistFetcher;

        /**
         * Set by cancel; both fetch callbacks check it first and return without touching the
         * player.
         */
        public boolean canceled;

        public AsyncRendererBuilder(Context context, String userAgent, String url, SyriNiaPlayer player) {
            this.context = context;
            this.userAgent = userAgent;
            this.player = player;
            HlsPlaylistParser parser = new HlsPlaylistParser();
            playlistFetcher = new ManifestFetcher<>(url, new DefaultUriDataSource(context, userAgent), parser);
        }

        public void cancel() {
            canceled = true;
        }

        public void init() {
            // Loads the playlist once, without periodic refresh, and delivers the parsed result or
            // the IOException to this object on the main handler's looper.
            playlistFetcher.singleLoad(player.getMainHandler().getLooper(), this);
        }

        @Override
        public void onSingleManifestError(IOException e) {
            if (canceled) {
                return;
            }
            player.onRenderersError(e);
        }

        @Override
        public void onSingleManifest(HlsPlaylist manifest) {
            if (canceled) {
                return;
            }

            Handler mainHandler = player.getMainHandler();
            // One load control, bandwidth meter and timestamp adjuster provider are shared by the
            // main sample source and, when present, the audio one. Both streams therefore draw
            // from the same allocator, feed the same bandwidth estimate and have their timestamps
            // adjusted consistently.
            LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            PtsTimestampAdjusterProvider timestampAdjusterProvider = new PtsTimestampAdjusterProvider();

            // Check if we have audio tracks declared in the master playlist or if it's a single
            // quality stream. If it's a single quality stream we will add the audio track to the main
            // stream.
            boolean haveSeparateAudioTracks = false;
            // A media playlist never counts as having separate audio; only a master playlist
            // listing at least one audio rendition does.
            if (manifest instanceof HlsMasterPlaylist) {
                HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) manifest;
                haveSeparateAudioTracks = !masterPlaylist.audios.isEmpty();
            }

            // Build the video renderer.
            DataSource mainDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);

            // The main chunk source chooses among the playlist's variants with the default
            // selector, using the shared bandwidth meter for its estimate.
            HlsChunkSource chunkSource = new HlsChunkSource(true /* isMaster */, mainDataSource,
                    manifest, DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
                    timestampAdjusterProvider);
            // Event source id 0 tags events from the main stream and the audio stream uses 1, so
            // events from the two can be told apart by id.
            HlsSampleSource mainSampleSource = new HlsSampleSource(chunkSource, loadControl,
                    MAIN_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player,
                    0 /* eventSourceId */);
            // 5000 ms is the allowed joining time and 50 is the dropped-frame count after which
            // the player is notified, the same values as the extractor path.
            TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, mainSampleSource,
                    MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, mainHandler, player, 50);

            TrackRenderer audioRenderer;
            if (haveSeparateAudioTracks) {
                // Build the audio chunk source.
                DataSource audioDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
                HlsChunkSource audioChunkSource = new HlsChunkSource(false /* isMaster */,
                        audioDataSource, manifest, DefaultHlsTrackSelector.newAudioInstance(),
                        bandwidthMeter, timestampAdjusterProvider);
                HlsSampleSource audioSampleSource = new HlsSampleSource(audioChunkSource, loadControl,
                        AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, 1 /* eventSourceId */);
                // With separate audio, the renderer gets both sample sources, so its audio track
                // can come from the main stream or from the audio rendition stream.
                audioRenderer = new MediaCodecAudioTrackRenderer(
                        new SampleSource[]{mainSampleSource, audioSampleSource},
                        MediaCodecSelector.DEFAULT, null, true, player.getMainHandler(), player,
                        AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);
            } else {
                // Without separate audio, the renderer reads the audio muxed into the main stream.
                audioRenderer = new MediaCodecAudioTrackRenderer(mainSampleSource, MediaCodecSelector.DEFAULT, null, true,
                        player.getMainHandler(), player, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);
            }

            TrackRenderer[] renderers = new TrackRenderer[]{videoRenderer, audioRenderer};

            // Invoke the callback.
            player.onRenderers(renderers);
        }
    }
}
