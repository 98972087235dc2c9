/*
 * Caches decoded bitmaps under a SHA hash of their URL in one lazily created instance. put writes
 * to an access-ordered map that spills its overflow into soft references, and it restarts a single
 * purge timer that empties both maps.
 */
package app.imagecache

import android.graphics.Bitmap
import android.os.Handler
import app.player.util.Logger
import app.player.util.PlayerUtilsKt
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

// Keeps the 15 most recently used bitmaps; evicted ones move to soft references.
// Everything is purged 20 seconds after the last put.
class BitmapMemoryCache private constructor() {

    companion object {
        private val instanceLazy = lazy { BitmapMemoryCache() }
        val INSTANCE: BitmapMemoryCache
            get() = instanceLazy.value
    }

    private inner class PurgeTask: Runnable {
        override fun run() {
            Logger.log("memory cache purged")
            synchronized(lruMemory) { lruMemory.clear() }
            softCache.clear()
        }
    }

    @JvmField
    val lruMemory = object: LinkedHashMap<String, Bitmap>(15, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>): Boolean {
            // This runs inside put's synchronized block, so the 16th insert moves the least
            // recently accessed entry into softCache before that entry is dropped.
            if (size > 15) {
                softCache[eldest.key] = SoftReference(eldest.value)
                return true
            }

            return false
        }
    }

    @JvmField
    val softCache = ConcurrentHashMap<String, SoftReference<Bitmap>>(15)

    /**
     * Handler() binds to the looper of the thread that first touches INSTANCE, so that thread must
     * have a looper, and it runs PurgeTask.
     */
    private val handler = Handler()
    private var pendingPurge: PurgeTask? = null

    fun put(url: String, bitmap: Bitmap) {
        val key = PlayerUtilsKt.hashString(url, "SHA")
        if (key != null) {
            synchronized(lruMemory) {
                lruMemory[key] = bitmap
            }

            pendingPurge?.let {
                handler.removeCallbacks(it)
                pendingPurge = null
            }

            pendingPurge = PurgeTask()
            handler.postDelayed(pendingPurge as Runnable, 1000 * 20)
        }
    }
}
