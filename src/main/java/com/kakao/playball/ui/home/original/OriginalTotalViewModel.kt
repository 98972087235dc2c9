/*
 * Pages through original videos by a cursor and publishes the growing list as LiveData.
 * loadAndUpdate fetches 20 items after the given id on the IO dispatcher and maps them. It then
 * either replaces the list (null cursor) or appends to the items already shown, adding a loading
 * footer while more pages exist. Failures are logged and surfaced as a MessageInfo instead of a
 * list change.
 */
package com.kakao.playball.ui.home.original

import androidx.lifecycle.LiveData
import app.request.CoroutineViewModel
import app.data.AuthPrefs
import app.player.MessageInfo
import app.home.original.ListItem
import app.home.original.loadMoreOriginal
import app.home.original.mapOriginalList
import app.paging.Paginator
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import com.kakao.playball.network.api.v1.ExApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OriginalTotalViewModel(
    private val exApi: ExApi,
    authPref: AuthPrefs
) : CoroutineViewModel() {

    /**
     * Id of the last entry of the newest page. It is cleared at the start of each load, so it
     * stays null after a failed one.
     */
    var lastId: Long? = null

    private val mutableItems = MutableLiveData<List<ListItem>>()
    @JvmField
    val itemsLiveData: LiveData<List<ListItem>> = mutableItems

    private val mutableMessage = MutableLiveData<MessageInfo?>()
    @JvmField
    val loadingLiveData: LiveData<MessageInfo?> = mutableMessage

    @JvmField
    val pagingScheduler = object : Paginator() {
        override fun onBindViewHolder() {
            launchCoroutine { loadMoreOriginal() }
        }
    }

    init {
        loadFirst()
    }

    suspend fun loadAndUpdate(lastId: Long?) {
        this.lastId = null
        // When paging, keep the items shown so far without the loading footer
        val beforeList = if (lastId == null) {
            emptyList()
        } else {
            mutableItems.value?.filterNot { it is ListItem.LoadingItem } ?: emptyList()
        }

        val data = try {
            withContext(Dispatchers.IO) {
                exApi.getOriginalList(lastId, null, 20)
            }
        } catch (e: Exception) {
            Timber.w(e)
            mutableMessage.value = MessageInfo(e.message ?: "", false)
            return
        }

        val currentList = withContext(Dispatchers.IO) { mapOriginalList(data.list) }
        // The cursor is the id of this page's last entry (the next page starts after it), or null
        // when the page is empty.
        this.lastId = data.list?.lastOrNull()?.id
        pagingScheduler.isLoadingMore = data.hasMore
        mutableMessage.value = null

        if (data.hasMore) {
            // Example: a first page with hasMore true shows its mapped entries plus one
            // LoadingItem. The next call with the cursor drops that footer and appends the new
            // page after the old entries.
            mutableItems.value = beforeList + currentList + listOf(ListItem.LoadingItem.INSTANCE)
        } else {
            mutableItems.value = beforeList + currentList
        }
    }

    fun loadFirst() = launchCoroutine {
        mutableLoading.value = true
        loadAndUpdate(null)
        mutableLoading.value = false
    }
}
