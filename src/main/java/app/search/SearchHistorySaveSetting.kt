/*
 * Stores whether search history is kept, then refreshes the shown history list.
 */
package app.search

import com.kakao.playball.ui.search.SearchViewModel

suspend fun SearchViewModel.searchHistorySaveSetting(save: Boolean) {
    settingPref.searchHistoryEnabled().set(save)
    updateSearchHistoryList()
}
