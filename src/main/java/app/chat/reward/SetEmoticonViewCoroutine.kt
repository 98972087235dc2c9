/*
 * Shows the emoticon for a URL by setting the requester's view key to the URL's hash and looking
 * the file up in that view's disk cache. On a hit it loads the cached path into the view on the
 * main thread and calls onLoadEnd. On a miss it runs downloadEmoticonFile on the IO dispatcher and
 * returns once that finishes.
 */
package app.chat.reward

import com.kakao.digitalitem.image.lib.AnimatedItemImage.Type as EmoticonFormat
import app.chat.reward.EmoticonLoadCallback as EmoticonCallback
import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer as EmoticonView2
import app.util.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setEmoticonView(
    requester: EmoticonRequester,
    url: String?,
    emoticonView: EmoticonView2,
    callback: EmoticonCallback
) {
    // A null or empty URL, or a missing cache, throws instead of reaching the callback.
    if(url.isNullOrEmpty()) throw EmoticonRequester.EmoticonException("url is empty")
    requester.emoticonView.key = UrlUtils.hashKey(url)
    val diskCache = requester.emoticonView.diskCache ?: throw EmoticonRequester.EmoticonException("diskCache is null")
    val file = diskCache[UrlUtils.hashKey(url)]
    var path: String? = null
    if (file != null) {
        path = file.absolutePath
    }
    if(path.isNullOrBlank()) {
        // Not cached yet: download it off the main thread
        requester.emoticonView.key = UrlUtils.hashKey(url)
        val diskCache = requester.emoticonView.diskCache ?: throw EmoticonRequester.EmoticonException("diskCache is null")
        withContext(Dispatchers.IO) { downloadEmoticonFile(url, requester, diskCache, callback, emoticonView) }
        return
    }
    val emoticonPath = path
    withContext(Dispatchers.Main) {
        emoticonView.playMethod = null
        emoticonView.soundPath = null
        RewardEmoticonLoader.INSTANCE.loadEmoticon(emoticonView, emoticonPath, EmoticonFormat.WEBP, false)
        callback.onLoadEnd()
    }
}
