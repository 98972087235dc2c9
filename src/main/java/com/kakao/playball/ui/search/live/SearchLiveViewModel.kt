/*
 * Loads one page of live search results for the query, sorted by the mutable sort field at 20 per
 * page. It maps the response into search sections, flagging the first page, and returns them with
 * the response's has-more flag. A failed request is logged and returned as a failure result.
 */
package com.kakao.playball.ui.search.live

import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ranking.order.LiveSortField
import app.search.SearchBaseTabViewModel
import app.search.SearchBaseTabViewModel.Result
import search.live.SearchLiveItemsMapper
import timber.log.Timber

class SearchLiveViewModel(
    private val searchApi: SearchApi
) : SearchBaseTabViewModel() {

    /**
     * Read at each load, so a change applies from the next page request on.
     */
    @JvmField
    var sort: LiveSortField = LiveSortField.Score

    override suspend fun loadPage(searchQuery: String, page: Int): Result = withContext(Dispatchers.Default) {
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
            (SearchLiveItemsMapper(paginated, page == 1, this@SearchLiveViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> ArrayList<app.search.SearchSection>)(this)
        }
        Result.Success(list, paginated?.hasMore ?: false)
    }

}
