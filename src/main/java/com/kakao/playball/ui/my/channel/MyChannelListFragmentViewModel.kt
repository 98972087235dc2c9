/*
 * Loads one page of the user's channels, either favorite programs or alarm-enabled channels
 * depending on tabType, and publishes it as ChannelItem rows. At construction it refreshes the
 * alarm repository, and alarmsByChannelId exposes that repository's map for the rows to read alarm
 * state from. loadFirst calls fetchPage off the main thread, which also updates hasMore and
 * nextToken. It then maps each result to a row and appends a footer when more pages exist.
 */
package com.kakao.playball.ui.my.channel

import androidx.databinding.ObservableArrayMap
import base.BaseRecyclerViewModel
import channellist.ChannelItem
import com.kakao.playball.R
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.domain.model.user.Alarm
import com.kakao.playball.domain.model.user.FavoriteProgram
import command.ActionCommander
import common.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import repository.AlarmRepository
import repository.MyRepository
import tracking.Tracker

class MyChannelListFragmentViewModel(
        private val myRepository: MyRepository,
        private val alarmRepository: AlarmRepository,
        val commander: ActionCommander,
        val tracker: Tracker
) : BaseRecyclerViewModel() {

    var tabType: MyChannelTabs.TabType = MyChannelTabs.TabType.FAVORITE

    /**
     * Holds the same map object the repository owns, so cache calls below and later repository
     * updates show up here without copying.
     */
    val alarmsByChannelId: ObservableArrayMap<Long, ChannelAlarm> = alarmRepository.alarmsByChannelId

    private var hasMore = false

    init {
        launch {
            alarmRepository.refresh()
        }
    }

    fun isFavoriteTab() = tabType == MyChannelTabs.TabType.FAVORITE

    override fun loadFirst() {
        launch {
            loading.value = true

            // fetchPage must finish before hasMore is read below, because it stores the new page's
            // flag.
            val dataList = fetchPage(pageToken)
            if (dataList.isNullOrEmpty()) {
                items.value = emptyList()
                message.value =
                        if (isFavoriteTab()) R.string.my_empty_favorite_channel_message
                        else R.string.my_empty_alarm_channel_message
                // loading stays true here until the completion handler clears it, which runs for
                // this early return as well.
                return@launch
            }

            var list: List<ChannelItem> = dataList.map {
                // Favorite rows carry no alarm and take onAir from the program, while alarm rows
                // always show onAir as false.
                when (it) {
                    is FavoriteProgram -> {
                        with(it) {
                            ChannelItem.Channel(id = programId,
                                    profileImageUrl = profileImageUrl, title = title,
                                    channelAlarm = null, onAir = onAir)
                        }
                    }
                    else -> {
                        with(it as Alarm) {
                            // Cache the alarm state of channels not known yet
                            if (!alarmsByChannelId.containsKey(channelId)) {
                                alarmRepository.cache(channelId, channelAlarm)
                            }
                            ChannelItem.Channel(id = channelId, profileImageUrl = profileImageUrl,
                                    title = title, channelAlarm = channelAlarm,
                                    onAir = false)
                        }
                    }
                }
            }
            if (hasMore) list += ChannelItem.Footer
            message.value = null
            items.value = list

        }.invokeOnCompletion {
            it?.let {
                AppLog.e("throwable : $it")
                message.value = R.string.error_general_exception
            }
            // This runs on success, empty result and failure alike, so the spinner is always
            // turned off.
            loading.value = false
        }
    }

    private suspend fun fetchPage(pageToken: String): List<Any>? = when {

        // Any tab other than FAVORITE is treated as the alarm list.
        tabType != MyChannelTabs.TabType.FAVORITE -> {
            withContext(Dispatchers.IO) {
                myRepository.loadChannelAlarms(pageToken)
            }.apply {
                // Inside apply the bare hasMore resolves to the response's property, so the label
                // is needed to write the view model's field. A missing next token becomes an empty
                // string.
                this@MyChannelListFragmentViewModel.hasMore = hasMore
                nextToken = nextChannelAlarms ?: ""
            }
                    .list
        }
        else -> {
            withContext(Dispatchers.IO) {
                myRepository.loadFavoritePrograms(pageToken)
            }.apply {
                this@MyChannelListFragmentViewModel.hasMore = hasMore
                nextToken = nextFavoritePrograms ?: ""
            }
                    .list
        }
    }

}
