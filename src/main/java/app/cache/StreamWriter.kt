package app.cache

import java.io.File
import java.io.InputStream

/** Writes a downloaded stream into a cache file. */
class StreamWriter(private val input: InputStream) {
    fun write(file: File) {
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }
}
