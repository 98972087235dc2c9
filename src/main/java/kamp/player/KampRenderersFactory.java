package kamp.player;

import android.content.Context;
import android.os.Handler;

import g.d.a.c.a0;
import g.d.a.c.a1.l;
import g.d.a.c.d1.m;
import g.d.a.c.d1.r;
import g.d.a.c.h1.f;
import g.d.a.c.k1.j;
import g.d.a.c.p1.u;
import g.d.a.c.r0;

public class KampRenderersFactory extends a0 {

    public u.a eventDispatcher;

    public KampRenderersFactory(Context context) {
        super(context);
    }

    @Override
    public r0[] a(Handler eventHandler, u videoRendererEventListener, l audioRendererEventListener, j textRendererOutput, f metadataRendererOutput, m<r> drmSessionManager) {
        // Rebuilt on every call to a, so eventDispatcher pairs the latest handler with the video
        // listener. It stays null until renderers are first built.
        this.eventDispatcher = new u.a(eventHandler, videoRendererEventListener);
        return super.a(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput, drmSessionManager);
    }

}
