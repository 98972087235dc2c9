/*
 * Makes the ExoPlayer MediaCodec audio renderer usable as a Flushable. The constructor passes
 * every argument unchanged to MediaCodecAudioTrackRenderer, and flush() has an empty body, so
 * calling it through Flushable leaves the audio codec and its queued buffers as they are.
 */
package com.kakao.playball.exo.renderer;

import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.kakao.playball.exo.common.Flushable;

public class NppAudioRenderer extends MediaCodecAudioTrackRenderer implements Flushable {

    public NppAudioRenderer(SampleSource source, MediaCodecSelector mediaCodecSelector,
                            DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                            Handler eventHandler, MediaCodecAudioTrackRenderer.EventListener eventListener,
                            AudioCapabilities audioCapabilities, int streamType) {
        super(source, mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler,
                eventListener, audioCapabilities, streamType);
    }

    @Override
    public void flush() {

    }
}
