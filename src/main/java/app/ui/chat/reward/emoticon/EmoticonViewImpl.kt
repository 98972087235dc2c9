package app.ui.chat.reward.emoticon

import android.content.Context
import app.chat.reward.cache.DiskCache
import java.io.File

/** What the reward emoticon requester keeps: the key of the file last asked for, and the cache of downloaded files. */
class EmoticonViewImpl(context: Context) {
    @JvmField var key: String? = null
    @JvmField val diskCache: DiskCache? = DiskCache(File(context.cacheDir, "reward_emoticon"))
}
