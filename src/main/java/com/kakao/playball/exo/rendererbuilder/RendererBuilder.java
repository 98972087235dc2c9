/*
 * Contract the player uses to obtain its track renderers: buildRenderers delivers them back to the
 * player, cancel abandons or releases a build, and getBufferedStartPosition reports a position in
 * the buffer.
 */
package com.kakao.playball.exo.rendererbuilder;

import androidx.annotation.IntDef;

import com.google.android.exoplayer.ExoPlayer;
import com.kakao.playball.exo.SyriNiaPlayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Builds an array of {@link com.google.android.exoplayer.TrackRenderer}s.
 */
public interface RendererBuilder extends ExoPlayer.ExoPlayerComponent {

    /**
     * Message types passed to handleMessage, which builders inherit from ExoPlayerComponent.
     */
    int ENABLE_ADAPTIVE = 0;
    int FLUSH = 1;
    int NOTIFY_NETWORK_MODE = 2;
    int ENABLE_PACKET_DROP_MODE = 3;
    int ADD_UNSTABLE_VIDEO_TRACK = 4;
    int CHANGE_QUALITY = 5;
    int ENABLE_AUDIO_MODE = 6;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ENABLE_ADAPTIVE, FLUSH,
            NOTIFY_NETWORK_MODE, ENABLE_PACKET_DROP_MODE, ADD_UNSTABLE_VIDEO_TRACK, CHANGE_QUALITY, ENABLE_AUDIO_MODE})
    public @interface PlayerMsgType {
    }

    void buildRenderers(SyriNiaPlayer player);

    void cancel();

    long getBufferedStartPosition();
}
