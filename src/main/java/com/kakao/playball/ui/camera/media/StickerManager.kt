/*
 * Loads an animated sticker from app assets into GL textures and shows one texture per draw call,
 * cycling through them. load reads the sticker's metadata.json with Gson on a new thread. That
 * thread makes an offscreen EGL context built from the given one current, then creates the
 * textures and the filter in it. draw and transform then work through the same filter and textures
 * fields, and unload resets them.
 */
package com.kakao.playball.ui.camera.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.EGLContext
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.kakao.playball.ui.camera.media.gles.EGLCore
import com.kakao.playball.ui.camera.media.gles.GLShader
import com.kakao.playball.ui.camera.media.gles.GLStickerFilter
import com.kakao.playball.ui.camera.media.gles.OffscreenSurface
import com.kakao.playball.ui.camera.model.Sticker

class StickerManager(val context: Context, val gson: Gson) {

    private var filter: GLStickerFilter? = null
    private var textures: IntArray? = null
    /**
     * Index of the texture the next draw shows.
     */
    private var frameCounter: Int = 0

    fun draw() {
        textures?.let {
            // Wraps the counter, e.g. with 4 textures the fifth draw finds 4 and shows texture 0
            // again; this also covers a shorter array after a reload.
            if (frameCounter >= it.size || frameCounter < 0) {
                frameCounter = 0
            }

            filter?.textureId = it[frameCounter]
            filter?.draw()
            frameCounter++
        }
    }

    fun load(eglContext: EGLContext, name: String) {
        // Frees the previous sticker before the new load starts.
        unload()

        thread {
            val core = EGLCore(eglContext, 2)
            // The 1x1 surface only lets the context be made current, since GL calls need a current
            // context.
            val surface = OffscreenSurface(core, 1, 1)
            surface.makeCurrent()

            // E.g. name "heart" gives stickers/heart/metadata.json below.
            val rootPath = String.format("stickers/" + name + "/", name)
            val json = context.assets.open(rootPath + "metadata.json").bufferedReader().use {
                it.readText()
            }

            // Malformed JSON yields null, so nothing loads and only the EGL objects are released.
            parse(json, Sticker::class.java)?.let {
                for (data in it.itemList) {
                    val itemRootPath = rootPath + data.folderName
                    val itemList = context.assets.list(itemRootPath)
                    // Each item unloads the one before it, so only the last entry of itemList
                    // stays loaded.
                    unload()
                    // One texture per file in the folder, in the order assets.list returns them.
                    textures = IntArray(itemList.size)

                    for (index in itemList.indices) {
                        val filename = itemList[index]
                        val inputStream = context.assets.open(itemRootPath + "/" + filename)

                        val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        textures?.set(index, GLShader.createTextureFromBitmap(bitmap))
                    }

                    filter = GLStickerFilter()
                    filter?.initialize()
                    filter?.setSize(data.width, data.height)
                }
            }

            surface.releaseEglSurface()
            core.release()
        }
    }

    /**
     * Acts only on the current filter; a filter made by a later load starts without these values.
     */
    fun transform(posX: Float, posY: Float, scaleX: Float, scaleY: Float, rotate: Float) {
        filter?.setScale(scaleX, scaleY)
        filter?.setPosition(posX, posY)
        filter?.setRotation(rotate)
    }

    fun unload() {
        frameCounter = 0
        filter?.release()
        filter = null
        GLShader.removeTexture(textures)
    }

    /**
     * Creates a thread running [block], configured by the given options and started when [start] is set.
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
        // The -1 default leaves the inherited priority; only positive values are applied.
        if (priority > 0) {
            thread.priority = priority
        }
        if (name != null) {
            thread.name = name
        }
        if (contextClassLoader != null) {
            thread.contextClassLoader = contextClassLoader
        }
        // load passes no options, so its thread starts at once as a non-daemon thread.
        if (start) {
            thread.start()
        }
        return thread
    }

    /**
     * Turns JsonSyntaxException into null; other exceptions still propagate.
     */
    private fun <T> parse(data: String, cls: Class<T>): T? {
        return try {
            gson.fromJson(data, cls)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun <T> parse(data: JsonElement, cls: Class<T>): T? {
        return try {
            gson.fromJson(data, cls)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
