/*
 * Wraps one EGL surface (window or offscreen) created through an EGLCore, and adds frame capture
 * on top of drawing and swapping. Callers create a surface once, make it current, draw, then swap
 * buffers or capture. Pixel reads require this surface to be current on the calling thread.
 * Captures go through glReadPixels into a direct buffer and then into a Bitmap that is flipped
 * upright. Snapshots are also scaled, optionally mirrored, JPEG-encoded on a worker thread and
 * handed to an NppCaster. Releasing the surface resets the stored size so that a new surface can
 * be created.
 */
package com.kakao.playball.ui.camera.media.gles

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Build
import com.kakao.nppparserandroid.NppCaster
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import timber.log.Timber

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
open class EGLSurfaceBase(var eglCore: EGLCore) {
    /**
     * Stays EGL_NO_SURFACE until one of the create methods runs; both create methods refuse to run
     * again until releaseEglSurface resets it.
     */
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    /**
     * A negative value means unknown: offscreen surfaces store their size here, while window
     * surfaces leave -1 so that every read asks EGL for the current width.
     */
    var width: Int = -1
        get() = if (field < 0) eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH) else field

    var height: Int = -1
        get() = if (field < 0) eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT) else field

    /**
     * Wall-clock time in ms of the last accepted snapshot; sendSnapshot compares against it to
     * drop calls that arrive too soon.
     */
    private var bitmapOldTime: Long = 0

    @Throws
    private fun readPixels(x: Int, y: Int, w: Int, h: Int): ByteBuffer {
        if (!eglCore.isCurrent(eglSurface)) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }

        // Four bytes per RGBA pixel, so a 1280x720 read needs 3,686,400 bytes; the buffer is
        // direct so that GL can write into it.
        val pixelBuffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)
        // Resets the position to 0 so that copyPixelsFromBuffer starts at the first byte.
        pixelBuffer.rewind()

        return pixelBuffer
    }

    @Throws
    private fun getBitmap(x: Int, y: Int, w: Int, h: Int): Bitmap {
        if (!eglCore.isCurrent(eglSurface)) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }

        val buffer = readPixels(x, y, w, h)

        val imageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The bytes are copied as-is, so rows stay in GL order with the bottom row first; callers
        // flip the result vertically.
        imageBitmap.copyPixelsFromBuffer(buffer)
        return imageBitmap
    }

    fun getBitmap(): Bitmap {
        val startTime = System.currentTimeMillis()
        val bitmap: Bitmap = getBitmap(0, 0, width, height)
        val matrix = Matrix()
        matrix.preScale(1f, -1f) // up/down flip
        // Drawing through the -1 vertical scale turns the bottom-up rows upright; the unflipped
        // copy is recycled at once because only the new bitmap is returned.
        val flippedBitmap: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        if (!bitmap.isRecycled()) {
            bitmap.recycle()
        }
        Timber.d("make bitmap time ${System.currentTimeMillis() - startTime} ms.")
        return flippedBitmap
    }

    fun createOffscreenSurface(width: Int, height: Int) {
        // Only one surface exists per instance; call releaseEglSurface before creating another.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("surface already created")
        }
        eglSurface = eglCore.createOffscreenSurface(width, height)
        this.width = width
        this.height = height
    }

    fun createWindowSurface(surface: Any?) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("surface already created")
        }
        // The size is not stored here, so width and height keep querying EGL for this surface.
        eglSurface = eglCore.createWindowSurface(surface)
    }

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    fun makeCurrentReadFrom(readSurface: EGLSurfaceBase) {
        // Draws go to this surface while reads such as glReadPixels come from readSurface.
        eglCore.makeCurrent(eglSurface, readSurface.eglSurface)
    }

    fun releaseEglSurface() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
        // Set back to -1 so that the getters query EGL again once a new surface exists.
        height = -1
        width = -1
    }

    fun sendSnapshot(caster: NppCaster, scaleFactor: Int, mirror: Boolean) {
        sendSnapshot(caster, scaleFactor, width, height, mirror)
    }

    fun setPresentationTime(nsecs: Long): Boolean {
        return eglCore.setPresentationTime(eglSurface, nsecs)
    }

    fun swapBuffers(): Boolean {
        val result = eglCore.swapBuffers(eglSurface)
        if (!result) {
            Timber.w("WARNING: swapBuffers() failed")
        }
        return result
    }

    fun sendSnapshot(caster: NppCaster, scaleFactor: Int, width: Int, height: Int, mirror: Boolean) {
        val oldTime: Long = System.currentTimeMillis()
        // minimum interval between two snapshots, in ms
        val waitTime: Long = 33333.336f.toLong()
        // waitTime truncates to 33333, so calls within 33333 ms of the last accepted snapshot
        // return without capturing; the timestamp is stored before the capture, so a slow encode
        // does not shift the next window.
        if (oldTime - bitmapOldTime > waitTime) {
            bitmapOldTime = oldTime
            val startTime = System.currentTimeMillis()
            // Pixels are read here on the calling thread, where the EGL surface must be current;
            // only the Bitmap crosses over to the worker thread.
            val bitmap = getBitmap(0, 0, width, height)
            Timber.d("make bitmap time ${System.currentTimeMillis() - startTime} ms.")
            thread() {
                val snapshotTime = System.currentTimeMillis()
                val outputByteStream = ByteArrayOutputStream()
                var bytesSize: Int = 0
                try {
                    val matrix = Matrix()
                    // The vertical flip is always applied to undo GL row order; mirror adds a
                    // horizontal flip.
                    matrix.preScale(if (mirror) -1.0f else 1.0f, -1.0f)

                    when {
                        // Integer division: with 1280x720 and scaleFactor 2 the snapshot is
                        // 640x360, and a scaleFactor of 0 throws ArithmeticException on the worker
                        // thread.
                        scaleFactor != 1 -> {
                            val snapshotBitmap: Bitmap
                                    = Bitmap.createScaledBitmap(bitmap, width / scaleFactor, height / scaleFactor, true)
                            val image: Bitmap
                                    = Bitmap.createBitmap(snapshotBitmap, 0, 0, snapshotBitmap.width, snapshotBitmap.height, matrix, true)
                            image.compress(Bitmap.CompressFormat.JPEG, 90, outputByteStream)
                            snapshotBitmap.recycle()
                            image.recycle()
                        }
                        else -> {
                            val image: Bitmap
                                    = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                            image.compress(Bitmap.CompressFormat.JPEG, 90, outputByteStream)
                            image.recycle()
                        }
                    }
                } finally {
                    // Runs even if scaling or compression throws; an empty stream sends nothing,
                    // while any bytes that were written go to the caster together with their
                    // length.
                    bytesSize = outputByteStream.toByteArray().size
                    if (bytesSize > 0) {
                        val bytes = outputByteStream.toByteArray()
                        caster.sendImageSnapshot(bytes, bytesSize)
                    }
                    try {
                        outputByteStream.close()
                    } catch (ignored: IOException) {
                    }
                    // The captured bitmap belongs to this worker and is freed here in every case.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    Timber.d("pixel buffer to bitmap time ${System.currentTimeMillis() - snapshotTime} ms. -- "
                            + "size: $bytesSize")
                }
            }
        }
    }

    /**
     * Options are applied only when given, and priority only when positive; the thread starts
     * immediately by default. sendSnapshot uses all the defaults, so each snapshot runs on a fresh
     * non-daemon thread.
     */
    private fun thread(
            start: Boolean = true,
            isDaemon: Boolean = false,
            contextClassLoader: ClassLoader? = null,
            name: String? = null,
            priority: Int = -1,
            block: () -> Unit
    ): Thread {
        val thread = object : Thread() {
            override fun run() {
                block()
            }
        }
        if (isDaemon) {
            thread.isDaemon = true
        }
        if (priority > 0) {
            thread.priority = priority
        }
        if (name != null) {
            thread.name = name
        }
        if (contextClassLoader != null) {
            thread.contextClassLoader = contextClassLoader
        }
        if (start) {
            thread.start()
        }

        return thread
    }

}
