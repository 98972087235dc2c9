/*
 * Extends ExoPlayer's default renderers factory so that each time renderers are built, it also
 * keeps a video event dispatcher made from the same handler and video listener. The renderers
 * themselves come unchanged from the parent class. The only addition is the public field, which
 * other code can read after the player has created its renderers.
 */
package kamp.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class KampRenderersFactory extends DefaultRenderersFactory {

    /**
     * Same type as KampMediaSourceFactory.eventListener, which passes such a dispatcher only to
     * the NPP source.
     */
    public VideoRendererEventListener.EventDispatcher eventDispatcher;

    public KampRenderersFactory(Context context) {
        super(context);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // Rebuilt on every call to createRenderers, so eventDispatcher pairs the latest handler with the video
        // listener. It stays null until renderers are first built.
        this.eventDispatcher = new VideoRendererEventListener.EventDispatcher(eventHandler, videoRendererEventListener);
        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput, drmSessionManager);
    }

}
