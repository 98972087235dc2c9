package com.kakao.playball.ui.channel

import android.content.Context

import androidx.lifecycle.LiveData

import c2.r.u

import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.network.api.v1.ChannelApi
import com.kakao.playball.network.exception.NetworkException

import app.channel.home.ChannelHomeItem
import app.request.CoroutineViewModel
import app.event.bus.RxBus
import app.event.message.ChannelFrame
import app.event.message.IndexedFrame
import app.event.message.ValueFrame
import app.player.MessageInfo

import kotlinx.coroutines.withContext

import t1.a.j0

class ChannelHomeViewModel(private val context: Context, private val channelApi: ChannelApi) : CoroutineViewModel() {

    private var channelId: Long = 0
    private var pageIndex = 1
    private var hasMore: Boolean = false

    private val mutableChannel = u<Channel>()
    val channel: LiveData<Channel> = mutableChannel

    private val mutableItems = u<List<ChannelHomeItem>>()
    val items: LiveData<List<ChannelHomeItem>> = mutableItems

    private val mutableMessage = u<MessageInfo>()
    val message: LiveData<MessageInfo> = mutableMessage

    init {
        // IndexedFrame reloads the first page for the last channelId. ChannelFrame updates only
        // the channel currently shown.
        disposables.d(
            RxBus.observe(IndexedFrame::class.java)
                .subscribe { loadFirstChannelData(channelId) },
            RxBus.observe(ChannelFrame::class.java)
                .subscribe {
                    // Events are ignored until a channel has loaded, because there is no id to
                    // compare against.
                    channel.d()?.let { channel ->
                        // Only react to events that concern the channel shown here
                        if (it.channel?.id == channel.id) {
                            launchCoroutine { mutableChannel.k(it.channel) }
                        }
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.f()
    }

    private fun showError(e: Throwable) {
        // Only NETWORK-kind failures get the network message. Every other error gets the generic
        // one.
        val errorMessageId = if (e is NetworkException && e.kind == NetworkException.ErrorKind.NETWORK) {
            R.string.list_network_error_message
        } else {
            R.string.list_fail_message
        }
        m2.a.a.d(e)
        mutableMessage.k(MessageInfo(context.getString(errorMessageId)))
    }

    fun loadFirstChannelData(channelId: Long = this.channelId) {
        // Paging restarts from the first page. The default argument reuses the last channelId,
        // which is 0 until a first call sets it.
        pageIndex = 1
        hasMore = false
        this.channelId = channelId

        launchCoroutine {

            mutableLoading.k(true)
            try {

                // Channel and videos are fetched in sequence. If getChannel throws, videos are not
                // requested and items keep their previous value.
                val channel = withContext(j0.b_3) {
                    channelApi.getChannel(this@ChannelHomeViewModel.channelId)
                }
                mutableChannel.k(channel)

                val (videoList, more) = withContext(j0.b_3) {
                    val videos = channelApi.getVideos(this@ChannelHomeViewModel.channelId, 0, false)
                    Pair(ArrayList<ChannelHomeItem>(videos.list.map { ChannelHomeItem.VideoItem(it) }), videos.hasMore)
                }

                hasMore = more

                // An empty result publishes no header.
                if (videoList.isEmpty()) {
                    mutableItems.k(emptyList())
                }
                else {
                    // For example, 3 videos with more available give header, 3 videos and
                    // LoadingItem, so 5 items.
                    val items = ArrayList<ChannelHomeItem>(arrayOf(
                        ChannelHomeItem.HeaderItem(context.getString(R.string.channel_video_list_title))).asList())
                    items.addAll(videoList)
                    // A trailing loading item marks that more pages can be fetched
                    if (hasMore) items.add(ChannelHomeItem.LoadingItem)
                    mutableItems.k(items)
                }
                // A successful load clears any earlier error message.
                mutableMessage.k(null)
            }
            catch (e: Throwable) {
                showError(e)
            }
            // This runs after the catch, so loading is cleared on both success and failure.
            mutableLoading.k(false)
        }

        RxBus.post(ValueFrame(44, 4))
    }

}
