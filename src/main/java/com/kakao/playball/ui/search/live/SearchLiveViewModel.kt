package com.kakao.playball.ui.search.live

import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ranking.order.LiveSortField
import app.search.SearchBaseViewModel
import app.search.SearchBaseViewModel.Result
import timber.log.Timber

class SearchLiveViewModel(
    private val searchApi: SearchApi
) : SearchBaseViewModel() {

    /**
     * Read on every request, so a change applies from the next loaded page.
     */
    var sort: LiveSortField = LiveSortField.Score

    override suspend fun loadListData(searchQuery: String, page: Int): Result = withContext(Dispatchers.Default) {
        // Only the request itself is guarded; mapping errors are not turned into a failure result.
        val response = runCatching {
            searchApi.livelinks(searchQuery, sort, 20, page)
        }
        val error = response.exceptionOrNull()
        if (error != null) {
            Timber.i(error)
            return@withContext Result.Failure(error)
        }
        val paginated = response.getOrNull()
        val list = withContext(Dispatchers.Default) {
            // The flag passed is true only for page 1.
            mapSearchLiveItems(paginated, page == 1, this@SearchLiveViewModel)
        }
        // A null response reports no further pages.
        Result.Success(list, paginated?.hasMore ?: false)
    }

}
