package app.search

import app.search.history.SearchHistoryItem
import com.kakao.playball.ui.search.SearchViewModel

suspend fun SearchViewModel.getHistoryList(): List<SearchHistoryItem.History> {
    // A failed read falls back to an empty history
    val historyList = try {
        searchHistoryDao.getAll()
    } catch (err: Throwable) {
        null
    }
    // Only each stored entry's keyword is kept.
    return historyList?.map {
        SearchHistoryItem.History(it.keyword)
    } ?: emptyList()
}
