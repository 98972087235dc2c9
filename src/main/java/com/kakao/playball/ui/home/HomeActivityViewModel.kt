/*
 * Backs the home screen by turning user actions into one-shot WrappedLiveData events that the
 * activity observes, and by keeping the item chosen for the player in SavedStateHandle. On
 * creation it loads the device's push client and passes this view model to PushDateChecker for the
 * result and to PushErrorHandler for errors. The two push event fields are documented as the
 * signals for home to call updateClient or insertClient. Both of those save the consent locally,
 * send it to the push API on the IO dispatcher, and show a toast built from the server's reply.
 */
package com.kakao.playball.ui.home

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.AuthPrefs
import app.data.SettingPrefs
import app.data.TemporaryPrefs
import app.provider.user.ClipLinkSource
import app.provider.user.LiveLinkApiHolder
import app.provider.user.UserProvider
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.request.LinkType
import app.request.PlayerVideoItem
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.home.ChannelArgs
import app.home.PushDateChecker
import app.home.PushErrorHandler
import app.home.loadClientInformation
import app.player.detail.list.VideoInfo
import app.util.ToastUtils
import app.util.PlayBallUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.network.api.v1.ChannelApi
import com.kakao.playball.network.api.v1.KlimtPushApi
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.phrase.Phrase
import app.request.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivityViewModel constructor(
    liveLinkProvider: LiveLinkApiHolder,
    clipLinkProvider: ClipLinkSource,
    internal val pushApi: KlimtPushApi,
    private val userProvider: UserProvider,
    private val channelApi: ChannelApi,
    private val authPref: AuthPrefs,
    private val settingPref: SettingPrefs,
    internal val temporaryPref: TemporaryPrefs,
    private val savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    /**
     * Kept private and mutable, exposed read-only; setPlayerVideoItem fires it each time it stores
     * a new item.
     */
    private val playerEvent: WrappedLiveData<Unit> = WrappedLiveData()
    val playerEventLiveData: LiveData<Unit> = playerEvent

    private val sortResetEvent = WrappedLiveData<Unit>()
    val sortResetLiveData: LiveData<Unit> = sortResetEvent

    private val pushSettingEvent = WrappedLiveData<Unit>()
    val pushSettingLiveData: LiveData<Unit> = pushSettingEvent

    /**
     * Fired only by the Runnable that showAddChannelDialog hands to the user provider.
     */
    private val addChannelEvent = WrappedLiveData<Unit>()
    val addChannelLiveData: LiveData<Unit> = addChannelEvent

    /**
     * Carries the channel loaded by loadChannelForMoreMenu, together with the section and page it
     * was requested from.
     */
    private val channelArgsEvent = WrappedLiveData<ChannelArgs>()
    val channelArgsLiveData: LiveData<ChannelArgs> = channelArgsEvent

    /** This device's event push consent is a year old: home asks again (updateClient). */
    @JvmField
    val eventPushExpired = WrappedLiveData<Unit>()

    /** The push server has no client for this device: home asks for the consent and registers it (insertClient). */
    @JvmField
    val pushTokenNotFound = WrappedLiveData<Unit>()

    /**
     * Backed by saved state under the "playerVideoItem" key, so the last item is restored after
     * process recreation; a PlayerVideoItem must therefore be a type SavedStateHandle can store.
     */
    private val playerVideoItemState =
        savedStateHandle.getLiveData<PlayerVideoItem?>("playerVideoItem")
    val playerVideoItemLiveData: LiveData<PlayerVideoItem?> = playerVideoItemState

    init {
        // Home's push-client check, once for the screen: PushDateChecker on the client, PushErrorHandler on an error.
        val coroutine = CoroutineBuilder<PushBody> { loadClientInformation() }
        coroutine.setOnSuccess(PushDateChecker(this))
        coroutine.setOnError(PushErrorHandler(this))
        // Launched in viewModelScope, so the check is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { executeRequest(coroutine) }
    }

    /**
     * When the screen's view model ends, all four home tab sort preferences are written back to 0,
     * so a new home screen does not inherit the previous order.
     */
    override fun onCleared() {
        // Reset the sort order of the home tabs
        settingPref.homeLiveTabSort().set(0)
        settingPref.intPreference(
            "PREF_HOME_TV_TAB_SORT",
            0
        ).set(0)
        settingPref.intPreference(
            "PREF_HOME_GAME_TAB_SORT", 0
        ).set(0)
        settingPref.intPreference(
            "PREF_HOME_ENTER_LIFE_TAB_SORT", 0
        ).set(0)

        // disposables comes from the base class; disposing here ends its subscriptions together
        // with the view model.
        disposables.dispose()
    }

    fun showAddChannelDialog(activity: Activity, channel: Channel?) {
        // A null channel shows no dialog and emits no event.
        channel ?: return
        userProvider.showAddChannelDialog(
            activity,
            viewModelScope,
            channel,
            Runnable { PlayBallUtils.emitUnit(addChannelEvent) }
        )
    }

    fun subscribeChannel(channel: Channel?) {
        channel ?: return
        userProvider.addSubscribe(viewModelScope, channel, null)
    }

    fun unsubscribeChannel(channel: Channel) = userProvider.deleteSubscribe(viewModelScope, channel, null)

    /**
     * Type 1 uses the agree message and type 2 the disagree message, each with the server's time
     * placed in its {date} slot. Any other type leaves the message empty and shows nothing. For
     * example, showAdReceiveToast(2, t) shows the disagree text containing t.
     */
    private fun showAdReceiveToast(pushType: Int, time: String) {

        var updatePushMessage = ""

        when (pushType) {
            1 -> {
                val phrase = Phrase.from(
                    AppApplication.AppUtils.getAppContext().resources,
                    R.string.alarm_alert_ad_receive_agree_message
                )
                phrase.put("date", time)
                updatePushMessage = phrase.format().toString()
            }

            2 -> {
                val phrase = Phrase.from(
                    AppApplication.AppUtils.getAppContext().resources,
                    R.string.alarm_alert_ad_receive_disagree_message
                )
                phrase.put("date", time)
                updatePushMessage = phrase.format().toString()
            }
        }

        // Skips the toast when neither branch built a message.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(updatePushMessage)) {
            ToastUtils.showToast(updatePushMessage)
        }
    }

    @JvmOverloads
    fun insertClient(
        canTakeEventPush: Boolean,
        canTakeBroadcastingPush: Boolean = settingPref.liveBroadcastPush().get()
    ) {
        // Both choices are saved before the request is made, so the local settings hold them even
        // if the call fails.
        settingPref.adInfoPush().set(canTakeEventPush)
        settingPref.liveBroadcastPush().set(canTakeBroadcastingPush)

        // Firebase may return null here if no token has been generated yet; the body carries
        // whatever is returned.
        val fcmToken = FirebaseInstanceId.getInstance().getToken()

        // Screen size comes from the system Resources, so it reflects the whole display rather
        // than the activity's configuration.
        val body = PushBody.builder()
            .platform("android")
            .deviceId(temporaryPref.deviceId().get() ?: "")
            .phoneModel(Build.MODEL)
            .phoneWidth(Resources.getSystem().displayMetrics.widthPixels)
            .phoneHeight(Resources.getSystem().displayMetrics.heightPixels)
            .platformVersion(Build.VERSION.RELEASE)
            .canTakeEventPush(canTakeEventPush)
            .canTakeBroadcastingPush(canTakeBroadcastingPush)
            .pushToken(fcmToken)
            .build()


        launchCoroutine {

            val pushBody = withContext(Dispatchers.IO) {
                pushApi.postClient(body)
            }
            // The toast follows the consent value in the server's reply, not the value that was
            // sent.
            if (pushBody.canTakeEventPush) {
                showAdReceiveToast(1, pushBody.eventPushUpdateTime ?: "")
            } else {
                showAdReceiveToast(2, pushBody.eventPushUpdateTime ?: "")
            }
        }
    }

    fun isLoggedIn(): Boolean = authPref.isLoggedIn()

    fun loadChannelForMoreMenu(channelId: Long, fromSection: String, fromPage: String) {
        val block: suspend CoroutineScope.() -> Channel = {
            channelApi.getChannel(channelId)
        }
        // The unchecked cast lets the suspend lambda be passed where CoroutineBuilder expects a
        // plain function of scope and Continuation.
        @Suppress("UNCHECKED_CAST")
        val coroutine = CoroutineBuilder(block as (CoroutineScope, Continuation<Channel>) -> Any?)
        // Only the success path is handled: a loaded channel becomes one ChannelArgs event for the
        // more menu.
        coroutine.setOnSuccess { channel ->
            channelArgsEvent.value = ChannelArgs(
                channel,
                fromSection,
                fromPage
            )
        }
        viewModelScope.launch { executeRequest(coroutine) }
    }

    fun playVideoInfo(model: VideoInfo) {
        // Video items always start without autoplay; feedback usage is passed along only when
        // feedbackData exists.
        setPlayerVideoItem(model.linkType, model.id, model.fbId, model.feedbackData?.usage, false)
    }

    fun setPlayerVideoItem(linkType: LinkType, linkId: String, fbId: String?, sessionInfo : FeedbackData.Usage? = null, isAutoPlay : Boolean = false) {
        // The item is stored before the event fires, so observers of playerEventLiveData read the
        // new item.
        playerVideoItemState.value = PlayerVideoItem(linkType, linkId, fbId, sessionInfo, isAutoPlay)
        PlayBallUtils.emitUnit(playerEvent)
    }

    /**
     * Unlike insertClient, this sends only the event consent flag, as a partial map addressed by
     * the stored device key.
     */
    fun updateClient(canTakeEventPush: Boolean) {
        val map = HashMap<String, Any>()
        map.put("canTakeEventPush", canTakeEventPush)

        // Saved locally first, matching insertClient, before the server answers.
        settingPref.adInfoPush().set(canTakeEventPush)

        launchCoroutine {
            val pushBody = withContext(Dispatchers.IO) {
                pushApi.putClient(
                    temporaryPref.deviceKey(),
                    map
                )
            }
            if (pushBody.canTakeEventPush) {
                showAdReceiveToast(1, pushBody.eventPushUpdateTime ?: "")
            } else {
                showAdReceiveToast(2, pushBody.eventPushUpdateTime ?: "")
            }
        }
    }
}
