/*
 * Records a click event, then deletes the stored history entry built from the query and refreshes
 * the shown history list.
 */
package app.search

import app.analytics.tracking.click
import com.kakao.playball.data.room.SearchHistory
import com.kakao.playball.ui.search.SearchViewModel

suspend fun SearchViewModel.deleteHistory(query: String) {
    click(tracker, "search", "search_home", "recent_search", "delete_keyword", "\ud0a4\uc6cc\ub4dc \uac1c\ubcc4 \uc0ad\uc81c")
    val history = SearchHistory(query)
    searchHistoryDao.delete(history)
    updateSearchHistoryList()
}
