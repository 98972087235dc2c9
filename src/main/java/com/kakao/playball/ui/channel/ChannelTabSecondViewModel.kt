/*
 * Builds the second channel tab's list from playlist data fetched on Dispatchers.IO through
 * ChannelRepository. loadFirst picks the original or regular playlist call by isOriginalChannel,
 * and the type that call returns decides which loadPlaylists overload runs. Both overloads publish
 * either an empty list with the empty-video message or a built list with the message cleared. Both
 * also share appendPlaylists, which updates hasMore and the nextToken that the next loadFirst call
 * passes to the repository.
 */
package com.kakao.playball.ui.channel

import ad.launch
import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.ChannelPlaylists
import com.kakao.playball.domain.model.channel.OriginalChannelPlaylists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nd.ChannelRepository
import vd.BaseViewModel
import vd.ChannelListItem

class ChannelTabSecondViewModel(
        private val channelRepository: ChannelRepository
) : BaseViewModel() {
    override fun loadFirst() {
        launch {
            loadingState.value = true
            try {
                if (isOriginalChannel) loadPlaylists(
                        withContext(Dispatchers.IO) {
                            channelRepository.loadOriginalPlaylists(nextToken)
                        }
                ) else loadPlaylists(
                        withContext(Dispatchers.IO) {
                            channelRepository.loadChannelPlaylists(nextToken)
                        }
                )
            } catch (e: Throwable) {
                handleError(e)
            }
            // This runs after both success and a handled error, so the flag is cleared unless
            // handleError itself throws.
            loadingState.value = false
        }
    }

    private fun loadPlaylists(channelPlaylists: ChannelPlaylists?) {
        val itemList = channelPlaylists?.list
        if (channelPlaylists == null || itemList.isNullOrEmpty()) {
            listItems.value = emptyList()
            emptyMessage.value = R.string.channel_home_empty_video_message
            return
        }
        // No More item is appended in this overload, whatever hasMore holds.
        val list = arrayListOf<ChannelListItem>().apply {
            appendPlaylists(channelPlaylists, this)
        }
        listItems.value = list
        emptyMessage.value = null
    }

    private fun loadPlaylists(channelPlaylists: OriginalChannelPlaylists?) {
        val playlists = channelPlaylists?.playlistGroupList
        val programs = channelPlaylists?.programItemList
        // The result counts as empty only when both the playlist groups and the programs are
        // missing or empty.
        if (playlists?.list.isNullOrEmpty() && programs?.list.isNullOrEmpty()) {
            listItems.value = emptyList()
            emptyMessage.value = R.string.channel_home_empty_video_message
            return
        }
        val list = arrayListOf<ChannelListItem>().apply {
            playlists?.let {
                if (!it.list.isNullOrEmpty()) {
                    appendPlaylists(it, this)
                    // hasMore was just set by appendPlaylists from these same playlists.
                    if (hasMore) add(ChannelListItem.More)
                }
            }
            // Programs come after the playlists, as a single Section titled by a string resource.
            if (!programs?.list.isNullOrEmpty()) {
                val list = programs?.list!!.map(ChannelListItem::OriginalVideo)
                add(
                        ChannelListItem.Section(
                                titleRes = R.string.channel_home_tab_original_title,
                                list = list
                        )
                )
            }
        }
        listItems.value = list
        emptyMessage.value = null
    }

    private fun appendPlaylists(playlists: ChannelPlaylists, list: ArrayList<ChannelListItem>) {
        // Overwriting the paging state here makes the next loadFirst pass this link as its token,
        // and a missing next link becomes an empty token.
        hasMore = playlists.hasMore
        nextToken = playlists._links?.next ?: ""
        // Dropping groups with no videos also keeps the [0] index below from failing.
        playlists.list!!.filterNot { it.list.isNullOrEmpty() }
                .map { playlistGroup ->
                    arrayListOf<ChannelListItem>().apply {
                        // Non-breaking spaces keep the group title from wrapping between words
                        val title = playlistGroup.extra?.groupTitle?.toString().orEmpty().replace(" ", "\u00A0")
                        val firstVideo = playlistGroup.list!![0]
                        val playlist = ChannelListItem.Playlist(
                                title = title,
                                firstVideo = firstVideo,
                                totalCount = playlistGroup.totalCount
                        )
                        add(playlist)
                        val groupVideos = playlistGroup.list!!
                        // Up to three videos follow each Playlist item, starting with the same
                        // first video. A group of five gives the Playlist item plus three Video
                        // items, and a group of two gives the Playlist item plus two.
                        val subVideos =
                                groupVideos.subList(0, minOf(groupVideos.size, 3)).map(ChannelListItem::Video)
                        addAll(subVideos)
                    }
                }
                .forEach(list::addAll)
    }
}
