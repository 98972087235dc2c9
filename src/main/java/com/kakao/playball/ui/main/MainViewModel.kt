/*
 * Holds the main screen's state and relays user choices to push, alarm and playback services.
 * Video requests and push-time results go out through shared flows that observers collect, while
 * preference writes happen before the matching network calls start. Alarm subscription calls go
 * through the repository on the IO dispatcher, and a matching alarm is cancelled only when the
 * call succeeds. Creating the model replays any saved video item and schedules the live-notify
 * worker with no delay.
 */
package com.kakao.playball.ui.main

import android.app.Application
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.domain.model.push.PushBody
import com.kakao.playball.network.api.v1.KlimtPushApi
import com.kakao.playball.work.LiveNotifyWorker
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData
import action.Action
import action.ActionCommander
import channel.ChannelSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.AppLogger
import model.KeyboardState
import com.kakao.playball.domain.model.VideoItem
import pref.SettingPref
import pref.TemporaryPref
import repository.AlarmRepository
import repository.ChannelRepository
import task.ContinuationCompleteListener
import util.AlarmCanceller
import util.launchInViewModel
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

class MainViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val settingPref: SettingPref,
    private val temporaryPref: TemporaryPref,
    private val pushApi: KlimtPushApi,
    private val channelRepository: ChannelRepository,
    private val alarmRepository: AlarmRepository,
    private val commander: ActionCommander
) : AndroidViewModel(application), ChannelSubscriber.Listener {

    companion object {
        /**
         * Key under which the saved-state handle may hold a VideoItem to replay on creation.
         */
        private const val KEY_VIDEO = "videoItem"
    }

    /**
     * Results posted to the screen: PushTime and EventPushTime carry the server's update time,
     * chosen by whether event push ended up enabled.
     */
    interface Event {
        object Idle : Event
        object Reset : Event
        class PushTime(val pushUpdateTime: String) : Event
        class EventPushTime(val eventPushUpdateTime: String) : Event
    }

    /**
     * A shared flow with no replay hands each item only to collectors active when it is emitted.
     */
    private val videoChannel = MutableSharedFlow<VideoItem>()
    val videoFlow = videoChannel.asSharedFlow()

    var retryDelay = 0L

    /**
     * Exposed as LiveData, so push-time events reach the screen only while it is observing.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val events = eventChannel.asLiveData()

    /**
     * Starts as closed until something updates it.
     */
    private val keyboardStateFlow = MutableStateFlow(KeyboardState.KEYBOARD_CLOSED)
    val keyboardState = keyboardStateFlow.asLiveData()

    private val mutablePushEnabled = MutableLiveData<Boolean>()
    val pushEnabled: LiveData<Boolean> = mutablePushEnabled

    init {
        // Replays a video kept in saved state, such as after process recreation, through the same
        // flow that playVideo uses.
        savedStateHandle.get<VideoItem>(KEY_VIDEO)?.let {
            viewModelScope.launch {
                videoChannel.emit(it)
            }
        }

        // A zero-second delay queues the live-notify worker as soon as the model exists.
        scheduleLiveNotify(0L)
    }

    override fun subscribeChannel(channelId: Long, linkId: String?, mode: ChannelAlarm.Mode) {
        launchInViewModel {
            val isSuccess = withContext(Dispatchers.IO) {
                alarmRepository.subscribe(channelId, linkId, mode)
            }
            // The repository reports success as a boolean, and only a successful subscribe leads
            // to a lookup of a stored alarm for the channel.
            if (isSuccess) {
                // A channel with no entry in the alarms map yields null, so nothing is cancelled.
                alarmRepository.alarms.getOrDefault(channelId, null)?.let {
                    AlarmCanceller.cancel(it)
                }
            }
        }
    }

    override fun unsubscribeChannel(channelId: Long, linkId: String?, mode: ChannelAlarm.Mode) {
        launchInViewModel {
            val isSuccess = withContext(Dispatchers.IO) {
                alarmRepository.unsubscribe(channelId, linkId, mode)
            }
            // Unsubscribing follows the same path, and a stored alarm for the channel is cancelled
            // only on success.
            if (isSuccess) {
                alarmRepository.alarms.getOrDefault(channelId, null)?.let {
                    AlarmCanceller.cancel(it)
                }
            }
        }
    }

    /**
     * When the broadcast flag is omitted, the default reads the stored preference with a non-null
     * assertion, so that preference must already hold a value.
     */
    fun insertClient(
        canTakeEventPush: Boolean,
        canTakeBroadcastingPush: Boolean = settingPref.broadcastPush.value!!
    ) {
        // Preferences are written before registration, so they keep the new values even if the
        // token fetch or the request later fails.
        settingPref.eventPush.value = canTakeEventPush
        settingPref.broadcastPush.value = canTakeBroadcastingPush

        launchInViewModel {
            try {
                /**
                 * FCM registration token 발급
                 */
                val token = suspendCoroutine<String> { continuation ->
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(ContinuationCompleteListener(continuation))
                }

                // Builds the registration body from device facts, the two push flags and the
                // fetched token, with an empty device id when none is stored.
                val body = PushBody.builder()
                    .platform("android")
                    .deviceId(temporaryPref.deviceId.value ?: "")
                    .phoneModel(Build.MODEL)
                    .phoneWidth(Resources.getSystem().displayMetrics.widthPixels)
                    .phoneHeight(Resources.getSystem().displayMetrics.heightPixels)
                    .platformVersion(Build.VERSION.RELEASE)
                    .canTakeEventPush(canTakeEventPush)
                    .canTakeBroadcastingPush(canTakeBroadcastingPush)
                    .pushToken(token)
                    .build()

                // The request runs on the IO dispatcher, and any failure lands in the catch block,
                // where it is only logged.
                val response = withContext(Dispatchers.IO) { pushApi.postClient(body) }
                // With no update time in the response, no event is emitted; otherwise the server's
                // flag picks the event type, so true gives EventPushTime.
                response.eventPushUpdateTime?.let {
                    eventChannel.emit(
                        if (response.canTakeEventPush) {
                            Event.EventPushTime(it)
                        } else {
                            Event.PushTime(it)
                        }
                    )
                } ?: return@launchInViewModel
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
    }

    fun updateClient(canTakeEventPush: Boolean) {
        // Sends only the event-push flag as a partial update keyed by the current token.
        val body = LinkedHashMap<String, Any>()
        body["canTakeEventPush"] = canTakeEventPush

        settingPref.eventPush.value = canTakeEventPush

        launchInViewModel {
            try {
                val response = withContext(Dispatchers.IO) {
                    pushApi.putClient(temporaryPref.token(), body)
                }
                // Same mapping as in insertClient: a null update time emits nothing.
                response.eventPushUpdateTime?.let {
                    eventChannel.emit(
                        if (response.canTakeEventPush) {
                            Event.EventPushTime(it)
                        } else {
                            Event.PushTime(it)
                        }
                    )
                } ?: return@launchInViewModel
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
    }

    fun action(vararg actions: Action) {
        // Hands every action to the commander in one call inside the view-model scope.
        launchInViewModel { commander.execute(*actions) }
    }

    fun clearTemporaryToken() {
        temporaryPref.temporaryToken.value = null
    }

    fun setTemporaryToken(temporaryToken: String?) {
        temporaryPref.temporaryToken.value = temporaryToken
    }

    fun playVideo(
        videoType: VideoType,
        linkId: String,
        source: FeedbackData.Usage? = null,
        autoPlay: Boolean = false
    ) {
        // Wraps the arguments so playback requests and restored items share one path.
        val videoItem = VideoItem(videoType, linkId, source, autoPlay)

        viewModelScope.launch { videoChannel.emit(videoItem) }
    }

    fun scheduleLiveNotify(retry: Long) {
        // A retry of -1 means no new work; any other value is a delay in seconds.
        when (retry) {
            -1L -> {
                // Nothing to schedule.
            }

            else -> {
                // For example, a retry of 30 builds a request that starts after 30 seconds.
                val resume = OneTimeWorkRequestBuilder<LiveNotifyWorker>()
                    .setInitialDelay(retry, TimeUnit.SECONDS)
                    .build()

                val workManager = WorkManager.getInstance(getApplication<Application>())
                AppLogger.d("doWork: request live notify, retryTime : $retry")
                // The unique name with REPLACE means a newer request replaces any pending
                // live-notify work, so only one stays queued.
                workManager
                    .beginUniqueWork("liveWorker", ExistingWorkPolicy.REPLACE, resume)
                    .enqueue()
            }
        }
    }
}
