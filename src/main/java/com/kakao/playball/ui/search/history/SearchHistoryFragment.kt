/*
 * Shows the search history on the search input page and forwards its clicks to
 * SearchHistoryViewModel. Once the view is created, each list emitted by searchHistoryList is
 * submitted to the adapter for as long as the view lifecycle lasts. Deleting or selecting a single
 * keyword goes straight to the view model. Turning history on or off and deleting everything first
 * ask for confirmation in a dialog, where only the positive button acts and cancel does nothing.
 */
package com.kakao.playball.ui.search.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.kakao.playball.R
import com.kakao.playball.ui.DialogHelper
import databinding.FragmentSearchHistoryBinding
import history.SearchHistoryAdapter
import history.SearchHistoryItem
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracker.Tracker
import tracking.TrackPage

@TrackPage(
    pageName = "search_input",
    actionName = "검색어 입력화면 페이지뷰",
    section = "search")
class SearchHistoryFragment : BaseSearchHistoryFragment(), SearchHistoryAdapter.Listener {

    @Inject lateinit var tracker: Tracker

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel: SearchHistoryViewModel by viewModels()

    /**
     * Created on first use in onViewCreated, and shared by the RecyclerView and the list collector
     * so both work with the same adapter.
     */
    private val adapterLazy = lazy { SearchHistoryAdapter(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceStates: Bundle?): ViewDataBinding {
        return FragmentSearchHistoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceStates: Bundle?) {
        // Item animations are turned off, so submitted lists change rows without animating.
        with((binding as FragmentSearchHistoryBinding).recyclerView) {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = adapterLazy.value
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        viewModel.searchHistoryList
                .onEach(adapterLazy.value::submitList)
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDeleteClick(item: SearchHistoryItem.Keyword) {
        tracker.sendEvent(trackingPage(), trackingSection(), "history_keyword_del", null, null, "히스토리 검색어_삭제")

        viewModel.deleteItem(item.keyword)
    }

    override fun onKeywordClick(item: SearchHistoryItem.Keyword) {
        viewModel.selectKeyword(item.keyword)
    }

    override fun onToggleClick(item: SearchHistoryItem.HistoryToggle) {
        DialogHelper(this).alert(requireContext(), {
            setMessage(if (item.enabled) R.string.search_history_disable_message else R.string.search_history_enable_message)
        }, R.string.player_alert_positive_default to {
            val model = viewModel
            // item.enabled is the state shown at click time, so the new value is its inverse. It
            // is written both to the stored preference and to the view model's isHistoryEnabled.
            val enabled = !item.enabled
            model.preferenceProvider.searchPreference().setHistoryEnabled(enabled)
            model.isHistoryEnabled.value = enabled
        }, R.string.cancel to null)
    }

    /**
     * The delete-all event is tracked only after the user confirms, right before the view model
     * clears the history.
     */
    override fun onDeleteAllClick() {
        DialogHelper(this).alert(requireContext(), {

            setMessage(R.string.search_history_delete_all_message)
        }, R.string.player_alert_positive_default to {

            tracker.sendEvent(
                trackingPage(),
                trackingSection(),
                "history_del_all",
                null,
                null,
                "전체삭제")

            viewModel.deleteAll()
        }, R.string.cancel to null)
    }
}
