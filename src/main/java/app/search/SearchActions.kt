@file:JvmName("SearchActions")

package app.search

import com.kakao.playball.ui.search.SearchViewModel

// The search screen's keyword and history actions, each launched in the view model's scope.

fun submitQuery(viewModel: SearchViewModel, keyword: String) = viewModel.launchCoroutine { viewModel.searchKeywordSubmit(keyword) }

fun clearAllHistory(viewModel: SearchViewModel) = viewModel.launchCoroutine { viewModel.clearHistory() }

fun removeHistory(viewModel: SearchViewModel, keyword: String) = viewModel.launchCoroutine { viewModel.deleteHistory(keyword) }

fun setAutoSave(viewModel: SearchViewModel, enable: Boolean) = viewModel.launchCoroutine { viewModel.searchHistorySaveSetting(enable) }
