package app.camera;

import app.camera.gl.TextureDrawer;
import app.camera.gl.filter.FlipFilter;
import app.camera.gl.filter.GlFilter;

import java.util.List;

public final class FilterRebuildTask implements Runnable {
    public final ScreenStreamRenderer controller;

    @Override
    public final void run() {
        ScreenStreamRenderer broadcastRenderer = this.controller;
        TextureDrawer textureDrawer = broadcastRenderer.textureDrawer;
        if (textureDrawer != null) {
            // The texture id and transform are saved from the old drawer so the new drawer keeps
            // drawing the same source.
            int textureId = textureDrawer.textureId;
            float[] mvpMatrix = textureDrawer.transformMatrix;
            TextureDrawer textureDrawer2 = new TextureDrawer();
            broadcastRenderer.textureDrawer = textureDrawer2;
            if (broadcastRenderer.mosaicEnabled) {
                FlipFilter flipFilter = new FlipFilter();
                List<GlFilter> list = textureDrawer2.filters;
                // FlipFilter is added only when the new drawer's filter list exists.
                if (list != null) {
                    list.add(flipFilter);
                    textureDrawer2.updateFilters();
                }
            }
            // The old drawer is released only after its replacement is built. init runs on the new
            // drawer before the saved id and matrix are copied onto it.
            textureDrawer.release();
            broadcastRenderer.textureDrawer.init();
            TextureDrawer textureDrawer3 = broadcastRenderer.textureDrawer;
            textureDrawer3.textureId = textureId;
            textureDrawer3.transformMatrix = mvpMatrix;
            broadcastRenderer.textureDrawer.setViewSize(broadcastRenderer.windowSurface.getWidth(), broadcastRenderer.windowSurface.getHeight());
        }
    }

    public FilterRebuildTask(ScreenStreamRenderer broadcastRenderer) {
        this.controller = broadcastRenderer;
    }
}
