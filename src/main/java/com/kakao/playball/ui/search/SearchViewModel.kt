/*
 * Keeps the search screen's state: the current query, the result tab picked from the total tab,
 * and the search history list. At construction it launches a load of the stored history. The
 * history is read from the DAO on the IO dispatcher and turned into a row list. That list is then
 * published as LiveData for the UI to observe.
 */
package com.kakao.playball.ui.search

import androidx.lifecycle.LiveData
import app.analytics.tracking.CompositeTracker
import app.request.CoroutineViewModel
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.data.search.SearchHistoryDao
import app.data.SettingPrefs
import app.search.history.SearchHistoryItem
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchViewModel(
        internal val searchHistoryDao: SearchHistoryDao,
        internal val settingPref: SettingPrefs,
        internal val tracker: CompositeTracker
) : CoroutineViewModel() {

    private val searchQueryTrigger = WrappedLiveData<String>()
    val query: LiveData<String> = searchQueryTrigger

    private val historyResult = MutableLiveData<List<SearchHistoryItem>>()
    val history: LiveData<List<SearchHistoryItem>> = historyResult

    /** The result tab that a section of the total tab asks for: "live", "clip" or "channel". */
    @JvmField
    val selectedTag = MutableLiveData<String>()

    /**
     * This is the same object as selectedTag, typed read-only, so any value posted to selectedTag
     * reaches observers of searchType.
     */
    @JvmField
    val searchType: LiveData<String> = selectedTag

    init {
        // History loads once at creation; later changes show only after updateSearchHistoryList is
        // called again.
        launchCoroutine { updateSearchHistoryList() }
    }

    /**
     * Two stored keywords give Header, two History rows and Footer (four rows). An empty store
     * gives NoItems and Footer.
     */
    suspend fun updateSearchHistoryList() {
        val historyList = arrayListOf<SearchHistoryItem>()
        val list = withContext(Dispatchers.IO) {
            searchHistoryDao.getAll()
        }
        if (list.isEmpty()) {
            historyList.add(SearchHistoryItem.NoItems.INSTANCE)
        } else {
            historyList.add(SearchHistoryItem.Header.INSTANCE)
            historyList.addAll(list.map { SearchHistoryItem.History(it.keyword) })
        }
        // The Footer row is always last and carries the history-enabled setting as read when this
        // list is built.
        historyList.add(SearchHistoryItem.Footer(settingPref.searchHistoryEnabled().get()))
        // LiveData.setValue must run on the main thread, so this method has to be called from a
        // coroutine that resumes there.
        historyResult.value = historyList
    }
}
