package com.kakao.playball.ui.home.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import app.ranking.order.LiveSortType
import app.coroutine.RequestLaunch
import app.data2.SettingPrefs
import app.home.live.LiveListItem
import app.player.detail.list.SearchVideoItem
import c2.r.u
import com.kakao.playball.network.api.v1.ExApi
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

class HomeLiveTabViewModel(
    private val exApi: ExApi,
    private val settingPref: SettingPrefs
) : CoroutineViewModel() {

    private val items = arrayListOf<LiveListItem.VideoItem2>()
    private var page = 1
    private var hasMore: Boolean = false

    private val mutableItems = u<List<LiveListItem>>()
    val itemsLiveData: LiveData<List<LiveListItem>> = mutableItems

    private val mutableLoading = u<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutableError = u<Boolean>()
    val errorLiveData: LiveData<Boolean> = mutableError

    // Sort header first, then the loaded lives, then a footer while more pages exist
    private fun publishList() {
        val sortType =
            LiveSortType.fromIndex(settingPref.liveSortIndex.get())

        val result = arrayListOf<LiveListItem>().apply {
            // The header's flag is true only when the saved sort is CcuCount.
            val item = LiveListItem.SortItem(sortType == LiveSortType.CcuCount)
            add(item)
            addAll(items)
            // The footer appears only while the server reports more pages, so it never follows the
            // last page.
            if (hasMore) add(LiveListItem.FooterItem)
        }
        mutableItems.value = result
    }

    init {
        loadFirst()
        // Every IndexedFrame event reloads this tab, whatever its index.
        disposables.add(
            RxBus.ofType(IndexedFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadFirst() }
        )
    }

    private fun loadFirst() {
        // A reload starts from scratch, so the result replaces the list instead of being appended
        // to it.
        items.clear()
        page = 1
        hasMore = false
        mutableLoading.value = true

        val sortType = LiveSortType.fromIndex(settingPref.liveSortIndex.get())
        val scope = viewModelScope
        val request = CoroutineBuilder {
            // This always asks for page 1 with 20 items, because page was just reset.
            exApi.getAllLives(page, 20, sortType)
        }
        request.doSuccess {
            mutableError.value = false
            items.addAll(
                it.list
                    ?.mapIndexed { index, item ->
                        LiveListItem.VideoItem2(SearchVideoItem(item, index))
                    }
                    .orEmpty()
            )
            hasMore = it.hasMore
            publishList()
        }
        // The list is not republished on error, so the last published list stays visible.
        request.doError {
            mutableError.value = true
        }
        request.doCancel {
            mutableLoading.value = false
        }
        scope.launch(block = RequestLaunch(request, null))
    }
}
