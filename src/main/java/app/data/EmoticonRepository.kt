package app.data

import app.emoticon.tabdrag.TabMenuItem
import app.feature.emoticon.data.db.EmoticonLogger
import com.kakao.emoticon.controller.EmoticonPreference
import com.kakao.emoticon.net.response.Emoticon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's emoticon sets: fetched from the emoticon service, merged into the emoticons table
 * (which keeps the user's order and hidden sets) and held in memory for the keyboard and the
 * settings screen.
 */
class EmoticonRepository {
    interface Listener {
        fun onInitialized()
    }

    private var emoticons: List<Emoticon> = emptyList()

    val isReady: Boolean
        get() = config != null

    /** Fetches the service settings and the user's sets, and stores the sets. */
    suspend fun initialize() = withContext(Dispatchers.IO) {
        val service = EmoticonNetwork.service()
        val serviceConfig = config ?: service.fetchConfig()
        bannerUrl = serviceConfig.bannerUrl
        sync(service.fetchMyItems())
        config = serviceConfig
    }

    /**
     * Merges the server's list into the table. For the same account, sets that left the server are
     * dropped, new sets come first and the others keep their stored order and shown state; for
     * another account the table starts over in the server's order.
     */
    fun sync(mine: MyEmoticons) {
        val dao = EmoticonLogger.getInstance()
        val preference = EmoticonPreference.getInstance()
        val sameAccount = mine.uid != null && mine.uid == preference.uid
        val local = dao.all
        val server = LinkedHashSet(mine.items).toList()
        for (emoticon in local) {
            if (!sameAccount || !server.contains(emoticon)) {
                dao.remove(emoticon.id)
            }
        }
        if (sameAccount) {
            val kept = local.filter { server.contains(it) }
            val added = server.filter { !kept.contains(it) }
            added.forEachIndexed { index, emoticon -> emoticon.orderIndex = index }
            for (emoticon in server) {
                val stored = kept.firstOrNull { it.id == emoticon.id } ?: continue
                emoticon.orderIndex = stored.orderIndex + added.size
                emoticon.show = stored.show
            }
        } else {
            server.forEachIndexed { index, emoticon -> emoticon.orderIndex = index }
            preference.resetTabIndex()
        }
        for (emoticon in server) {
            dao.update(emoticon, dao.getValues(emoticon))
        }
        preference.uid = mine.uid
        reload()
        hasChanges = true
    }

    fun reload() {
        emoticons = EmoticonLogger.getInstance().all
    }

    /** The stored sets in keyboard order; only the shown ones when showOnly is set. */
    fun getEmoticons(showOnly: Boolean): MutableList<Emoticon> =
        emoticons.filter { !showOnly || it.isShow }.toMutableList()

    /**
     * Stores the keyboard's tab order: the sets on the tab strip are shown in that order, and a
     * shown set that is no longer on it (dropped on the trash) is hidden.
     */
    fun saveTabItems(items: List<TabMenuItem>) {
        val dao = EmoticonLogger.getInstance()
        val tabIds = items.map { it.itemId }
        for (emoticon in emoticons) {
            val position = tabIds.indexOf(emoticon.id)
            if (position >= 0) {
                emoticon.orderIndex = position
                emoticon.show = true
            } else if (emoticon.isShow) {
                emoticon.orderIndex = tabIds.size
                emoticon.show = false
            } else {
                continue
            }
            dao.update(emoticon, dao.getValues(emoticon))
        }
        reload()
    }

    companion object {
        @JvmField
        val instance = EmoticonRepository()

        @JvmField
        var config: EmoticonServiceConfig? = null

        @JvmField
        var bannerUrl: String? = null

        /** Set when the stored sets changed, so the keyboard rebuilds its tabs. */
        @JvmField
        var hasChanges = false

        /** Reads the sets again from the table. */
        @JvmStatic
        fun refresh() {
            instance.reload()
        }

        /** The login changed: the next use fetches the settings and sets again. */
        @JvmStatic
        fun invalidate() {
            config = null
            hasChanges = true
        }
    }
}
