package com.kakao.playball.ui.camera.media.gles

import android.graphics.SurfaceTexture
import android.view.Surface

class WindowSurface : EGLSurfaceBase {
    private var surface: Surface? = null
    private var releaseSurface: Boolean = false

    /**
     * Constructs a window surface for the given surface.
     *
     * @param releaseSurface Whether the surface is released along with this window surface.
     */
    constructor(eglCore: EGLCore, surface: Surface, releaseSurface: Boolean) : super(eglCore) {
        this.surface = surface
        this.releaseSurface = releaseSurface
        createWindowSurface(surface)
    }

    // No window surface is created here.
    constructor(eglCore: EGLCore) : super(eglCore) {}

    /**
     * Rebuilds the EGL surface on another EGLCore for the same Surface. It only works for
     * Surface-backed instances and throws otherwise.
     */
    fun newCreate(newEglCore: EGLCore) {
        if (surface == null) {
            throw RuntimeException("not yet implemented for SurfaceTexture")
        }
        eglCore = newEglCore
        createWindowSurface(surface!!)
    }

    /**
     * Releases the EGL surface first. The Surface is released only if it is owned. Clearing the
     * reference keeps a second call from releasing it again.
     */
    fun release() {
        releaseEglSurface()

        surface?.let {
            if (releaseSurface) {
                it.release()
            }
            surface = null
        }
    }

    /**
     * Create a WindowSurface from a SurfaceTexture.
     */
    constructor(eglCore: EGLCore, surfaceTexture: SurfaceTexture) : super(eglCore) {
        // surface stays null here, so newCreate() throws and release() frees only the EGL surface.
        createWindowSurface(surfaceTexture)
    }

}
