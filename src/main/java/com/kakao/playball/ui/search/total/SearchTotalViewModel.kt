/*
 * Loads the total search results for the query as a single page of up to 20 items, whatever page
 * is asked for. It maps them into search sections and returns them as a success result. A failed
 * request is logged and returned as a failure result.
 */
package com.kakao.playball.ui.search.total

import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.search.SearchBaseTabViewModel
import app.search.SearchBaseTabViewModel.Result
import search.total.SearchTotalItemsMapper
import timber.log.Timber

class SearchTotalViewModel(
    private val searchApi: SearchApi
) : SearchBaseTabViewModel() {

    override suspend fun loadPage(searchQuery: String, page: Int): Result = withContext(Dispatchers.Default) {
        // The total search always loads the first page only.
        val response = runCatching {
            searchApi.total(searchQuery, 20, 1)
        }
        val error = response.exceptionOrNull()
        if (error != null) {
            Timber.i(error)
            return@withContext Result.Failure(error)
        }
        val totalResult = response.getOrNull()
        val list = withContext(Dispatchers.Default) {
            (SearchTotalItemsMapper(totalResult, null) as suspend kotlinx.coroutines.CoroutineScope.() -> ArrayList<app.search.SearchSection>)(this)
        }
        // Has-more is always false, matching the fixed page of 1 requested above.
        Result.Success(list, false)
    }

}
