// Stand-in for the renderer's GL filter (no GL under Robolectric).
package app.camera.gl.filter;

import app.camera.gl.GlDrawable;

public class GlFilter {
    public GlDrawable drawable;
}
