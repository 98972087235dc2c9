// Stand-in for the renderer's textured quad drawable: the two texture coordinate tables and the
// buffer the renderer draws from (no GL under Robolectric).
package app.camera.gl;

import java.nio.FloatBuffer;

public class EmoticonCallback extends GlDrawable {
    public static final float[] COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    public static final float[] FLIPPED_COORDS = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
    public FloatBuffer textureBuffer;
}
