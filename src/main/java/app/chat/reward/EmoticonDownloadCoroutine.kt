/*
 * Downloads an emoticon's bytes through the requester's API and writes them into the disk cache
 * under a hash of the URL. It then reads the cached file back and, on the main thread, resets the
 * view and hands the cached path to the shared loader as WEBP. The callback gets onLoadEnd after a
 * successful load, and onLoadStart both when the cache returns no file and when any exception is
 * thrown.
 */
package app.chat.reward

import app.chat.reward.cache.DiskCache
import app.chat.reward.cache.StreamResource
import com.kakao.digitalitem.image.lib.AnimatedItemImage.Type as EmoticonFormat
import app.chat.reward.EmoticonLoadCallback as EmoticonCallback
import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer as EmoticonView2
import app.util.UrlUtils
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoroutineScope.downloadEmoticonFile(
    url: String,
    requester: EmoticonRequester,
    diskCache: DiskCache,
    callback: EmoticonCallback,
    emoticonView: EmoticonView2
) {
    // A blank URL returns at once without calling the callback.
    if(url.isBlank()) return
    try {
        val response = requester.api.downloadEmoticonFile(url)
        val stream = ByteArrayInputStream(response.bytes())
        // Store the downloaded bytes, then read the cached file back
        diskCache.put(UrlUtils.hashKey(url), StreamResource(stream))
        // The loader takes a file path, so the bytes are read back from the cache rather than used
        // from memory.
        val emoticon = diskCache[UrlUtils.hashKey(url)]
        if (emoticon?.absolutePath == null) {
            Timber.e("download file diskCache file null")
            withContext(Dispatchers.Main) { callback.onLoadStart() }
            return
        }
        val emoticonPath = emoticon.absolutePath
        withContext(Dispatchers.Main) {
            emoticonView.setBackgroundResource(0)
            emoticonView.playMethod = null
            emoticonView.soundPath = null
            RewardEmoticonLoader.INSTANCE.loadEmoticon(emoticonView, emoticonPath, EmoticonFormat.WEBP, false)
            callback.onLoadEnd()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { callback.onLoadStart() }
        Timber.e(e)
    }
}
