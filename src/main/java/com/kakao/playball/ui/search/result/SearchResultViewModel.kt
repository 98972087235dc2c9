/*
 * Gathers search results from the total, part and content sections and holds the per-tab state
 * kept in SearchResultHelper. The view model passes itself as the callback to the helper and to
 * each section, and through it they reach the commander, tracker, repository, loading flag and
 * current keyword. First-page tab results arrive in updateTabItems, which puts a header first and
 * caps each list. Later pages arrive in updateItems and are added to the video items. Tab
 * selection changes go into the helper's map before each publish, and clicks on the total tab are
 * sent out through tabStates.
 */
package com.kakao.playball.ui.search.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import command.ActionCommander
import contentsection.ContentSection
import data.SearchRepository
import extension.launchInScope
import header.HeaderItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import partsection.PartSection
import resulthelper.SearchResultHelper
import resulthelper.SelectedState
import resulthelper.UnselectedState
import searchtab.SearchTab
import section.SearchResultItem
import section.SearchSection
import totalsection.TotalSection
import tracking.Tracker

class SearchResultViewModel(
    private val repository: SearchRepository,
    private val commander: ActionCommander,
    private val tracker: Tracker
) : ViewModel(),
    SearchSection.Callback,
    SearchResultHelper.Callback {

    /**
     * `this` is handed over while the view model is still being built. Properties are set up in
     * declaration order, so isLoading is created after these sections.
     */
    val resultHelper = SearchResultHelper(this)
    val totalSection = TotalSection(this)
    val partSection = PartSection(this)
    val contentSection = ContentSection(this)
    /**
     * refreshSections goes through the sections in this order.
     */
    val sections = listOf<SearchSection>(totalSection, partSection, contentSection)

    /**
     * 섹션 내 전체 탭 클릭 이벤트처리
     */
    private val tabEvents = MutableSharedFlow<SearchTab>()
    val tabStates = tabEvents.asSharedFlow()

    /**
     * Set by callers through the Callback. It starts empty.
     */
    override var keyword: String = ""

    // 콘텐츠 탭 새로고침
    override fun reloadContent() {
        contentSection.reload()
    }

    /**
     * Starts true, so the screen shows loading before the first results arrive.
     */
    val isLoading = ObservableBoolean(true)

    override fun getCommander(): ActionCommander {
        return commander
    }

    override fun getLoading(): ObservableBoolean {
        return isLoading
    }

    override fun getTracker(): Tracker {
        return tracker
    }

    override fun getRepository(): SearchRepository {
        return repository
    }

    /**
     * Whether more pages exist depends only on contentSection, even though updateItems appends the
     * pages to videoItems.
     */
    override fun hasMoreItems(): Boolean {
        return contentSection.hasNextPage()
    }

    override fun updateTabItems(tab: SearchTab.Type, items: List<SearchResultItem>, nextPage: Int) {
        val list = mutableListOf<SearchResultItem>()
        // The header carries nextPage, so each tab keeps its paging position.
        list.add(SearchResultItem.Header(tab, nextPage))
        list.addAll(items)

        when (tab) {
            SearchTab.Type.Channel -> {
                // The cap includes the header. For example, 10 channels keep the header plus 3
                // items, video keeps the header plus 20, and clip keeps the header plus 10.
                resultHelper.channelItems = list.take(4)
            }

            SearchTab.Type.Video -> {
                resultHelper.videoItems = list.take(21)
            }

            SearchTab.Type.Clip -> {
                resultHelper.clipItems = list.take(11)
            }

            else -> {}
        }
        // Other tab types store nothing, but the helper still publishes.
        resultHelper.publishItems()
    }

    override fun onTabSelected(
        header: HeaderItem,
        tab: SearchTab.Type
    ) {
        // The state is written to the map first, so the publish below includes it.
        resultHelper.tabStates[tab] = SelectedState
        resultHelper.publishTabStates()
    }

    override fun onTabUnselected(tab: SearchTab.Type) {
        resultHelper.tabStates[tab] = UnselectedState
        resultHelper.publishTabStates()
    }

    override fun updateItems(items: List<SearchResultItem>) {
        val list = mutableListOf<SearchResultItem>().apply {
            // The old Loading marker is removed so that only one stays, at the end. For example,
            // [Header, v1, Loading] plus [v2], with more pages, becomes [Header, v1, v2, Loading].
            addAll(
                resultHelper.videoItems.filterNot { item -> item is SearchResultItem.Loading }
            )
            addAll(items)
            if (resultHelper.callback.hasMoreItems()) {
                add(SearchResultItem.Loading)
            }
        }
        resultHelper.videoItems = list
        resultHelper.publishItems()
    }

    fun refreshSections() {
        // Each section reloads by itself. Results come back through the callbacks above.
        sections.forEach { it.refresh() }
    }

    override fun onClickTotal(tab: SearchTab) {
        // Emitted in a coroutine started by launchInScope, because emit suspends while collectors
        // are receiving.
        launchInScope {
            tabEvents.emit(tab)
        }
    }
}
