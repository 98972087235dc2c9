/*
 * Loads the first page of live broadcasts, in the sort order kept in preferences, and publishes it
 * as one list for the home live tab. loadFirst resets the paging state, runs getAllLives through a
 * CoroutineBuilder in viewModelScope and, on success, appends the mapped videos and calls
 * publishList, which wraps them with a sort header and an optional footer. A load starts at
 * construction and again for each IndexedFrame event on the main thread. A generation counter lets
 * only the newest load write its result.
 */
package com.kakao.playball.ui.home.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import app.ranking.order.LiveSortType
import app.data.SettingPrefs
import app.home.live.LiveListItem
import app.player.detail.list.VideoListItem.SearchVideoItem
import app.request.executeRequest
import androidx.lifecycle.MutableLiveData
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.network.api.v1.ExApi
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class HomeLiveTabViewModel(
    @JvmField val api: ExApi,
    @JvmField val preferences: SettingPrefs
) : CoroutineViewModel() {

    @JvmField
    val items = arrayListOf<LiveListItem.Video>()
    @JvmField
    var page = 1
    @JvmField
    var hasMore: Boolean = false
    /**
     * Bumped by each loadFirst, and a success whose captured value differs is dropped. Example:
     * two loads in a row take 1 and 2, so a late reply to load 1 compares 1 against 2 and is
     * ignored.
     */
    private var loadGeneration = 0

    private val mutableItems = MutableLiveData<List<LiveListItem>>()
    val itemsLiveData: LiveData<List<LiveListItem>> = mutableItems

    val loadingLiveData: LiveData<Boolean> = mutableLoading

    @JvmField
    val errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorState

    // Sort header first, then the loaded lives, then a footer while more pages exist
    fun publishList() {
        val sortType =
            LiveSortType.fromIndex(preferences.homeLiveTabSort().get())

        val result = arrayListOf<LiveListItem>().apply {
            // The header's flag is true only when the stored sort is CcuCount. With 3 videos and
            // hasMore true, the list has 5 entries: header, 3 videos, footer.
            val item = LiveListItem.SortItem(sortType == LiveSortType.CcuCount)
            add(item)
            addAll(items)
            if (hasMore) add(LiveListItem.FooterItem.INSTANCE)
        }
        mutableItems.value = result
    }

    init {
        loadFirst()
        disposables.add(
            RxBus.observe(IndexedFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadFirst() }
        )
    }

    fun loadFirst() {
        items.clear()
        val generation = ++loadGeneration
        page = 1
        hasMore = false
        mutableLoading.value = true

        val sortType = LiveSortType.fromIndex(preferences.homeLiveTabSort().get())
        val scope = viewModelScope
        // page is read when the block runs, and loadFirst has just set it to 1.
        val block: suspend CoroutineScope.() -> Paginated<LiveLink> = {
            api.getAllLives(page, 20, sortType)
        }
        @Suppress("UNCHECKED_CAST")
        val request = CoroutineBuilder(block as (CoroutineScope, Continuation<Paginated<LiveLink>>) -> Any?)
        request.setOnSuccess {
            if (generation != loadGeneration) return@setOnSuccess
            errorState.value = false
            items.addAll(
                it.list
                    ?.mapIndexed { index, item ->
                        LiveListItem.Video(SearchVideoItem(item, index, false, false, false))
                    }
                    .orEmpty()
            )
            hasMore = it.hasMore
            publishList()
        }
        request.setOnError {
            errorState.value = true
        }
        request.setOnCancel {
            mutableLoading.value = false
        }
        scope.launch { executeRequest(request) }
    }
}
