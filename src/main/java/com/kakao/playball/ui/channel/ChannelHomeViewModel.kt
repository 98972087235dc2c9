/*
 * Loads a channel and its first page of videos into LiveData for a channel home screen.
 * loadFirstChannelData resets paging and fetches the channel on the IO dispatcher. It then builds
 * the item list, publishing loading and error state along the way. Bus events either reload the
 * page or, for the displayed channel, update the subscription, and their subscriptions are cleared
 * with the view model.
 */
package com.kakao.playball.ui.channel

import android.content.Context

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.network.api.v1.ChannelApi
import com.kakao.playball.network.exception.NetworkException

import app.channel.home.ChannelHomeItem
import app.channel.home.getVideoItemList
import app.channel.home.onChangedSubscribeCoroutine
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.ChannelFrame
import app.event.message.IndexedFrame
import app.event.message.ValueFrame
import app.player.MessageInfo

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class ChannelHomeViewModel(private val context: Context, internal val channelApi: ChannelApi) : CoroutineViewModel() {

    /**
     * Zero until loadFirstChannelData sets it, and the IndexedFrame reload reuses the last value.
     */
    internal var channelId: Long = 0
    /**
     * Reset to 1 on every first load.
     */
    internal var pageIndex = 1
    @JvmField
    var hasMore: Boolean = false

    internal val mutableChannel = MutableLiveData<Channel>()
    @JvmField
    val channel: LiveData<Channel> = mutableChannel

    internal val mutableItems = MutableLiveData<List<ChannelHomeItem>>()
    @JvmField
    val items: LiveData<List<ChannelHomeItem>> = mutableItems

    internal val mutableMessage = MutableLiveData<MessageInfo>()
    @JvmField
    val message: LiveData<MessageInfo> = mutableMessage

    /**
     * Each IndexedFrame reloads the current channelId. A ChannelFrame is ignored until a channel
     * has loaded, because channel.value is null before then.
     */
    init {
        disposables.addAll(
            RxBus.observe(IndexedFrame::class.java)
                .subscribe { loadFirstChannelData(channelId) },
            RxBus.observe(ChannelFrame::class.java)
                .subscribe {
                    channel.value?.let { channel ->
                        // Only react to events that concern the channel shown here
                        if (it.channel?.id == channel.id) {
                            launchCoroutine { onChangedSubscribeCoroutine(it, channel) }
                        }
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    internal fun showError(e: Throwable) {
        // Only a NetworkException of kind NETWORK gets the network message, and every other error
        // gets the generic failure text.
        val errorMessageId = if (e is NetworkException && e.kind == NetworkException.ErrorKind.NETWORK) {
            R.string.list_network_error_message
        } else {
            R.string.list_fail_message
        }
        Timber.e(e)
        mutableMessage.value = MessageInfo(context.getString(errorMessageId), false)
    }

    @JvmOverloads
    fun loadFirstChannelData(channelId: Long = this.channelId) {
        pageIndex = 1
        hasMore = false
        this.channelId = channelId

        launchCoroutine {

            mutableLoading.value = true
            try {

                // Only the API call runs on IO, and LiveData is set after returning to the
                // coroutine's own context.
                val channel = withContext(Dispatchers.IO) {
                    channelApi.getChannel(this@ChannelHomeViewModel.channelId)
                }
                mutableChannel.value = channel

                val (videoList, more) = getVideoItemList(0, false)

                hasMore = more

                // An empty result gets no header either, so the list is fully empty.
                if (videoList.isEmpty()) {
                    mutableItems.value = emptyList()
                }
                else {
                    // For example, three videos with more pages give five items: the header, three
                    // videos and a loading item.
                    val items = ArrayList<ChannelHomeItem>(arrayOf(
                        ChannelHomeItem.Header(context.getString(R.string.channel_video_list_title))).asList())
                    items.addAll(videoList)
                    // A trailing loading item marks that more pages can be fetched
                    if (hasMore) items.add(ChannelHomeItem.LoadingItem.INSTANCE)
                    mutableItems.value = items
                }
                mutableMessage.value = null
            }
            catch (e: Throwable) {
                showError(e)
            }
            // Reached after both success and a caught error, so the loading flag is cleared either
            // way.
            mutableLoading.value = false
        }

        // Posted without waiting for the launched load to finish.
        RxBus.post(ValueFrame(44, 4))
    }

}
