/*
 * Builds the first channel tab's list: a header followed by the channel's videos, fetched through
 * ChannelRepository on Dispatchers.IO. loadFirst runs the fetch in viewModelScope with
 * loadingState raised around it and errors passed to handleError. loadVideos then publishes either
 * an empty list with the empty-video message, or the built list with emptyMessage cleared.
 */
package com.kakao.playball.ui.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kakao.playball.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nd.ChannelRepository
import qc.MutableLiveEvent
import vd.BaseViewModel
import vd.ChannelListItem

class ChannelTabFirstViewModel(
        private val channelRepository: ChannelRepository
) : BaseViewModel() {
    // Data
    var channelTitle: String = ""
    // LiveData
    val loading: LiveData<Boolean> get() = mutableLoading
    private val mutableLoading = MutableLiveEvent<Boolean>()
    val items: LiveData<Unit> get() = mutableItems
    private val mutableItems = MutableLiveEvent<Unit>()
    val empty: LiveData<Boolean> get() = mutableEmpty
    private val mutableEmpty = MutableLiveData<Boolean>()

    init {
        // Starting false means the header gets the fetched total count rather than -1.
        mutableEmpty.value = false
    }

    override fun loadFirst() {
        hasMore = false
        viewModelScope.launch {
            loadingState.value = true
            try {
                loadVideos(nextToken = nextToken)
            } catch (e: Throwable) {
                handleError(e)
            }
            loadingState.value = false
        }
    }

    private suspend fun loadVideos(nextToken: String) {
        val playlistGroup = withContext(Dispatchers.IO) { channelRepository.fetchVideos(nextToken) }
        if (playlistGroup?.list.isNullOrEmpty()) {
            listItems.value = emptyList()
            emptyMessage.value = R.string.channel_home_empty_video_message
            return
        }
        val isEmptyVideo = empty.value == true
        // While empty holds true, the header gets -1 instead of the fetched total count.
        val listTotalCount = if (isEmptyVideo) -1 else playlistGroup?.totalCount
        val list = arrayListOf<ChannelListItem>(
                ChannelListItem.Header(channelTitle, isOriginalChannel, listTotalCount)
        )
        // Keep non-original videos and original videos that are not live
        val filteredVideos = playlistGroup?.list!!.filter {
            // Items whose isOriginal is null match neither test and are dropped.
            it.isOriginal == false || (it.isOriginal == true && !it.isLive)
        }
        val videos = filteredVideos.map(ChannelListItem::Video)
        hasMore = playlistGroup!!.hasMore == true
        nextLink = playlistGroup._links?.next ?: ""
        // Filtering can remove every fetched video, and hasMore and nextLink have already been
        // updated by this point.
        if (videos.isEmpty()) {
            emptyMessage.value = R.string.channel_home_empty_video_message
            listItems.value = emptyList()
            return
        }
        list.addAll(videos)
        // For example, three fetched videos where one is original and live give the header, two
        // videos and, when hasMore is true, a trailing More.
        if (hasMore) list.add(ChannelListItem.More)
        emptyMessage.value = null
        listItems.value = list
    }
}
