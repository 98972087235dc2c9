/*
 * Loads one list of original videos for the home tab and exposes it, with loading and error flags,
 * as LiveData. loadFirst fetches 20 items without cursor arguments through a CoroutineBuilder in
 * viewModelScope, converts each to a grid model, and appends a total entry and a company
 * information entry. It runs at construction and again whenever an IndexedFrame event with index 1
 * or 2 arrives on the main thread.
 */
package com.kakao.playball.ui.home.original

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.IndexedFrame
import app.request.executeRequest
import app.data.AuthPrefs
import app.home.original.HomeOriginalItem
import androidx.lifecycle.MutableLiveData
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.kakao.playball.domain.model.toGridUiModel
import com.kakao.playball.network.api.v1.ExApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

class HomeOriginalTabViewModel(
    private val exApi: ExApi,
    scheduler: Scheduler,
    authPref: AuthPrefs
) : CoroutineViewModel() {

    private val mutableItems = MutableLiveData<List<HomeOriginalItem>>()
    @JvmField
    val itemsLiveData: LiveData<List<HomeOriginalItem>> = mutableItems

    @JvmField
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Boolean>()
    @JvmField
    val errorLiveData: LiveData<Boolean> = mutableError

    init {
        disposables.add(
            RxBus.observe(IndexedFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Events with any other index leave the list as it is.
                    if (it.index == 2
                        || it.index == 1
                    ) {
                        loadFirst()
                    }
                }
        )

        loadFirst()
    }

    fun loadFirst() {
        mutableLoading.value = true

        val scope = viewModelScope
        val block: suspend CoroutineScope.() -> Paginated<VideoItem> = {
            exApi.getOriginalList(null, null, 20)
        }
        @Suppress("UNCHECKED_CAST")
        val request = CoroutineBuilder(block as (CoroutineScope, Continuation<Paginated<VideoItem>>) -> Any?)
        request.setOnSuccess {
            mutableError.value = false
            // Items whose toGridUiModel is null are dropped, and a null list gives none. Example:
            // 5 videos with one that cannot be mapped yield 4 video entries plus the two trailing
            // entries, 6 in all.
            val list = it.list
                ?.mapNotNull { item -> item.toGridUiModel()?.let(HomeOriginalItem::VideoItem) }
                .orEmpty()
            mutableItems.value = list +
                    HomeOriginalItem.TotalItem.INSTANCE +
                    HomeOriginalItem.CompanyInformationItem.INSTANCE
        }
        request.setOnError {
            // Only the flag changes, and the last published list stays.
            mutableError.value = true
        }
        request.setOnCancel {
            mutableLoading.value = false
        }
        scope.launch { executeRequest(request) }
    }
}
