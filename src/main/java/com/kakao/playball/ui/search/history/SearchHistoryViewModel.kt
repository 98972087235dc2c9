/*
 * Builds the list shown on the search history screen and records new searches. Stored keywords are
 * read as a flow, turned into Keyword items with a month.day label, and combined with the history
 * flag, so the list is rebuilt whenever either one changes. Tapped keywords go out to collectors
 * through a shared flow. Logging only writes while the history preference is on, and it trims
 * older rows after each insert.
 */
package com.kakao.playball.ui.search.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.SearchRepository
import database.SearchKeyword
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import preference.SettingPreference
import searchitem.SearchItem

class SearchHistoryViewModel(
    private val searchRepository: SearchRepository,
    private val settingPref: SettingPreference
) : ViewModel() {

    private val historyFlow: Flow<List<SearchItem.Keyword>> = searchRepository.searchDao.getKeywords().map { list ->
        list.map {
            // A new formatter is built for each row. The label is the two-digit month and day,
            // joined by a dot, in the device's default locale.
            val date = SimpleDateFormat("MM.dd", Locale.getDefault()).format(Date(it.searchTime))
            SearchItem.Keyword(it.keyword, date)
        }
    }

    /**
     * Set once from the preference when the view model is created. Later changes reach this flow
     * only if it is set directly, and logKeyword checks the preference, not this flow.
     */
    val isHistoryEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(settingPref.historyPreference().currentValue())

    // 기록이 없으면 빈 항목, 있으면 헤더와 키워드 목록, 마지막에 기록 토글
    val searchHistoryList: Flow<List<SearchItem>> =
        combine(historyFlow, isHistoryEnabled) { list, enabled ->
            arrayListOf<SearchItem>().apply {
                // With no history, an Empty placeholder takes the place of the header. The toggle
                // is still appended after it.
                if (list.isEmpty()) {
                    add(SearchItem.Empty)
                } else {
                    add(SearchItem.Header)
                    addAll(list)
                }
                add(SearchItem.Toggle(enabled))
            }
        }

    /**
     * No replay and no buffer: a keyword sent while nothing collects is dropped, and emit waits
     * until every active collector has taken it.
     */
    private val keywordEvents = MutableSharedFlow<String>()
    val keywords = keywordEvents.asSharedFlow()

    fun selectKeyword(keyword: String) {
        viewModelScope.launch { keywordEvents.emit(keyword) }
    }

    fun logKeyword(keyword: String) {
        // The preference is read at call time, so turning history off stops new rows at once.
        if (settingPref.historyPreference().currentValue()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Insert and trim run one after another in the same coroutine, so the trim already
                // counts the new row.
                searchRepository.searchDao.insert(SearchKeyword(keyword = keyword))
                // 최근 검색 기록 10개만 남기고 삭제
                searchRepository.searchDao.deleteExceptLatest(10)
            }
        }
    }
}
