/*
 * Loads the user's channel subscriptions page by page and exposes the growing list and the loader
 * or header state as LiveData. A Paginator subclass runs each page load in a coroutine, fetches on
 * the IO dispatcher and appends the results. The init block requests the first page at once.
 */
package com.kakao.playball.ui.my.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.tracking.CompositeTracker
import app.request.CoroutineViewModel
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.provider.user.UserProvider
import app.paging.Paginator
import app.edit.coroutine.EditAlarmUiState
import com.kakao.playball.domain.model.user.ChannelSubscription
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class EditAlarmViewModel(
        val userProvider: UserProvider,
        tracker: CompositeTracker
) : CoroutineViewModel() {

    private var page = 1
    private val pageSize = 20
    @JvmField
    var totalCount = 0L
    @JvmField
    var hasMore = false

    @JvmField
    var stateMutable = WrappedLiveData<EditAlarmUiState>()
    @JvmField
    val stateLiveData: LiveData<EditAlarmUiState> = stateMutable

    @JvmField
    val subscriptionsMutable = MutableLiveData<List<ChannelSubscription>>()
    @JvmField
    val subscriptions: LiveData<List<ChannelSubscription>> = subscriptionsMutable


    /**
     * Each call fetches page `page` with 20 items. Page 1 shows the full loader and later pages
     * show the edit header; the matching hide state is posted on completion, even after a failure.
     */
    inner class SubscriptionPaginator : Paginator() {
        override fun onBindViewHolder() {
            // Captured before the increment, so loading page 1 leaves page at 2 but still hides
            // the loader.
            val loadingPage = page
            launchCoroutine {
                if (page > 1) {
                    stateMutable.value = EditAlarmUiState.ShowEditHeaderState.INSTANCE
                } else {
                    stateMutable.value = EditAlarmUiState.ShowLoaderState.INSTANCE
                }

                val response = withContext(Dispatchers.IO) {
                    userProvider.getSubscribe(page, pageSize)
                }

                totalCount = response.totalCount
                page++
                isLoadingMore = response.hasMore
                // A null list leaves the items as they are. Otherwise the first page becomes a new
                // mutable list, and later pages are added into that list before it is posted
                // again.
                response.list?.let {
                    // 기존 목록에 이어 붙임
                    subscriptionsMutable.value = (subscriptionsMutable.value as MutableList<ChannelSubscription>?)?.apply {
                        addAll(it)
                    } ?: it.toMutableList()
                }
            }.invokeOnCompletion {
                if (loadingPage > 1) {
                    stateMutable.value = EditAlarmUiState.HideEditHeaderState.INSTANCE
                } else {
                    stateMutable.value = EditAlarmUiState.HideLoaderState.INSTANCE
                }
                it?.printStackTrace()
            }
        }
    }

    @JvmField
    val paginator : Paginator = SubscriptionPaginator()

    init {
        paginator.onBindViewHolder()
    }
}
