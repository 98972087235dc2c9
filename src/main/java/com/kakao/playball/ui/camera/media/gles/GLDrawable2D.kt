/*
 * Describes a full-screen quad in clip space for the shader code: four 2D vertices, matching
 * texture coordinates, and six indices that form two triangles. Default parameters are evaluated
 * left to right, so the stride and count follow whatever coordsPerVertex is passed.
 */
package com.kakao.playball.ui.camera.media.gles

import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * With the defaults, vertexStride and texCoordStride are both 2 × 4 = 8 bytes, vertexCount is 8 /
 * 2 = 4, and indiceStride holds the index count, 6.
 */
class GLDrawable2D (
        override var vertexArray: FloatBuffer = GLShader.createFloatBuffer(FULL_RECTANGLE_COORDS),
        override var texCoordArray: FloatBuffer = GLShader.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS),
        override var coordsPerVertex: Int = 2,
        override var vertexStride: Int = coordsPerVertex * SIZEOF_FLOAT,
        override var vertexCount: Int = FULL_RECTANGLE_COORDS.size / coordsPerVertex,
        override var texCoordStride: Int = 2 * SIZEOF_FLOAT,
        override var indiceArray: ShortBuffer = GLShader.createShortBuffer(FULL_RECTANGLE_INDICE_DATA),
        override var indiceStride: Int = FULL_RECTANGLE_INDICE_DATA.size
) : GLDrawable {
    companion object {
        const val SIZEOF_FLOAT = 4
        @JvmField val FULL_RECTANGLE_COORDS = floatArrayOf(
                -1.0f, -1.0f, // 0 bottom left
                1.0f, -1.0f, // 1 bottom right
                -1.0f, 1.0f, // 2 top left
                1.0f, 1.0f // 3 top right
        )
        @JvmField val FULL_RECTANGLE_TEX_COORDS = floatArrayOf(
                0.0f, 0.0f, // 0 bottom left
                1.0f, 0.0f, // 1 bottom right
                0.0f, 1.0f, // 2 top left
                1.0f, 1.0f // 3 top right
        )
        /**
         * Holds the same vertices with their u values swapped, for sampling a left-right mirrored
         * image.
         */
        @JvmField val HORIZONTAL_FLIP_TEX_COORDS = floatArrayOf(
                1.0f, 0.0f, // 0 bottom right
                0.0f, 0.0f, // 1 bottom left
                1.0f, 1.0f, // 2 top right
                0.0f, 1.0f // 3 top left
        )
        /**
         * Triangles 0-1-2 and 1-3-2 share the edge from bottom right to top left and together
         * cover the whole quad.
         */
        @JvmField val FULL_RECTANGLE_INDICE_DATA = shortArrayOf(
                0, 1, 2, 1, 3, 2
        )
    }
}
