/*
 * Chains an OES filter and then a 2D filter in a group to draw from an external texture. Call
 * createTextureOES with a GL context current before draw, which passes textureId and
 * transformMatrix to the group together with an identity matrix.
 */
package com.kakao.playball.ui.camera.media.gles

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.kakao.playball.ui.camera.media.gles.filters.GL2DFilter
import com.kakao.playball.ui.camera.media.gles.filters.GLFilter
import com.kakao.playball.ui.camera.media.gles.filters.GLGroupFilter
import com.kakao.playball.ui.camera.media.gles.filters.GLOESFilter

class GLCameraFilter : GLGroupFilter() {
    /**
     * Stays 0 until createTextureOES generates a texture name.
     */
    var textureId: Int = 0
    var transformMatrix: FloatArray = FloatArray(16)

    init {
        addFilter(GLOESFilter())
        addFilter(GL2DFilter())
        // Remains identity until a caller replaces it, so draw passes an identity transform by
        // default.
        android.opengl.Matrix.setIdentityM(transformMatrix, 0)
    }

    fun createTextureOES() {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        // Uses nearest filtering when minifying and linear filtering when magnifying, with both
        // coordinates clamped to the edge texels.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    fun draw() {
        super.draw(GLFilter.IDENTITY_MATRIX, transformMatrix, textureId)
    }
}
