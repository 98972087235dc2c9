// Stand-in for the renderer's GL drawable (no GL under Robolectric).
package app.camera.gl;

public class GlDrawable {
}
