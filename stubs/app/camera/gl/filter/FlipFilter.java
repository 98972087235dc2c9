// Stand-in for the renderer's mosaic/flip GL filter (no GL under Robolectric).
package app.camera.gl.filter;

public class FlipFilter extends GlFilter {
}
