/*
 * Loads the search landing items from SearchRepository's api on the IO dispatcher. It publishes
 * the mapped items through topItems and any failure through error. The first load starts from
 * init, and later loads happen whenever refresh is called.
 */
package com.kakao.playball.ui.search.top

import aj.g_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kakao.playball.R
import extension.toItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.SearchRepository
import resource.ResourceProvider
import searchtop.SearchTopItem
import state.ErrorState

class SearchTopViewModel(
    private val searchRepository: SearchRepository
) : ViewModel() {

    private val topList = MutableLiveData<List<SearchTopItem>>()
    val topItems: LiveData<List<SearchTopItem>> = topList

    private val errorState = MutableLiveData<ErrorState?>(null)
    val error: LiveData<ErrorState?> = errorState

    init {
        refresh()
    }

    /**
     * Each call launches an independent coroutine and does not cancel earlier ones, so when calls
     * overlap, the last result to arrive wins.
     */
    fun refresh() {
        viewModelScope.launch {
            try {
                val searchTopResult = withContext(Dispatchers.IO) { searchRepository.api.getSearchTop() }
                // The LiveData values are set directly because viewModelScope resumes on the main
                // thread after withContext returns.
                topList.value = searchTopResult.map { it.toItem() }
                // A success clears any earlier error so the error view can hide.
                errorState.value = null
            } catch (e: Exception) {
                // On any exception, the previous item list is kept and only the error state
                // changes, using a general error message and the flag true.
                errorState.value = ErrorState(
                    ResourceProvider.getString(R.string.error_general_exception),
                    true
                )
                g_2.a.h(e)
            }
        }
    }
}
