package app.cache.store

import android.util.LruCache
import app.cache.StreamWriter
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.emoticon.cache.Key
import java.io.File
import java.security.MessageDigest

/**
 * Disk cache of emoticon resources: one folder per cache name under the app's cache folder, one
 * file per key.
 */
class DiskCacheStore {
    private val folders = HashMap<String, Folder>()

    @Synchronized
    fun getCache(name: String): Folder? {
        val dir = File(KakaoEmoticon.getApplication().cacheDir, "emoticon/$name")
        if (!dir.isDirectory && !dir.mkdirs()) {
            return null
        }
        return folders.getOrPut(name) { Folder(dir) }
    }

    class Folder(private val dir: File) {
        fun get(key: Key): File? = File(dir, MemoryCache.keyGenerator.getSafeKey(key)).takeIf { it.isFile }

        fun put(key: Key, writer: StreamWriter) {
            val file = File(dir, MemoryCache.keyGenerator.getSafeKey(key))
            val part = File(dir, file.name + ".part")
            writer.write(part)
            part.renameTo(file)
        }
    }
}

/** Names a cache entry by the SHA-256 of its key's content. */
class SafeKeyGenerator {
    fun getSafeKey(key: Key): String {
        val digest = MessageDigest.getInstance("SHA-256")
        key.updateDiskCacheKey(digest)
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** Recently used resources in memory, up to 8 MB of bytes. */
object MemoryCache {
    @JvmField
    val keyGenerator = SafeKeyGenerator()

    @JvmField
    val byteCache = object : LruCache<String, ByteArray>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: ByteArray): Int = value.size
    }

    @JvmStatic
    fun put(key: Key, bytes: ByteArray) {
        byteCache.put(keyGenerator.getSafeKey(key), bytes)
    }
}
