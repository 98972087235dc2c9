/*
 * Records a submitted keyword in the search history database when history saving is turned on.
 */
package app.search

import com.kakao.playball.data.room.SearchHistory
import com.kakao.playball.ui.search.SearchViewModel

suspend fun SearchViewModel.searchKeywordSubmit(keyword: String) {
    // The comparison with true treats a null setting as turned off, so nothing is stored.
    if (settingPref.searchHistoryEnabled().get() == true) {
        searchHistoryDao.insert(SearchHistory(keyword))
        searchHistoryDao.deleteById(20)
        // The list is refreshed only when the history changed.
        updateSearchHistoryList()
    }
}
