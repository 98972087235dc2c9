/*
 * Holds the state of a live video list screen. On creation and on refresh it fetches the home
 * links, picks the popular or recent link from the selected order, loads that page of items and
 * publishes a Loaded state through a StateFlow that is exposed as LiveData. Changing the order
 * updates orderState and reloads the list using the links stored in the current Loaded state,
 * keeping its other fields. A reload needs an earlier Loaded state; without one it stops early.
 * Item loading runs the list fetch on the IO dispatcher and wraps each entry with the shared
 * number formatter.
 */
package com.kakao.playball.ui.live

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import aj.g_2
import action.Action
import action.ActionCommander
import com.kakao.playball.R
import extension.launchOnViewModel
import format.ShortNumberFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livelist.LiveItem
import livelist.LiveRepository
import livelist.LiveUiState

class LiveViewModel(

        application: Application,
        private val repository: LiveRepository,
        val commander: ActionCommander
) : AndroidViewModel(application) {

    /**
     * Built once in init from two parallel resource arrays; every LiveItem created here shares it
     * for short number display.
     */
    private val shortNumberFormatter: ShortNumberFormatter

    val orderState = ObservableField<LiveOrder>(LiveOrder.POPULAR)

    private val uiStateFlow = MutableStateFlow<LiveUiState>(LiveUiState.Loading)

    val uiState: LiveData<LiveUiState> = uiStateFlow.asLiveData()

    init {
        // shortNumber 적용을 위한 number format 생성
        val resources = application.resources
        val numberList = resources.getIntArray(R.array.short_number_digit_list)
        val postfixList = resources.getStringArray(R.array.short_number_postfix_list)
        // Entries are indexed by the digit array, so the postfix array must be at least as long,
        // or indexing it throws.
        val entryList = numberList.indices.map {
            ShortNumberFormatter.Entry(
                    digit = numberList[it],
                    postfix = postfixList[it]
            )
        }
        shortNumberFormatter = ShortNumberFormatter(entryList, null)

        launchOnViewModel {
            loadInitialData()
        }
    }

    private suspend fun loadInitialData() {
        // Loading is set first so that a refresh shows progress; a failure from fetchHome replaces
        // it with Error.
        uiStateFlow.value = LiveUiState.Loading
        val result = repository.fetchHome()
        result.fold(
                onSuccess = { home ->
                    val links = home.links
                    val order = orderState.get()!!
                    val link = when (order) {
                        LiveOrder.POPULAR -> links.popular
                        // Recent falls back to the popular link when the home response has no
                        // latest link, but latest is stored as given, so a later reload for RECENT
                        // stops early when it is null.
                        LiveOrder.RECENT -> links.latest ?: links.popular
                    }
                    val (items, nextLink) = loadLiveItems(order, null, link)
                    uiStateFlow.value = LiveUiState.Loaded(
                            null,
                            order,
                            false,
                            links.popular,
                            links.latest,
                            nextLink,
                            items
                    )

                },
                onFailure = {
                    uiStateFlow.value = LiveUiState.Error
                }
        )
    }

    private suspend fun reloadList(order: LiveOrder) {
        val uiState: LiveUiState = uiStateFlow.value
        if (uiState !is LiveUiState.Loaded) {
            g_2.a.g("Not yet loaded top data.")
            return
        }

        val link = when (order) {
            LiveOrder.POPULAR -> uiState.popularLink
            LiveOrder.RECENT -> uiState.recentLink
        }
        if (link.isNullOrEmpty()) {
            g_2.a.g("List link is EMPTY!")
            return
        }

        val reservedVideoId = uiState.reservation?.id
        val (items, nextLink) = loadLiveItems(order, reservedVideoId, link)
        // The state is read again after the suspending load: if the order changed meanwhile or a
        // refresh left the state outside Loaded, the results are dropped so stale items never
        // overwrite a newer request.
        val current = uiStateFlow.value
        if (order != orderState.get() || current !is LiveUiState.Loaded) {
            return
        }
        uiStateFlow.emit(
                current
                        .copy(
                                order = order,
                                nextLink = nextLink,
                                items = items
                        )
        )
    }

    private suspend fun loadLiveItems(
            order: LiveOrder,
            reservedVideoId: Long?,
            link: String
    ): Pair<List<LiveItem>, String?> {
        val list = withContext(Dispatchers.IO) {
            repository.fetchList(link)
        }

        val items = list
                .list
                .mapNotNull {
                    // reservation 되어 top영역에 표시되는 영상이 list에도 포함되어 있다면 리스트에서 제거
                    if (reservedVideoId != null && reservedVideoId == it.videoId) {
                        null
                    } else {
                        LiveItem(meta = it, order = order, shortNumberFormatter = shortNumberFormatter)
                    }
                }
        return Pair(items, list.nextLink)
    }

    fun dispatchActions(vararg action: Action) {
        viewModelScope.launch {
            commander.dispatch(*action)
        }
    }

    fun changeOrder(orderBy: LiveOrder) {
        // Observers are notified only on a real change, but the list reloads even when the same
        // order is chosen again.
        if (orderBy != orderState.get()) {
            orderState.set(orderBy)
        }

        launchOnViewModel {
            reloadList(orderBy)
        }
    }

    fun refresh() {
        launchOnViewModel {
            loadInitialData()
        }
    }
}
