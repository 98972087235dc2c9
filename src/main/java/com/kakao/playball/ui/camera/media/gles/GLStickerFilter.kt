/*
 * Draws a texture as a sticker through GL2DFilter, placed by a model-view matrix that is rebuilt
 * lazily from position, rotation and scale whenever a setter has cleared the ready flag. The
 * projection matrix is set to identity and never changed here, so model-view output is used as
 * given. The texture coordinates are set once at construction to the horizontally flipped set.
 */
package com.kakao.playball.ui.camera.media.gles

import android.opengl.Matrix

import com.kakao.playball.ui.camera.media.gles.filters.GL2DFilter
import com.kakao.playball.ui.camera.media.gles.filters.GLFilter

class GLStickerFilter : GL2DFilter() {

    private val mProjectionMatrix = FloatArray(16)
    private val mModelViewMatrix = FloatArray(16)
    private val mMVPMatrix = FloatArray(16)
    var textureId: Int = -1
    private var mPosX: Float = 0f
    private var mPosY: Float = 0f
    private var mScaleX: Float = 1f
    private var mScaleY: Float = 1f
    private var mAngle: Float = 0f
    @Volatile
    private var mMatrixScaleAndMoveReady: Boolean = false

    /**
     * Rebuilds on read when a setter has cleared the flag, so draw always sees the latest
     * position, rotation and scale.
     */
    private val modelViewMatrix: FloatArray
        get() {
            if (!mMatrixScaleAndMoveReady) {
                recomputeMatrix()
            }
            return mModelViewMatrix
        }

    init {
        glDrawable2D.setTexCoordArray(
            GLShader.createFloatBuffer(
                GLDrawable2D.HORIZONTAL_FLIP_TEX_COORDS
            )
        )
        Matrix.setIdentityM(mProjectionMatrix, 0)
    }

    private fun recomputeMatrix() {
        Matrix.setIdentityM(mModelViewMatrix, 0)
        Matrix.translateM(mModelViewMatrix, 0, mPosX, mPosY, 0.0f)
        // Skipping rotateM for zero only saves work; the translate-then-scale result is the same
        // either way.
        if (mAngle != 0.0f) {
            Matrix.rotateM(mModelViewMatrix, 0, mAngle, 0f, 0.0f, 1f)
        }
        Matrix.scaleM(mModelViewMatrix, 0, mScaleX, mScaleY, 1.0f)
        mMatrixScaleAndMoveReady = true
    }

    fun draw() {
        // Projection sits on the left of model-view, so vertices are placed first and projected
        // after.
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, modelViewMatrix, 0)
        super.draw(mMVPMatrix, GLFilter.IDENTITY_MATRIX, textureId)
    }

    fun setPosition(posX: Float, posY: Float) {
        mPosX = posX
        mPosY = posY
        mMatrixScaleAndMoveReady = false
    }

    fun setRotation(angle: Float) {
        var angle = angle
        // Brings the angle into the open range (-360, 360) by whole turns; e.g. 725 becomes 5,
        // -370 becomes -10, and 360 becomes 0.
        while (angle >= 360f) {
            angle -= 360f
        }
        while (angle <= -360f) {
            angle += 360f
        }
        mAngle = angle
        mMatrixScaleAndMoveReady = false
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        mScaleX = scaleX
        mScaleY = scaleY
        mMatrixScaleAndMoveReady = false
    }
}
