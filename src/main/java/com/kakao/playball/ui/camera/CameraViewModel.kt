/*
 * Backs the camera broadcast screen: it pulls in three shared view models, listens on the RxBus
 * for caster packets, fps reports and caster results, and turns them into LiveData events the
 * screen observes. On creation it starts three independent requests (channels, categories, own
 * profile) and registers itself as a network listener and a forever chat-state observer, both of
 * which onCleared undoes. Stopping a broadcast goes through destroyStream, which fetches final
 * stats, unregisters, deletes the chat room, stamps the stop time and tears down the caster with a
 * five-second limit. streamInfo is the mutable record that all of these paths fill in and read.
 */
package com.kakao.playball.ui.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.camera.task.CameraState
import app.model.result.ApiResult
import app.model.result.Sentinel
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel
import app.video.model.BroadcastStat
import app.speech.TtsSpeaker
import app.camera.task.stream.FpsReport
import app.camera.task.stream.PacketInfo
import app.data.AuthPrefs
import app.data.SettingPrefs
import app.provider.user.ApiHolder
import app.provider.user.LiveLinkApiHolder
import app.provider.user.UserProvider
import com.kakao.playball.common.Constants
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import app.request.executeRequest
import app.camera.task.fetchChannelList
import app.camera.task.CategoryErrorHandler
import app.camera.task.CategoryListHandler
import app.camera.task.ChannelsLoadedHandler
import app.camera.task.GetCategoryListRoutine
import app.camera.task.unregister
import app.event.bus.RxBus
import com.kakao.playball.ui.camera.event.CastEvent
import app.request.live.CoroutineBuilderEvent
import app.request.task.PendingTask
import app.util.NetworkStateMonitor
import app.util.ToastUtils
import com.kakao.nppparserandroid.NppCaster
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.network.api.v1.KlimtPushApi
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel
import com.kakao.playball.ui.viewmodel.PlayerViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class CameraViewModel(
  viewModelProvider: ViewModelProvider,
  @JvmField val authPref: AuthPrefs,
  @JvmField val settingPref: SettingPrefs,
  @JvmField val liveLinkProvider: LiveLinkApiHolder,
  @JvmField val castProvider: ApiHolder,
  @JvmField val userProvider: UserProvider,
  @JvmField val pushApi: KlimtPushApi,
  @JvmField val nppCaster: NppCaster,
  textToSpeechImpl: TtsSpeaker,
) : CoroutineViewModel(), NetworkStateMonitor.NetworkTypeListener {

  /**
   * Each one is fetched from the provider on first access; init touches chatViewModel, so that one
   * is created while this object is constructed.
   */
  val playerViewModel by lazy {
    viewModelProvider.get(PlayerViewModel::class.java)
  }
  val broadcastViewModel: BroadcastViewModel by lazy {
    viewModelProvider.get(BroadcastViewModel::class.java)
  }
  val chatViewModel: ChatViewModel by lazy {
    viewModelProvider.get(ChatViewModel::class.java)
  }

  /**
   * Carries the caster teardown result from destroyStream: true only if the caster reported
   * success within five seconds.
   */
  private val streamDestroyedEvent = CoroutineBuilderEvent<Boolean>()
  val streamDestroyed: LiveData<Boolean> = streamDestroyedEvent

  @JvmField val messageEvent = CoroutineBuilderEvent<String>()
  val message: LiveData<String> = messageEvent

  @JvmField val uiEvent = CoroutineBuilderEvent<CameraState>()
  val uiEvents: LiveData<CameraState> = uiEvent

  @JvmField val textState = MutableLiveData<String>()
  val textStateLive: LiveData<String> = textState
  @JvmField val completionEvent = CoroutineBuilderEvent<Unit>()
  val completionEvents: LiveData<Unit> = completionEvent
  private val fpsText = MutableLiveData<String>()
  val fpsTextLive: LiveData<String> = fpsText

  /**
   * Starts with empty strings, zero counters and Constants.INVALID_ID in one slot. It is filled in
   * by applyChannel, the packet handler, the chat observer, loadLiveStat and destroyStream.
   */
  @JvmField val streamInfo = BroadcastStat(
    "", "", "", "", "", "", 0L, 0L, 0L, 0L, null, Constants.INVALID_ID.toLong(), "", null
  )
  /**
   * stopTimer resets countdown to 60 and sets isCancelled.
   */
  @JvmField val countdown = AtomicInteger()
  @JvmField val elapsedTime = AtomicLong()
  @JvmField val isInitialized = AtomicBoolean(false)
  @JvmField val isCancelled = AtomicBoolean(false)

  @JvmField var timerSubscription: Disposable? = null
  /**
   * Copies the joined room's id into streamInfo once the chat state reaches 3; any other state is
   * ignored. Because it is added with observeForever, onCleared must remove it, or the shared chat
   * view model would keep this instance referenced.
   */
  private val chatStateObserver = object : Observer<Int> {
    override fun onChanged(connectedState: Int) {
      if (connectedState == 3) {
        chatViewModel.liveChat?.chatRoomInfo?.chatJoinInfo?.roomInfo?.also {
          streamInfo.roomId = it.roomId
        }
      }
    }
  }

  /**
   * Holds only the repeating tasks from scheduleRepeatingTask. destroyStream clears it, which
   * cancels them but leaves it reusable, while onCleared disposes it for good.
   */
  private val disposables2 = CompositeDisposable()

  init {
    chatViewModel.textToSpeech = textToSpeechImpl
    chatViewModel.chattingState.observeForever(chatStateObserver)

    // Events are delivered on the main thread, so the handlers can set LiveData values directly.
    disposables.add(
      RxBus.observe(Any::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          when (it) {
            is CastEvent -> { // ignore
            }
            is PacketInfo -> {
              // type 1 counts as video, everything else as audio
              if (it.type == 1) {
                // Counters only grow: video packets of 1000 and then 500 bytes leave videoBytes at
                // 1500 before formatting.
                streamInfo.videoBytes += it.bytes
                uiEvent.value = CameraState.SizedState.VideoState(streamInfo.formatBytes(streamInfo.videoBytes))
              } else {
                streamInfo.audioBytes += it.bytes
                uiEvent.value = CameraState.SizedState.AudioState(streamInfo.formatBytes(streamInfo.audioBytes))
              }
            }
            is FpsReport -> {
              // sumFps is divided by 1000, so a sumFps of 29970 is shown as "29.970 fps".
              val avgFps = it.sumFps.toFloat() / 1000f
              fpsText.value = String.format(Locale.getDefault(), "%.3f fps", avgFps)
            }

            is Sentinel -> {
              uiEvent.value = CameraState.Started.INSTANCE
            }
            is ApiResult -> {
              // Result codes that are not listed here are ignored.
              when (it.code) {
                // With extra 6 the violation message is shown first; in every 257 case the stream
                // is then torn down, but only while the caster is running.
                257 -> {
                  if (6 == it.extra) {
                    uiEvent.value = CameraState.ViolationMessage(
                      AppApplication.AppUtils.getAppContext()
                        .getString(R.string.broadcast_violation_error_message)
                    )
                  }
                  if (isCasting) {
                    destroyStream()
                  }
                }
                264 -> {
                  Timber.d("TH_MSG_BROADCAST_NOTIFY: %s", it.message)
                }

                288 -> {
                  Timber.d("TH_MSG_SUSPEND: %s", it.message)
                }
                320 -> {
                  Timber.d("TH_MSG_RESUME: %s", it.message)
                }

                // The payload bytes are decoded as UTF-8 and shown as a notice; a result without
                // data shows nothing.
                268 -> {
                  it.data?.let { data ->
                    uiEvent.value = CameraState.NotifyMessage(String(data, 0, data.size, Charsets.UTF_8))
                  }
                }
              }
            }
          }
        }
    )

    // Removed again in onCleared.
    NetworkStateMonitor.listeners.add(this)

    // The user's channels (a default one is made when there is none) and the live categories
    // the settings sheet offers.
    val channelRequest = CoroutineBuilder { fetchChannelList(this@CameraViewModel) }
    channelRequest.setOnSuccess(ChannelsLoadedHandler(this))
    channelRequest.setOnError { error ->
      messageEvent.value = error.message
    }
    // The three requests run independently in viewModelScope, with no order between them.
    viewModelScope.launch { executeRequest(channelRequest) }

    val categoryRequest = CoroutineBuilder { GetCategoryListRoutine(this@CameraViewModel).execute() }
    categoryRequest.setOnSuccess(CategoryListHandler(this))
    categoryRequest.setOnError(CategoryErrorHandler(this))
    viewModelScope.launch { executeRequest(categoryRequest) }

    val profileRequest = CoroutineBuilder { userProvider.getMyInfo() }
    // A null profile leaves textState set to null.
    profileRequest.setOnSuccess { profile ->
      textState.value = profile?.name
    }
    profileRequest.setOnError { error ->
      messageEvent.value = error.message
    }
    viewModelScope.launch { executeRequest(profileRequest) }
  }

  override fun onCleared() {
    super.onCleared()
    stopTimer()
    timerSubscription?.dispose()
    disposables2.dispose()
    chatViewModel.chattingState.removeObserver(chatStateObserver)
    // Resets the tough() preference to 0 when the screen goes away.
    settingPref.tough().set(0)
    NetworkStateMonitor.listeners.remove(this)
  }

  fun deleteRoom() {
    // Leaves the chat locally first, then asks the server to delete the room identified by
    // streamInfo.groupId; no error callback is set for that request.
    chatViewModel.leaveRoom()

    val deleteRequest = CoroutineBuilder { castProvider.chatApi.delete(streamInfo.groupId) }
    deleteRequest.setOnSuccess {
      Timber.d("debug -- deleted chatting room.")
    }
    viewModelScope.launch { executeRequest(deleteRequest) }
  }

  /**
   * The stat request and the unregister request are launched, not awaited. By the time the caster
   * teardown starts, the stop time has been recorded and the repeating tasks have been cancelled.
   */
  fun destroyStream() {
    loadLiveStat()

    val stopRequest = CoroutineBuilder { unregister(this@CameraViewModel) }
    stopRequest.setOnSuccess { }
    viewModelScope.launch { executeRequest(stopRequest) }
    deleteRoom()
    streamInfo.stoppedAt = System.currentTimeMillis()
    disposables2.clear()
    // The teardown result reaches observers through streamDestroyed.
    destroyStreamWithCallback {
      streamDestroyedEvent.value = it
    }
  }

  fun loadLiveStat() {
    // The id is read now, so later changes to streamInfo do not affect this request.
    val liveLinkId = streamInfo.liveLinkId
    val builder = CoroutineBuilder {
      liveLinkProvider.apiV1.getLiveStat(liveLinkId)
    }
    builder.setOnSuccess { stat ->
      streamInfo.displayTitle = stat.displayTitle ?: ""
      streamInfo.playCount = stat.playCount ?: "0"
      uiEvent.value = CameraState.LiveStatChanged(streamInfo.channelId, stat, broadcastViewModel)
    }
    viewModelScope.launch { executeRequest(builder) }
  }

  /**
   * The caster call runs on the IO dispatcher. A timeout yields null, which becomes false. The Job
   * is returned so that a caller can wait for it or cancel it.
   */
  fun destroyStreamWithCallback(callBack: (Boolean) -> Unit): Job = launchCoroutine {
    // a caster that does not answer within five seconds counts as not destroyed
    val isStreamDestroyed = withContext(Dispatchers.IO) {
      withTimeoutOrNull(5000L) { nppCaster.destroyStream(false) } ?: false
    }
    callBack(isStreamDestroyed)
  }

  /**
   * Returns null when the channel list is missing or empty. Otherwise the chosen channel is also
   * copied into streamInfo. For example, with two channels and a stored index of 5, the first
   * channel is chosen.
   */
  fun selectChannel(): Channel? {
    return broadcastViewModel.channelLiveData.value
      ?.takeIf { it.isNotEmpty() }
      ?.let {
        // a stored index past the list falls back to the first channel, as the settings sheet shows
        val selected = it.getOrNull(currentChannelIndex) ?: it[0]
        applyChannel(selected)
        selected
      }
  }

  /**
   * Read afresh on each access from the setting kept for the current user id, converted to Int.
   */
  val currentChannelIndex: Int
    get() =
      settingPref.channelSetting(authPref.userId().get()).get().toInt()

  fun applyChannel(currentChannel: Channel) {
    streamInfo.channelId = currentChannel.id
    streamInfo.channelName = currentChannel.name
    // Stays null when the channel has no skin data.
    streamInfo.channelThumbnail = currentChannel.channelSkinData?.profileImageUrl
  }

  /**
   * The interval is in seconds and the first run comes after one full interval: with 10, the task
   * runs at 10 s, 20 s and so on, on the main thread. Ticks that arrive while the main thread is
   * still behind are dropped rather than queued.
   */
  fun scheduleRepeatingTask(interval: Long, task: PendingTask) {
    disposables2.add(
      Flowable.interval(interval, interval, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.computation())
        .onBackpressureDrop()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { task.run() }
    )
  }

  /**
   * Marks the timer cancelled and resets the countdown to 60 before disposing the subscription, so
   * any check of these values after this call sees the stopped state.
   */
  fun stopTimer() {
    isCancelled.set(true)
    countdown.set(60)
    timerSubscription?.dispose()
  }

  /**
   * Asks the caster each time, so it reflects the live state rather than a cached flag.
   */
  val isCasting: Boolean
    get() = nppCaster.isRunning()

  /**
   * Losing the network always shows a toast. Switching to mobile data warns only while casting,
   * and other network types are ignored.
   */
  override fun onNetworkTypeChanged(networkType: NetworkStateMonitor.NetworkType) {
    when (networkType) {
      NetworkStateMonitor.NetworkType.NONE -> {
        ToastUtils.showResToast(R.string.broadcast_network_error_message, 3)
      }
      NetworkStateMonitor.NetworkType.MOBILE -> {
        if (isCasting) {
          uiEvent.value = CameraState.NotifyMessage(
            AppApplication.AppUtils.getAppContext()
              .getString(R.string.broadcast_alert_lte)
          )
        }
      }
      else -> {
      }
    }
  }
}
