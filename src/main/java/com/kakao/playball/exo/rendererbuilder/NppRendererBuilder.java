/*
 * Builds renderers over a custom NppSampleSource and afterwards lets the player steer that source
 * and the video renderer through numbered messages. buildRenderers creates the source and the
 * video and audio renderers over it, hands them to the player, then records all three as
 * flushables. handleMessage routes each message type to them. cancel releases the source and drops
 * these references, so later messages do nothing and position queries return zero.
 */
package com.kakao.playball.exo.rendererbuilder;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.common.collect.Lists;
import com.kakao.playball.exo.SyriNiaPlayer;
import com.kakao.playball.exo.common.Flushable;
import com.kakao.playball.exo.renderer.NppAudioRenderer;
import com.kakao.playball.exo.renderer.NppVideoRenderer;
import com.kakao.playball.exo.samplesource.npp.NppSampleSource;

import java.util.List;

import timber.log.Timber;

public class NppRendererBuilder implements RendererBuilder {
    public final Context context;
    public final String nppUrl;
    public final boolean enableGrid;
    public final String authData;
    public final String pw;
    public int networkStatus;

    public NppSampleSource sampleSource;
    public NppVideoRenderer nppVideoRenderer;
    /**
     * Copy-on-write, so a FLUSH iterating the list is not disturbed by buildRenderers or cancel
     * changing it at the same time.
     */
    public List<Flushable> flushables = Lists.newCopyOnWriteArrayList();

    public NppRendererBuilder(Context context, String nppUrl, String pw, String authData, boolean enableGrid, int networkStatus) {
        this.context = context;
        this.nppUrl = nppUrl;
        this.authData = authData;
        this.pw = pw;
        this.enableGrid = enableGrid;
        this.networkStatus = networkStatus;
    }

    @Override
    public void handleMessage(int messageType, Object extra) throws ExoPlaybackException {
        Timber.d("message from player %d", messageType);
        // Reading the fields into locals once means that a cancel nulling them after the null
        // check cannot cause a null dereference within this call.
        final NppSampleSource sampleSource = this.sampleSource;
        final NppVideoRenderer nppVideoRenderer = this.nppVideoRenderer;

        // extra must be a Boolean for the enable messages and an Integer for the network,
        // unstable-track and quality messages; a null or other type fails at the unboxing cast.
        // Unknown message types are ignored.
        if (messageType == ENABLE_ADAPTIVE) {
            if (sampleSource != null) {
                sampleSource.enableAdaptive((boolean) extra);
            }
            if (nppVideoRenderer != null) {
                nppVideoRenderer.enableStrictFrameDropMode((boolean) extra);
            }
        } else if (messageType == FLUSH) {
            // A FLUSH before buildRenderers or after cancel finds the list empty and does nothing.
            if (flushables.size() > 0) {
                for (Flushable flushable : flushables) {
                    flushable.flush();
                }
            }
        } else if (messageType == NOTIFY_NETWORK_MODE) {
            if (sampleSource != null) {
                sampleSource.notifyNetworkMode((int) extra);
            }
        } else if (messageType == ENABLE_PACKET_DROP_MODE) {
            if (sampleSource != null) {
                sampleSource.enablePacketDropMode((boolean) extra);
            }

        } else if (messageType == ADD_UNSTABLE_VIDEO_TRACK) {
            if (sampleSource != null) {
                sampleSource.addUnstableVideoTrack((int) extra);
            }
        } else if (messageType == CHANGE_QUALITY) {
            if (sampleSource != null) {
                sampleSource.changeQuality((int) extra);
            }
        } else if (messageType == ENABLE_AUDIO_MODE) {
            if (sampleSource != null) {
                sampleSource.enableAudioMode((boolean) extra);
            }
        }
    }

    @Override
    public long getBufferedStartPosition() {
        // Zero before the first build and after cancel.
        if (sampleSource == null) {
            return 0;
        }
        return sampleSource.getBufferedStartPositionMs();
    }

    @Override
    public void cancel() {
        flushables.clear();
        if (sampleSource != null) {
            // The source is told to get ready for release before the reference is dropped; the
            // renderers are not touched here.
            sampleSource.readyToRelease();
        }

        sampleSource = null;
        nppVideoRenderer = null;
    }

    @Override
    public void buildRenderers(SyriNiaPlayer player) {
        // Build the video and audio renderers.
        Handler mainHandler = player.getMainHandler();

        sampleSource = new NppSampleSource(nppUrl, pw, authData, enableGrid, mainHandler, player, networkStatus);
        nppVideoRenderer = new NppVideoRenderer(context, sampleSource, MediaCodecSelector.DEFAULT,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, mainHandler, player, player, 50);
        NppAudioRenderer audioRenderer = new NppAudioRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true, mainHandler,
                player, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);

        // Invoke the callback.
        TrackRenderer[] renderers = new TrackRenderer[]{nppVideoRenderer, audioRenderer};
        player.onRenderers(renderers);

        // The list is refilled only after the player has received the renderers, replacing the
        // entries from any earlier build.
        flushables.clear();
        flushables.add(sampleSource);
        flushables.add(nppVideoRenderer);
        flushables.add(audioRenderer);
    }
}
