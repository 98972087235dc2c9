/*
 * Deletes all stored search history, then refreshes the shown history list.
 */
package app.search

import com.kakao.playball.ui.search.SearchViewModel

suspend fun SearchViewModel.clearHistory() {
    searchHistoryDao.deleteAll()
    updateSearchHistoryList()
}
