/*
 * Draws one texture through GL2DFilter, placed by a model-view matrix built from position,
 * rotation and scale and then premultiplied by the caller-supplied transformMatrix. The setters
 * only store values and clear a ready flag. The matrix is rebuilt lazily on the next draw, so
 * several setter calls between frames cost one rebuild. flip swaps the drawable's texture
 * coordinates between the mirrored set and the full-rectangle set.
 */
package com.kakao.playball.ui.camera.media.gles

import android.opengl.Matrix

import com.kakao.playball.ui.camera.media.gles.filters.GL2DFilter
import com.kakao.playball.ui.camera.media.gles.filters.GLFilter

class GLEncoderFilter : GL2DFilter() {

    private val modelViewMatrix: FloatArray = FloatArray(16)
    private var posX: Float = 0f
    private var posY: Float = 0f
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f
    private var angle: Float = 0f
    private val mMVPMatrix = FloatArray(16)
    var textureId: Int = -1
    @Volatile
    private var matrixScaleAndMoveReady: Boolean = false
    /**
     * Starts as identity, so until a caller assigns one, draw uses the model-view matrix alone.
     */
    var transformMatrix = FloatArray(16)

    init {
        Matrix.setIdentityM(transformMatrix, 0)
    }

    private fun getModelViewMatrix(): FloatArray {
        if (!matrixScaleAndMoveReady) {
            recomputeMatrix()
        }
        return modelViewMatrix
    }

    private fun recomputeMatrix() {
        // The order translate, rotate, scale means a vertex is scaled first, then rotated about
        // the origin, then moved; e.g. scale (2,1), angle 90, pos (0.5,0) takes point (1,0) to
        // (2,0), then (0,2), then (0.5,2).
        Matrix.setIdentityM(modelViewMatrix, 0)
        Matrix.translateM(modelViewMatrix, 0, posX, posY, 0.0f)
        if (angle != 0.0f) {
            Matrix.rotateM(modelViewMatrix, 0, angle, 0f, 0.0f, 1f)
        }
        Matrix.scaleM(modelViewMatrix, 0, scaleX, scaleY, 1.0f)
        matrixScaleAndMoveReady = true
    }

    fun draw() {
        // transformMatrix is on the left, so it is applied after the sprite's own placement.
        Matrix.multiplyMM(mMVPMatrix, 0, transformMatrix, 0, getModelViewMatrix(), 0)
        super.draw(mMVPMatrix, GLFilter.IDENTITY_MATRIX, textureId)
    }

    fun flip(useMirror: Boolean) {
        glDrawable2D.setTexCoordArray(GLShader.createFloatBuffer(if (useMirror) GLDrawable2D.HORIZONTAL_FLIP_TEX_COORDS else GLDrawable2D.FULL_RECTANGLE_TEX_COORDS))
    }

    fun setPosition(posX: Float, posY: Float) {
        this.posX = posX
        this.posY = posY
        matrixScaleAndMoveReady = false
    }

    fun setRotation(angle: Float) {
        var angle = angle
        while (angle >= 360f) {
            angle -= 360f
        }
        while (angle <= -360f) {
            angle += 360f
        }
        this.angle = angle
        matrixScaleAndMoveReady = false
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        this.scaleX = scaleX
        this.scaleY = scaleY
        matrixScaleAndMoveReady = false
    }
}
