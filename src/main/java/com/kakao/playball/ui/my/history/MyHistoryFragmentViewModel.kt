/*
 * Loads one page of the user's video history and shows it as HistoryItem.Video rows. selectedTab
 * decides the empty-state message and the flag passed to each row. fetchPage runs the repository
 * call on the IO dispatcher and stores the paging state before the rows are built.
 */
package com.kakao.playball.ui.my.history

import base.BaseRecyclerViewModel
import com.kakao.playball.R
import com.kakao.tv.player.model.VideoMeta
import common.launch
import historylist.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.MyRepository

class MyHistoryFragmentViewModel(
        private val myRepository: MyRepository
) : BaseRecyclerViewModel() {

    var selectedTab: MyHistoryTabs.TabType = MyHistoryTabs.TabType.LIKE

    private var hasMore = false

    override fun loadFirst() {
        launch {
            loading.value = true

            val dataList = fetchPage(pageToken)
            if (dataList.isNullOrEmpty()) {
                items.value = emptyList()
                message.value =
                        if (isLikeTab) R.string.my_like_video_empty_message
                        else R.string.my_charged_video_empty_message
                return@launch
            }

            val itemList = dataList.map {
                // Every element is cast to VideoMeta, and isLikeTab tells the row which tab it
                // belongs to.
                HistoryItem.Video(it as VideoMeta, isLikeTab)
            }
            message.value = null
            items.value = if (hasMore) {
                itemList + HistoryItem.Footer
            } else {
                itemList
            }

        }.invokeOnCompletion {
            if (it != null) {
                message.value = R.string.error_general_exception
            }
            loading.value = false
        }
    }

    private suspend fun fetchPage(pageToken: String) = withContext(Dispatchers.IO) {
        myRepository.fetchPlaylistGroup(pageToken)
    }.apply {
        // A null hasMore from the response counts as no more pages, and a missing next link leaves
        // nextToken empty.
        this@MyHistoryFragmentViewModel.hasMore = (hasMore ?: false)
        nextToken = _links?.next ?: ""
    }
            .list

    val isLikeTab: Boolean
        get() = selectedTab == MyHistoryTabs.TabType.LIKE
}
