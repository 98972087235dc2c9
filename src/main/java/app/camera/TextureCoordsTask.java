/*
 * Rebuilds the texture-coordinate buffer of the renderer's transform filter from FLIPPED_COORDS or
 * COORDS, depending on flipEnabled. It does nothing without a transform filter, and the cast below
 * fails unless the drawable is an EmoticonCallback.
 */
package app.camera;

import app.camera.gl.EmoticonCallback;
import app.camera.gl.GlDrawable;
import app.camera.gl.filter.GlFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class TextureCoordsTask implements Runnable {
    public final ScreenStreamRenderer controller;

    @Override
    public final void run() {
        ScreenStreamRenderer broadcastRenderer = this.controller;
        GlFilter glFilter = broadcastRenderer.transformDrawer;
        if (glFilter != null) {
            GlDrawable drawable = glFilter.drawable;
            float[] coords;
            if (broadcastRenderer.flipEnabled) {
                coords = EmoticonCallback.FLIPPED_COORDS;
            } else {
                coords = EmoticonCallback.COORDS;
            }
            // Four bytes per float in native byte order; eight coordinates need 32 bytes.
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(coords.length * 4);
            allocateDirect.order(ByteOrder.nativeOrder());
            FloatBuffer asFloatBuffer = allocateDirect.asFloatBuffer();
            asFloatBuffer.put(coords);
            // Rewound so that a reader starts at the first coordinate rather than past the last.
            asFloatBuffer.position(0);
            ((EmoticonCallback) drawable).textureBuffer = asFloatBuffer;
        }
    }

    public TextureCoordsTask(ScreenStreamRenderer broadcastRenderer) {
        this.controller = broadcastRenderer;
    }
}
