package com.kakao.playball.ui.search.channel

import app.ranking.order.ChannelSortType
import app.search.SearchBaseViewModel
import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchChannelViewModel(
        private val searchApi: SearchApi
) : SearchBaseViewModel() {
    private var sortType: ChannelSortType = ChannelSortType.Score

    override suspend fun loadPage(
            query: String,
            page: Int
    ): Result = withContext(Dispatchers.IO) {
        // Only the request itself is turned into a failure result
        val result = runCatching {
            searchApi.channels(query, sortType, 20, page)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Timber.i(error)
            return@withContext Result.Failure(error)
        }
        val paginated = result.getOrNull()
        val isFirstPage = page == 1

        val sub = withContext(Dispatchers.IO) {
            ArrayList<Any>().apply {
                // Only page 1 gets the sort type as a leading item, so a full first page holds 21
                // entries and later pages hold 20.
                if (isFirstPage) add(sortType)
                paginated?.list?.let { addAll(it) }
            }
        }
        // A null response or list still yields Success, with no results and hasMore false.
        Result.Success(sub, paginated?.hasMore == true)
    }
}
