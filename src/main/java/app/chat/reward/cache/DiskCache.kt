package app.chat.reward.cache

import java.io.File
import java.io.InputStream

/** The bytes of a downloaded file, as the reward emoticon download hands them to the cache. */
class StreamResource(val stream: InputStream)

/** Keeps downloaded reward emoticon files in a folder, one file per key. */
class DiskCache(private val dir: File) {

    operator fun get(key: String): File? = File(dir, key).takeIf { it.isFile }

    fun put(key: String, resource: StreamResource) {
        dir.mkdirs()
        val temp = File(dir, "$key.tmp")
        resource.stream.use { input -> temp.outputStream().use { input.copyTo(it) } }
        temp.renameTo(File(dir, key))
    }
}
