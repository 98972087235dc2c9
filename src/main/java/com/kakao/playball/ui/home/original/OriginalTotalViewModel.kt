package com.kakao.playball.ui.home.original

import androidx.lifecycle.LiveData
import app.request.CoroutineViewModel
import app.data2.AuthPrefs
import app.player.MessageInfo
import app.home.original.ListItem
import app.home.original.LoadMoreOriginalCoroutine
import app.home.original.MapOriginalListCoroutine
import app.paging.Paginator
import c2.r.u
import com.kakao.playball.network.api.v1.ExApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OriginalTotalViewModel(
    private val exApi: ExApi,
    authPref: AuthPrefs
) : CoroutineViewModel() {

    private var lastId: Long? = null

    private val mutableItems = u<List<ListItem>>()
    val itemsLiveData: LiveData<List<ListItem>> = mutableItems

    private val mutableLoading = u<MessageInfo>()
    val loadingLiveData: LiveData<MessageInfo> = mutableLoading

    val pagingScheduler = object : Paginator() {
        override fun loadNextPage() {
            launchCoroutine(block = LoadMoreOriginalCoroutine(this@OriginalTotalViewModel, null))
        }
    }

    init {
        loadFirst()
    }

    private suspend fun loadAndUpdate(lastId: Long?) {
        // This stays null if the request below fails.
        this.lastId = null
        // When paging, keep the items shown so far without the loading footer
        val beforeList = if (lastId == null) {
            emptyList()
        } else {
            // Without a published list yet, paging starts from an empty list.
            mutableItems.value?.filterNot { it is ListItem.LoadingItem } ?: emptyList()
        }

        val data = try {
            withContext(Dispatchers.IO) {
                exApi.getOriginalList(lastId, null, 20)
            }
        } catch (e: Exception) {
            m2.a.a.i(e)
            // A failure without a message still shows a MessageInfo, with an empty text.
            mutableLoading.value = MessageInfo(e.message ?: "")
            return
        }

        val currentList = withContext(Dispatchers.IO, MapOriginalListCoroutine(data.list, null))
        // The cursor is the id of this page's first entry, or null when the page is empty.
        this.lastId = data.list?.firstOrNull()?.id
        pagingScheduler.canLoadMore = data.hasMore
        mutableLoading.value = null

        if (data.hasMore) {
            // For example, 20 shown items plus 20 new ones gives 41 entries including the loading
            // footer.
            mutableItems.value = beforeList + currentList + listOf(ListItem.LoadingItem)
        } else {
            mutableItems.value = beforeList + currentList
        }
    }

    fun loadFirst() = launchCoroutine {
        loading.value = true
        // A failed request only returns from loadAndUpdate, so loading is still reset afterwards.
        loadAndUpdate(null)
        loading.value = false
    }
}
