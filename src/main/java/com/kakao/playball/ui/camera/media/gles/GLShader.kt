/*
 * Static OpenGL ES 2.0 helpers: they drain and report the GL error queue, build native-order
 * direct buffers for vertex and index data, compile and link shader programs, and upload a bitmap
 * as a 2D texture. createProgram calls loadShader for each stage and checkGlError after its
 * program calls. A queued GL error there becomes a RuntimeException, while compile or link
 * failures return 0 instead. The GL calls need a current context on the calling thread.
 */
package com.kakao.playball.ui.camera.media.gles

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

import kotlin.jvm.JvmStatic

import timber.log.Timber

class GLShader {

    companion object {

        @JvmStatic
        fun checkGlError(glOperation: String) {
            // Loops because glGetError returns one queued error per call; each is printed, and
            // once the queue is empty a RuntimeException named after the operation is thrown if
            // any error was seen.
            var error = GLES20.glGetError()
            var flag = false
            while (error != GLES20.GL_NO_ERROR) {
                when (error) {
                    GLES20.GL_INVALID_ENUM -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"Invalid enum\"")
                    GLES20.GL_INVALID_VALUE -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"Invalid value\"")
                    GLES20.GL_INVALID_OPERATION -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"Invalid operation\"")
                    GLES20.GL_INVALID_FRAMEBUFFER_OPERATION -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"Invalid framebuffer operation\"")
                    GLES20.GL_OUT_OF_MEMORY -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"Out of memory\"")
                    else -> println("OpenGL ERROR=" + glOperation + ": ErrorCode: " + error + " \"N/A\"")
                }
                error = GLES20.glGetError()
                flag = true
            }

            if (flag) {
                throw RuntimeException(glOperation)
            }
        }

        @JvmStatic
        fun createFloatBuffer(coords: FloatArray): FloatBuffer {
            // Allocate a direct ByteBuffer, using 4 bytes per float, and copy coords into it.
            val bbCoords = ByteBuffer.allocateDirect(coords.size * 4)
            // A direct buffer in native byte order lets GL read the floats in place; position is
            // reset to 0 because put left it at the end.
            bbCoords.order(ByteOrder.nativeOrder())
            val fb = bbCoords.asFloatBuffer()
            fb.put(coords)
            fb.position(0)
            return fb
        }

        @JvmStatic
        fun createProgram(vertexSource: String, fragmentSource: String): Int {
            var program = 0

            val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
            if (vertexShader == 0) {
                return 0
            }
            val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            if (pixelShader == 0) {
                GLES20.glDeleteShader(vertexShader)
                return 0
            }

            program = GLES20.glCreateProgram()
            checkGlError("glCreateProgram")
            // A zero program is only logged; the attach calls below still run on it, and
            // checkGlError throws if they raise an error.
            if (program == 0) {
                Timber.e("Could not create program")
            }
            GLES20.glAttachShader(program, vertexShader)
            checkGlError("glAttachShader")
            GLES20.glAttachShader(program, pixelShader)
            checkGlError("glAttachShader")
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // On link failure the info log is written out, the program is deleted and 0 is
            // returned to the caller.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                Timber.e("Could not link program: ")
                Timber.e(GLES20.glGetProgramInfoLog(program))
                GLES20.glDeleteProgram(program)
                program = 0
            }
            // The shaders are deleted whether linking succeeded or not; GL keeps shaders that are
            // still attached until their program is deleted, so a linked program stays usable.
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(pixelShader)
            return program
        }

        @JvmStatic
        fun createShortBuffer(coords: ShortArray): ShortBuffer {
            // Allocate a direct ByteBuffer, using 2 bytes per short, and copy coords into it.
            val dlb = ByteBuffer.allocateDirect(coords.size * 2)
            dlb.order(ByteOrder.nativeOrder())
            val drawListBuffer = dlb.asShortBuffer()
            drawListBuffer.put(coords)
            drawListBuffer.position(0)
            return drawListBuffer
        }

        @JvmStatic
        fun createTextureFromBitmap(bitmap: Bitmap): Int {
            val texture = IntArray(1)
            GLES20.glGenTextures(1, texture, 0)
            // Blending is switched on with source-over factors as a side effect of creating the
            // texture, and it stays on for later draws in this context.
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0])
            // Linear filtering without mipmaps and clamp-to-edge wrapping keep the texture
            // complete in ES 2.0 for any bitmap size, including non-power-of-two sizes.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            // The bitmap is recycled once uploaded, so callers must not use it afterwards; its
            // pixels live on only in the GL texture.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return texture[0]
        }

        @JvmStatic
        fun loadShader(shaderType: Int, source: String): Int {
            var shader = GLES20.glCreateShader(shaderType)
            checkGlError("glCreateShader type=" + shaderType)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            // A zero compile status means failure: the info log is written out, the shader is
            // deleted and 0 is returned, which createProgram treats as a failed stage.
            if (compiled[0] == 0) {
                Timber.e("Could not compile shader $shaderType")
                Timber.e(GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                shader = 0
            }
            return shader
        }

        @JvmStatic
        fun removeTexture(textures: IntArray?) {
            // A null array is ignored; otherwise every texture name in it is deleted in one call.
            textures?.let {
                GLES20.glDeleteTextures(it.size, it, 0)
            }
        }
    }

}
