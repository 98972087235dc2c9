/*
 * Replaces the renderer's TextureDrawer with a new one, adding a FlipFilter when mosaicEnabled is
 * set. The old drawer's texture id and transform matrix are copied over so the same input keeps
 * drawing. Nothing happens if no drawer exists yet.
 */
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
            // Read before the old drawer is released so they can be copied onto the new one.
            int textureId = textureDrawer.textureId;
            float[] mvpMatrix = textureDrawer.transformMatrix;
            TextureDrawer newDrawer = new TextureDrawer();
            broadcastRenderer.textureDrawer = newDrawer;
            if (broadcastRenderer.mosaicEnabled) {
                FlipFilter flipFilter = new FlipFilter();
                List<GlFilter> list = newDrawer.filters;
                if (list != null) {
                    list.add(flipFilter);
                    newDrawer.updateFilters();
                }
            }
            textureDrawer.release();
            // The new drawer is initialized only after the old one is released, then sized to the
            // window surface's width and height.
            broadcastRenderer.textureDrawer.init();
            TextureDrawer currentDrawer = broadcastRenderer.textureDrawer;
            currentDrawer.textureId = textureId;
            currentDrawer.transformMatrix = mvpMatrix;
            broadcastRenderer.textureDrawer.setViewSize(broadcastRenderer.windowSurface.getWidth(), broadcastRenderer.windowSurface.getHeight());
        }
    }

    public FilterRebuildTask(ScreenStreamRenderer broadcastRenderer) {
        this.controller = broadcastRenderer;
    }
}
