/*
 * Loads one channel's info on the IO dispatcher and turns it into an ordered row list, which is
 * published through the inherited items state. Rows are added only when their data is present, in
 * this order: original header, synopsis, release date, crew, seasons. The title fields are read
 * while the rows are built, so they must be set before loadFirst runs.
 */
package com.kakao.playball.ui.channel.info

import androidx.lifecycle.viewModelScope
import com.kakao.playball.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nd.ChannelRepository
import vd.BaseViewModel
import vd.ChannelListItem

class ChannelTabInfoViewModel(private val channelRepository: ChannelRepository) : BaseViewModel() {

    private val itemViewType: Int = 2

    var synopsisTitle: String = ""
    var releaseDateTitle: String = ""

    override fun loadFirst() {
        viewModelScope.launch {
            loading.value = true

            runCatching {
                withContext(Dispatchers.IO) {
                    // A null result skips the whole let block, so items keep their previous value,
                    // yet onSuccess still clears pending.
                    channelRepository.loadChannelInfo(channelId)
                }?.let {
                    val itemList = mutableListOf<ChannelListItem>()

                    if (it.isOriginal) {
                        itemList.add(
                                ChannelListItem.Original(item = it)
                        )
                    }

                    // Inside this let, it is the synopsis string, not the channel info; a blank
                    // synopsis adds no row.
                    it.synopsis.takeIf { !it.isBlank() }?.let {
                        itemList.add(
                                ChannelListItem.Text(title = synopsisTitle, content = it)
                        )
                    }

                    // Original channels get the header row and other channels get this
                    // release-date row, so exactly one of the two is added.
                    if (!it.isOriginal) {
                        itemList.add(ChannelListItem.Text(title = releaseDateTitle, content = it.releaseDateText))
                    }

                    // A crew entry with a cast list becomes a CrewCast row; with a null castList
                    // it becomes a Text row that strips the first and last characters of
                    // nameList's string form, so a list printed as [a, b] shows a, b.
                    val crewItemList = it.crewItemList?.map { crewItem ->
                        crewItem.castList?.let {
                            ChannelListItem.CrewCast(
                                    title = crewItem.title,
                                    castList = it.map { ChannelListItem.Cast(name = it.name, inform = it.type, imageUrl = it.imageUrl) }
                            )
                        } ?: ChannelListItem.Text(title = crewItem.title, content = with(crewItem.nameList.toString()) { substring(1, length - 1) })
                    }

                    crewItemList?.let { itemList.addAll(it) }

                    it.seasonItemList?.takeIf { it.isNotEmpty() }?.let {
                        itemList.add(
                                ChannelListItem.SeasonList(
                                        titleRes = R.string.channel_home_tab_info_playlist_title,
                                        videoList = it.map { ChannelListItem.Video(item = it, viewType = itemViewType) },
                                        showAll = true
                                )
                        )
                    }

                    items.value = itemList
                }
            }.onSuccess {
                pending.value = null
            }.onFailure {
                // Exceptions thrown while the rows are built land here too, since the building
                // runs inside runCatching.
                handleError(it)
            }

            loading.value = false
        }
    }
}
