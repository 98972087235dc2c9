// Stand-in for the camera renderer's GL texture drawer (not rebuilt: no GL under Robolectric).
package app.camera.gl;

import app.camera.gl.filter.GlFilter;

import java.util.ArrayList;
import java.util.List;

public class TextureDrawer {
    public int textureId;
    public float[] transformMatrix = new float[16];
    public final List<GlFilter> filters = new ArrayList<>();

    public void init() {
    }

    public void updateFilters() {
    }

    public void release() {
    }

    public void setViewSize(int width, int height) {
    }
}
