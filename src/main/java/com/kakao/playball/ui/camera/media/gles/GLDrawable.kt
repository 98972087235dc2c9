package com.kakao.playball.ui.camera.media.gles

import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Vertex, texture coordinate and index data of a drawable shape.
 */
interface GLDrawable {
    var vertexArray: FloatBuffer
    var texCoordArray: FloatBuffer
    var coordsPerVertex: Int
    /**
     * Strides are in bytes. indiceStride holds the number of indices.
     */
    var vertexStride: Int
    var vertexCount: Int
    var texCoordStride: Int
    var indiceArray: ShortBuffer
    var indiceStride: Int
}
