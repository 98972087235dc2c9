/*
 * Loads one page of clip search results, 20 at a time, for a query using the current clip sort
 * order. It maps that page into search sections for the clip tab. A failed request is logged and
 * returned as a Failure result.
 */
package com.kakao.playball.ui.search.clip

import app.ranking.order.ClipSortType
import app.search.SearchBaseTabViewModel
import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.search.clip.MapClipItemsSuspend
import timber.log.Timber

class SearchClipViewModel(
        private val searchApi: SearchApi
) : SearchBaseTabViewModel() {
    /**
     * This is read on each loadPage call, so changing it affects only pages requested afterwards.
     */
    @JvmField
    var sortType: ClipSortType = ClipSortType.Score

    override suspend fun loadPage(
            query: String,
            page: Int
    ): Result = withContext(Dispatchers.IO) {
        // Only the request itself is turned into a failure result
        val result = runCatching {
            searchApi.clipLinks(query, sortType, 20, page)
        }
        val error = result.exceptionOrNull()
        // A thrown request ends the load here with Failure, and no sections are mapped.
        if (error != null) {
            Timber.i(error)
            return@withContext Result.Failure(error)
        }
        val paginated = result.getOrNull()
        // Only page 1 is flagged as the first page for the mapper.
        val isFirstPage = page == 1

        val sub = withContext(Dispatchers.IO) {
            (MapClipItemsSuspend(paginated, isFirstPage, this@SearchClipViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> ArrayList<app.search.SearchSection>)(this)
        }
        // hasMore is false when the response is null. For example, page 3 with hasMore false stops
        // further loading.
        Result.Success(sub, paginated?.hasMore == true)
    }
}
