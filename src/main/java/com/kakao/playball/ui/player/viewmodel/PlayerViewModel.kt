/*
 * Holds the state of a video player screen: it loads a video's detail, builds the list shown under
 * the player, and tracks which overlay layer, playback state and player mode are active.
 * setPlayerVideoItem drives the main path. It moves loadState from Loading to Loaded or Error,
 * fills the header and list items in itemList, and resets the two pagers that later pages come
 * from. Click handlers from the header, playlist and chat views change these flows, send tracking
 * clicks, emit one-off PlayerEvents, or hand Commands to the commander. videoDetailFlow, chatState
 * and isLoading are all derived from loadState.
 */
package com.kakao.playball.ui.player.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import callback.VideoInfoCallback
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.playball.R
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.domain.model.schiele.VideoDetail
import com.kakao.playball.domain.usecase.livelink.GetLiveLinkUseCase
import com.kakao.playball.domain.usecase.schiele.DeleteLikeUseCase
import com.kakao.playball.domain.usecase.schiele.GetPlaylistGroupUseCase
import com.kakao.playball.domain.usecase.schiele.GetVideoDetailUseCase
import com.kakao.playball.domain.usecase.schiele.PostLikeUseCase
import com.kakao.playball.ui.main.LaunchWebCommand
import com.kakao.playball.ui.main.OpenChannelCommand
import com.kakao.playball.ui.main.PlayVideoCommand
import com.kakao.playball.ui.main.SubscribeChannelCommand
import com.kakao.playball.ui.player.ClickStat
import com.kakao.playball.ui.player.PageTracker
import com.kakao.playball.ui.player.Pager
import com.kakao.playball.ui.player.PlayerListItem
import com.kakao.playball.ui.player.PlaylistFooter
import com.kakao.playball.ui.player.trackClick
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel
import com.kakao.tiara.data.ActionKind
import com.kakao.tiara.data.Meta
import com.kakao.tv.player.PlayerApp
import com.kakao.tv.player.model.PlaylistGroup
import com.kakao.tv.player.model.VideoMeta
import com.kakao.tv.player.model.VideoUiModel
import com.kakao.tv.player.model.onChannel
import com.kakao.tv.player.model.toros.FeedbackData
import com.kakao.tv.player.network.exception.KatzException
import command.Command
import command.Commander
import dagger.hilt.EntryPoints
import item.VideoItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.Logger
import network.NetworkUtils
import playback.PlaybackState
import playerstate.ChatState
import playerstate.DetailController
import playerstate.LayerState
import playerstate.LiveLinkEntryPoint
import playerstate.LiveLinkManager
import playerstate.LoadState
import playerstate.PlayerEvent
import playerstate.PlayerItems
import playerstate.PlayerMode
import playlist.toListItems
import repository.AlarmRepository
import repository.FavoriteRepository
import settings.SettingPref
import state.VideoDetailState
import tracking.Tracker
import util.launch
import util.toVideoUiModel
import viewholder.HeaderViewHolder
import viewholder.PlaylistViewHolder
import wrapper.ParamsHolder

/**
 * Maps each upstream state to true when it is VideoDetailState.Error and false otherwise, with one
 * output per upstream value.
 */
inline val Flow<VideoDetailState>.isError: Flow<Boolean>
    inline get() = object : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) = this@isError.collect(object : FlowCollector<VideoDetailState> {
            override suspend fun emit(value: VideoDetailState) {
                collector.emit(value is VideoDetailState.Error)
            }
        })
    }

/**
 * Every upstream value is cast to VideoDetailState.Success, so this expects only successful states
 * and passes on the value each one carries.
 */
inline val Flow<VideoDetailState>.videoDetail: Flow<VideoDetail>
    inline get() = object : Flow<VideoDetail> {

        override suspend fun collect(collector: FlowCollector<VideoDetail>) = this@videoDetail.collect(object : FlowCollector<VideoDetailState> {
            override suspend fun emit(value: VideoDetailState) = (value as VideoDetailState.Success).value.let { collector.emit(it) }
        })
    }

/**
 * Implements the callback interfaces of the detail, item list, header, playlist and chat views,
 * and passes itself as the callback to PlayerItems and DetailController. The SavedStateHandle may
 * carry the initial VideoItem under the key "item".
 */
class PlayerViewModel(
    val context: Application,
    val settingPref: SettingPref,
    private val getVideoDetailUseCase: GetVideoDetailUseCase,
    private val getPlaylistGroupUseCase: GetPlaylistGroupUseCase,
    private val postLikeUseCase: PostLikeUseCase,
    private val deleteLikeUseCase: DeleteLikeUseCase,
    private val commander: Commander,
    tracker: Tracker,
    private val alarmRepository: AlarmRepository,
    private val favoriteRepository: FavoriteRepository,
    private val getLiveLinkUseCase: GetLiveLinkUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), VideoInfoCallback, DetailController.Callback, PlayerItems.Callback,
    HeaderViewHolder.Listener, PlaylistViewHolder.Listener, ChatViewModel.Callback {

    /**
     * Recomputed on each successful load. It is true only when the video is live and the loaded
     * group reports this channel, and isChannelLive returns it.
     */
    var isLiveOnChannel = false
    /**
     * Replaced on each successful load with the current video's like links, or null when the video
     * has no like data.
     */
    var likeLinks: VideoMeta.Like.Links? = null
    var isLikeInProgress = false
    var isAutoPlayed = false
    /**
     * Feedback data of the last loaded group, or null when no group came back.
     */
    var feedbackData: FeedbackData? = null

    /**
     * One-off events such as toasts and share requests. The shared flow has no replay, so an event
     * emitted while nothing is collecting is dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<PlayerEvent>()
    val event: SharedFlow<PlayerEvent> = _event.asSharedFlow()

    private val _playbackState = MutableStateFlow(PlaybackState())
    val playbackState: StateFlow<PlaybackState> = _playbackState.asStateFlow()
    val isFullscreen: Flow<Boolean> = _playbackState.map { it.isFullscreen }

    private val _videoItem = MutableStateFlow<VideoItem?>(null)
    val videoItem: StateFlow<VideoItem?> = _videoItem.asStateFlow()
    /**
     * Coroutine of the load in progress, which setPlayerVideoItem cancels before it starts another
     * one.
     */
    private var loadJob: Job? = null

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val loadState: StateFlow<LoadState> = _loadState.asStateFlow()

    private val _layer = MutableStateFlow<LayerState>(LayerState.None)
    val layerState: StateFlow<LayerState> = _layer.asStateFlow()
    /**
     * Emits (previous, current) pairs. The first pair repeats the current layer because the
     * StateFlow hands over its value on collection: starting at None gives (None, None), and then
     * opening the playlist gives (None, Playlist).
     */
    val layerChangeFlow: Flow<Pair<LayerState, LayerState>> = flow {
        var previous: LayerState = layerState.value
        layerState.collectLatest { layer ->
            val old = previous
            previous = layer
            emit(old to layer)
        }
    }

    private val _playerMode = MutableStateFlow<PlayerMode>(PlayerMode.Normal)
    val playerMode: StateFlow<PlayerMode> = _playerMode.asStateFlow()
    /**
     * True for any mode other than Normal.
     */
    val isExpandedMode: Flow<Boolean> = _playerMode.map { it != PlayerMode.Normal }

    private val _isPlayable = MutableLiveData<Boolean>()
    val isPlayable: LiveData<Boolean> = _isPlayable
    private val _emoticonParam = MutableLiveData<EmoticonViewParam?>()
    val emoticonParam: LiveData<EmoticonViewParam?> = _emoticonParam
    /**
     * Derived from loadState, so it turns false as soon as the state moves to Loaded or Error.
     */
    val isLoading: LiveData<Boolean> = loadState.map { it is LoadState.Loading }.asLiveData()

    /**
     * Emits only when loadState becomes Loaded; every other state is skipped.
     */
    val videoDetailFlow: Flow<VideoDetail> =
        loadState.filterIsInstance<LoadState.Loaded>().map { it.videoDetail }

    // Chat availability is mirrored into the header item
    val chatState: StateFlow<ChatState> = flow {
        // Live videos map to Available and all others to None. Sharing starts lazily on the first
        // collection, so the value stays None until then, and when no header exists yet the item
        // list is left untouched.
        videoDetailFlow.collect { detail ->
            emit(if (detail.video.isLive) ChatState.Available else ChatState.None)
        }
    }.onEach { chat ->
        itemList.getHeader()?.let { header ->
            itemList.setHeader(header.copy(isChatEnabled = chat is ChatState.Available))
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, ChatState.None)

    /**
     * Also exposed as items, so assigning its value publishes the whole list to observers.
     */
    private val itemList = PlayerItems(this)
    val items: LiveData<List<PlayerListItem>> = itemList

    val mainTracker = PageTracker(tracker, loadState, 0)
    val subTracker = PageTracker(tracker, loadState, 1)

    val detailController: DetailController by lazy { DetailController(this) }

    /**
     * Built on first access, which already happens in init through countdownFlow. Its params come
     * from a ParamsHolder over LiveLinkParamsProvider and must be LiveLinkManager.Params. Its
     * dependencies come from the Hilt entry point resolved with the params' context.
     */
    val liveLinkManager: LiveLinkManager by lazy {
        val holder = ParamsHolder(LiveLinkParamsProvider(this))
        val params = holder.params as LiveLinkManager.Params
        val entryPoint = EntryPoints.get(params.context, LiveLinkEntryPoint::class.java)
        LiveLinkManager(
            params,
            entryPoint.liveLinkUseCase(),
            entryPoint.playerSettings(),
            entryPoint.userRepository(),
            entryPoint.chatRepository(),
            entryPoint.appInfoRepository(),
            entryPoint.tracker(),
            entryPoint.dispatcher()
        )
    }

    init {
        // Starts loading the item saved under "item" right away; when the key is absent, nothing
        // loads until setPlayerVideoItem is called.
        savedStateHandle.get<VideoItem>("item")?.let { setPlayerVideoItem(it) }

        // Copies the live countdown into the header; countdown updates that arrive before a header
        // exists are dropped.
        liveLinkManager.countdownFlow.onEach { (isCounting, remaining) ->
            val header = itemList.getHeader()?.copy(isCountingDown = isCounting, countdown = remaining)
                ?: return@onEach
            itemList.setHeader(header)
        }.launchIn(viewModelScope)

        // On every favorite change, passes the current header back to setHeader without altering
        // it.
        launch {
            favoriteRepository.favoriteChanges.collect {
                itemList.getHeader()?.let { header -> itemList.setHeader(header) }
            }
        }
    }

    /**
     * Shared by both pagers and returned by getPlaylistLoader.
     */
    private val playlistGroupLoader = Pager.Loader<PlaylistGroup> { link -> loadPlaylistGroup(link) }

    /**
     * Pager for the main playlist. setPlayerVideoItem resets it with the loaded playlist's links,
     * and its errors go to handleError.
     */
    val mainPlaylistPager: Pager<PlaylistGroup> by lazy {
        Pager(playlistGroupLoader) { handleError(it) }
    }

    /**
     * Pager for the group list. It is reset after each load and advanced only through the
     * debounced loadMore.
     */
    val groupPager: Pager<PlaylistGroup> by lazy {
        Pager(playlistGroupLoader) { handleError(it) }
    }

    // Debounced by 500 ms so fast scrolling triggers a single request
    private val loadMore: () -> Unit = run {
        val scope = viewModelScope
        // The lambda captures job, so each call cancels the request the previous call left
        // waiting. For example, calls at 0, 200 and 400 ms leave only the last one, which loads at
        // 900 ms.
        var job: Job? = null
        val action: () -> Unit = {
            job?.cancel()
            job = scope.launch {
                delay(500L)
                groupPager.loadNext()
            }
        }
        action
    }

    /**
     * A null link returns null without calling the use case, which is how setPlayerVideoItem
     * handles a detail whose links lack a playlist or a group.
     */
    private suspend fun loadPlaylistGroup(link: String?): PlaylistGroup? =
        if (link == null) null else getPlaylistGroupUseCase.execute(link)

    /**
     * Logs the error, then picks one toast: the network message when the device is disconnected,
     * error_temp for a KatzException with error code "Conflict", the exception's own message for
     * any other KatzException, and error_temp for everything else. The network check runs first,
     * so a KatzException raised while offline still shows the network message.
     */
    private suspend fun handleError(e: Throwable) {
        Logger.e(e)
        val context = PlayerApp.applicationContext
        if (NetworkUtils.isDisconnected(context)) {
            _event.emit(PlayerEvent.Message.Toast(context.getString(R.string.syrinia_error_network)))
        } else if (e is KatzException) {
            if (e.error.code == "Conflict") {
                _event.emit(PlayerEvent.Message.Toast(context.getString(R.string.error_temp)))
            } else {
                _event.emit(PlayerEvent.Message.Toast(e.message))
            }
        } else {
            _event.emit(PlayerEvent.Message.Toast(context.getString(R.string.error_temp)))
        }
    }

    override fun onClickShare() {
        val pageTracker = mainTracker
        pageTracker.trackClick("share", copy = "공유", actionKind = ActionKind.Share)
        launch {
            _event.emit(PlayerEvent.Share)
        }
    }

    /**
     * A missing channel or channel id opens channel 0.
     */
    override fun onClickProgramHome(header: PlayerListItem.Header) {
        mainTracker.trackClick("channel", copy = "채널상세 이동")
        launch {
            commander.execute(OpenChannelCommand(header.channel?.channelId?.toLong() ?: 0L))
        }
    }

    /**
     * Closes only when the playlist is the open layer, so a chat or comment layer stays open.
     */
    override fun closePlaylist() {
        if (_layer.value == LayerState.Playlist) {
            closeLayer()
        }
    }

    /**
     * Toggles the playlist layer. The tracking labels are chosen from the state after the toggle:
     * opening sends "less" with the close copy, and closing sends "more" with the expand copy.
     */
    override fun onClickPlaylistMore() {
        if (_layer.value == LayerState.Playlist) {
            closeLayer()
        } else {
            _layer.value = LayerState.Playlist
        }
        val layer2: String
        val copy: String
        if (_layer.value == LayerState.Playlist) {
            layer2 = "less"
            copy = "메인플레이리스트_닫기"
        } else {
            layer2 = "more"
            copy = "메인플레이리스트_펼치기"
        }
        mainTracker.trackClick("mainplaylist", layer2, copy = copy)
    }

    /**
     * All given commands go to the commander in a single execute call from a coroutine.
     */
    fun action(vararg commands: Command) {
        launch {
            commander.execute(*commands)
        }
    }

    /**
     * Closing any layer also clears the emoticon param.
     */
    fun closeLayer() {
        _layer.value = LayerState.None
        _emoticonParam.value = null
    }

    val isLiveMode: Boolean
        get() = playbackState.value.isLiveMode

    /**
     * Reads videoId from the current LoadState, whichever subtype it is.
     */
    override fun getCurrentVideoId(): Long {
        return loadState.value.videoId
    }

    fun openWeb(url: String, openExternal: Boolean) {
        launch {
            commander.execute(LaunchWebCommand(url, openExternal))
        }
    }

    fun setFullscreen(fullscreen: Boolean) {
        _playbackState.update { it.copy(isFullscreen = fullscreen) }
    }

    /**
     * Starts playback first, then tracks the click only when the stat carries log data.
     */
    override fun onClickVideo(stat: ClickStat, item: VideoUiModel) {
        action(PlayVideoCommand(item.type, item.videoId, item.feedbackData))
        stat.log?.let { log ->
            mainTracker.trackClick(log.layer1, log.layer2, copy = log.copy)
        }
    }

    /**
     * On success, fills the header and list items and resets both pagers. On failure, publishes an
     * Error state whose retry reloads the same item.
     */
    fun setPlayerVideoItem(item: VideoItem) {
        _videoItem.value = item
        _loadState.value = LoadState.Loading
        if (item.type.isVod) {
            _playbackState.update { it.copy(isLiveMode = false) }
        }
        // The previous load is cancelled both here and inside the new coroutine, and this
        // coroutine's own Job is then recorded so the next call can cancel it.
        loadJob?.cancel()
        launch {
            loadJob?.cancel()
            loadJob = coroutineContext[Job]
            val videoDetail = try {
                getVideoDetailUseCase.execute(GetVideoDetailUseCase.Params(item))
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a load cancelled by a newer item ends without
                // touching the state instead of showing an error.
                throw e
            } catch (e: Exception) {
                // Any other failure unbinds the detail, marks the video unplayable and stops; the
                // Error state's lambda calls setPlayerVideoItem again with the same item.
                e.printStackTrace()
                detailController.bind(null)
                _isPlayable.value = false
                _loadState.value = LoadState.Error { setPlayerVideoItem(item) }
                return@launch
            }
            // Loaded is set before any list is built, so videoDetailFlow and chatState receive the
            // detail first.
            _loadState.value = LoadState.Loaded(videoDetail)
            val links = videoDetail._links
            // Both list requests run at the same time and are awaited one after the other below; a
            // missing link makes either result null.
            val playlistJob = async { loadPlaylistGroup(links?.playlist) }
            val groupJob = async { loadPlaylistGroup(links?.group) }
            val items = ArrayList<PlayerListItem>()
            // Launched as a separate coroutine, so this load does not wait for the live link
            // result.
            this@PlayerViewModel.launch {
                getLiveLinkUseCase.execute(videoDetail)
            }
            (loadState.value as? LoadState.Loaded)?.videoDetail = videoDetail

            val video = videoDetail.video
            val channel = videoDetail.channel
            val loginInfo = videoDetail.loginInfo
            Logger.d("favorite: ${channel.favorite?.checkFavorite}")
            // Missing login info counts as logged out, and missing like data counts as not liked.
            val isLogin = loginInfo?.isLogin ?: false
            val isChatEnabled = chatState.value is ChatState.Available
            val isLiked = video.like?.checkLike ?: false
            // The header is stored now, ahead of the list items, and is prepended to them when the
            // list is published below.
            itemList.setHeader(
                PlayerListItem.Header(
                    video, channel, isLogin, isLiked, video.likeCount, false, 0L, false, isChatEnabled
                )
            )
            likeLinks = video.like?._links

            val pageTracker = mainTracker
            val videoType = videoDetail.video.videoType
            val name = videoDetail.video.programTitle ?: videoDetail.video.title
            // The page-view type is "clip" for VOD and "live" otherwise, and the name falls back
            // to the video title when there is no program title.
            val meta = Meta.Builder()
                .id(videoDetail.video.videoId.toString())
                .type(if (videoType.isVod) "clip" else "live")
                .name(name)
                .provider(videoDetail.channel.title)
                .providerId(videoDetail.channel.channelId)
                .build()
            pageTracker.tracker.trackPageView(
                pageTracker.section,
                pageTracker.pageName(),
                "영상상세_VOD타입 페이지뷰",
                null,
                meta
            )

            val playlistGroup = playlistJob.await()
            // The main pager is reset even when no playlist came back, with null links in that
            // case.
            mainPlaylistPager.reset(playlistGroup?._links)
            if (playlistGroup != null) {
                val currentVideoId = getCurrentVideoId()
                val list = ArrayList<VideoUiModel>()
                // Each entry is marked when its videoId equals the loaded video's id. A missing or
                // empty list adds no playlist section.
                val models = playlistGroup.list?.map { it.toVideoUiModel(it.videoId == currentVideoId) }
                val section = if (models.isNullOrEmpty()) {
                    null
                } else {
                    list.addAll(models)
                    val groupTitle = playlistGroup.extra?.groupTitle ?: ""
                    // A missing group title becomes an empty string, and a missing total count
                    // becomes 0.
                    val totalCount = playlistGroup.totalCount ?: 0
                    PlayerListItem.Playlist(groupTitle, list, totalCount, true)
                }
                if (section != null) {
                    items.add(section)
                }
            }

            val group = groupJob.await()
            // Reset before the group check, so a missing group leaves it false.
            isLiveOnChannel = false
            if (group != null) {
                val isLive = videoDetail.video.isLive
                // A missing channel id becomes -1 before onChannel is asked.
                val channelId = videoDetail.video.channelId ?: -1L
                isLiveOnChannel = isLive && group.onChannel(channelId)
                val list = ArrayList<PlayerListItem>()
                // When the conversion returns null or nothing, a single Empty item follows the
                // title, so a loaded group adds at least two items.
                val groupItems = group.toListItems(getCurrentVideoId(), !isLiveOnChannel, 0) ?: emptyList()
                val title = group.extra?.groupTitle ?: ""
                list.add(PlayerListItem.Title(title))
                if (groupItems.isEmpty()) {
                    list.add(PlayerListItem.Empty)
                } else {
                    list.addAll(groupItems)
                }
                items.addAll(list)
            }
            groupPager.reset(group?._links)
            feedbackData = group?.feedbackData

            // Final order: the header if one is set, then the playlist section if any, then the
            // group title with its items or Empty. Assigning the value publishes the whole list at
            // once.
            val newItems = items.toMutableList()
            itemList.getHeader()?.let { newItems.add(0, it) }
            itemList.value = newItems

            // keep the user's alarm and favorite settings for this program
            if (videoDetail.channel.channelAlarm != null) {
                alarmRepository.save(videoDetail.video.programId, videoDetail.channel.channelAlarm!!)
            }
            if (videoDetail.channel.favorite != null) {
                favoriteRepository.favorites[videoDetail.video.programId] = videoDetail.channel.favorite
            }
            val advertisement = videoDetail.advertisement ?: return@launch
            val (adUrl, isAd) = advertisement
            if (adUrl == null) return@launch
            if (isAd == null) return@launch
        }
    }

    override fun onClickFavorite(programId: Long) {
        launch {
            favoriteRepository.toggleFavorite(programId)
        }
    }

    fun setPlayerMode(mode: PlayerMode) {
        _playerMode.value = mode
    }

    override fun getEmoticonViewParam(): EmoticonViewParam? {
        return _emoticonParam.value
    }

    /**
     * true sends "less" with the close copy, and false sends "more" with the expand copy.
     */
    override fun onClickVideoInfo(expanded: Boolean) {
        mainTracker.trackClick(
            "video_info",
            if (expanded) "less" else "more",
            copy = if (expanded) "영상정보_닫기" else "영상정보_펼치기"
        )
    }

    override fun clearEmoticon() {
        _emoticonParam.value = null
    }

    override fun onClickLiveVideo(item: PlaylistFooter.Item) {
        action(PlayVideoCommand(videoId = 0L))
    }

    override fun isChannelLive(): Boolean {
        return isLiveOnChannel
    }

    /**
     * The command reports results through the lambda, and each message it passes becomes a toast
     * event.
     */
    override fun onClickAlarm(programId: Long, title: String, alarm: ChannelAlarm) {
        launch {
            commander.execute(
                SubscribeChannelCommand(programId, title, alarm) { message: String ->
                    launch { _event.emit(PlayerEvent.Message.Toast(message)) }
                }
            )
        }
    }

    /**
     * Only one LayerState is held, so opening comments replaces any other open layer, and the same
     * holds for chat below.
     */
    override fun onClickComment() {
        mainTracker.trackClick("comment", copy = "댓글버튼 클릭")
        _layer.value = LayerState.Comment
    }

    /**
     * Goes through the 500 ms debounce rather than straight to groupPager.
     */
    override fun onLoadMore() {
        loadMore.invoke()
    }

    override fun onClickChat() {
        mainTracker.trackClick("see_chatting", copy = "라이브채팅 열기")
        _layer.value = LayerState.Chat
    }

    override fun getPlaylistLoader(): Pager.Loader<PlaylistGroup> {
        return playlistGroupLoader
    }

    override fun onClickLink(linkUrl: String) {
        openWeb(linkUrl, true)
    }

    override fun onItemMoved(from: Int, to: Int) = Unit
}
