/*
 * Holds the player screen's detail state as LiveData and turns the screen's clicks into tracking
 * logs, preference writes and user actions. setLink stores the link type and id, resets the
 * next-video timer and starts the first-data load for a live or a clip. The loaders then call
 * loadFirstVideoList, which builds the detail list and arms the paginator; the paginator's bind
 * callback loads more items. One-shot notices travel through WrappedLiveData events, and
 * preference-backed states (autoplay, chat on full screen) are written to the preference and to
 * their LiveData together. resetState clears the per-link state between links.
 */
package com.kakao.playball.ui.player.viewmodel

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.network.api.v1.ChannelApi
import com.kakao.playball.ui.chat.widget.PDInfoView
import com.kakao.tiara.data.Meta
import com.kakao.tv.player.common.SyriNiaEnums
import app.analytics.tracking.CompositeTracker
import app.data.AuthPrefs
import app.data.SettingPrefs
import app.data.TemporaryPrefs
import app.event.bus.RxBus
import app.event.message.ChannelFrame
import app.event.message.EmptyFrame
import app.nextvideo.NextVideoViewModel
import app.paging.Paginator
import app.player.datasource.onChangedSubscribe
import app.player.datasource.ClipFirstDataLoader
import app.player.datasource.loadLiveFirstData
import app.player.datasource.loadMoreVideoList
import app.player.datasource.PlayerDataSource
import app.player.detail.list.ListItem
import app.player.ui.PlayerNotice
import app.player.viewmodel.chat.ChatUser
import app.provider.user.ClipLinkSource
import app.provider.user.LiveLinkApiHolder
import app.provider.user.UserProvider
import app.request.CoroutineViewModel
import app.request.LinkType
import app.analytics.tracking.click
import app.analytics.tracking.clickWithName
import app.analytics.tracking.page
import app.util.PlayBallUtils
import app.tv.mobile.ui.player.tracking.PlayerTracker
import g.a.b.recycler.lifecycle.WrappedLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The player screen's detail model: the clip or live shown, its channel, the detail list and the
 * player screen's events. Java callers read its observed states as fields: channelLive,
 * liveLinkLive, chatOnLive, autoplayLive, channelList, subscribedChannelList, toastLive (login and
 * message notices); the next-clip timer is chatController (NextVideoViewModel). The live's states:
 * likeState (the recommend button), canDonationState (the sponsor button), chattingGroupIdState,
 * chatOnState, layoutState (chat open in full screen); a chat user picked in the chat list goes to
 * onClickChatReport or onClickChatIgnore.
 */
class PlayerDetailViewModel(
        private val appContext: Context,
        private val clickTracker: PlayerTracker,
        val liveLinkProvider: LiveLinkApiHolder,
        val clipLinkProvider: ClipLinkSource,
        val channelApi: ChannelApi,
        private val userProvider: UserProvider,
        val tracker: CompositeTracker,
        private val authPref: AuthPrefs,
        val settingPref: SettingPrefs,
        @JvmField val temporaryPref: TemporaryPrefs
) : CoroutineViewModel() {

    companion object {
        /**
         * Clears the per-link flags, the loader, the pagination flag and the extras so the next
         * link starts fresh, and removes the stored resolution entry from its preferences. It
         * leaves linkType, linkId, the channel, the list and isOriginal as they are. It can write
         * the private progress and input states because a companion object can reach its class's
         * private members.
         */
        @JvmStatic fun resetState(model: PlayerDetailViewModel) {
            model.liveLinkState.value = null
            model.loadingState.value = false
            model.errorState.value = false
            model.progressState.value = false
            model.subscribeState.value = false
            model.showInputState.value = false
            model.currentLoader = null
            model.paginator.isLoadingMore = false
            model.extraParams = null
            val resolutionPref = model.settingPref.resolution()
            resolutionPref.prefs.edit {
                remove(resolutionPref.prefKey)
            }
        }
    }

    /**
     * Set by setLink before any loading starts; getPlayerScreenName and the page log read
     * linkType.
     */
    @JvmField var linkType: LinkType = LinkType.NONE
    @JvmField var linkId: String = ""
    /**
     * Holds result.otherExtras from the last successful loadFirstVideoList; it is null before that
     * and after resetState.
     */
    var extraParams: Map<String, String>? = null
    /**
     * Assigned before loadPlayerDetail runs, so it points at the newest loader even when that load
     * throws.
     */
    var currentLoader: PlayerDataSource? = null
    /**
     * Takes precedence over linkType in the screen name and the page label, and makes
     * isFirstFavoritePending false.
     */
    var isOriginal: Boolean = false

    /**
     * The header item is changed in place by setTitle, setAutoplay and the favorite callbacks;
     * each of these skips the change when it is null.
     */
    var currentChannelInfo: ListItem.HeaderItem? = null

    /**
     * Starts as an empty list; loadFirstVideoList replaces the whole list, and setTitle re-posts
     * the same list.
     */
    val channelListState = MutableLiveData<List<ListItem>>(emptyList())
    @JvmField val channelList: LiveData<List<ListItem>> = channelListState

    /**
     * Recomputed on every channelList value, keeping only the VideoItem entries, so header,
     * separator, empty and progress items are dropped.
     */
    @JvmField val subscribedChannelList: LiveData<List<ListItem.VideoItem>> = Transformations.map(channelList) { list ->
        list.filterIsInstance<ListItem.VideoItem>()
    }

    /**
     * Has no initial value, so getChannel falls back to Channel.empty() and the ChannelFrame
     * handler ignores frames until a channel is set.
     */
    val channelState = MutableLiveData<Channel>()
    @JvmField val channelLive: LiveData<Channel> = channelState

    val subscribeState = MutableLiveData<Boolean>(false)
    val subscribeLive: LiveData<Boolean> = subscribeState

    /**
     * Seeded from the stored autoplay preference when the model is built; setAutoplay keeps the
     * preference and this state in step.
     */
    val autoplayState = MutableLiveData<Boolean>(settingPref.relateClipAutoPlay().get())
    @JvmField val autoplayLive: LiveData<Boolean> = autoplayState

    /**
     * Built on first use with viewModelScope, so its work is tied to this model's scope; setLink
     * and onCleared reset it.
     */
    val chatController: NextVideoViewModel by lazy { NextVideoViewModel(viewModelScope, settingPref) }

    /**
     * Changed only by setScreenMode. When it is FULL, onClickSponsor and checkShowChatInput switch
     * full-screen chat on.
     */
    private var screenMode: SyriNiaEnums.ScreenMode = SyriNiaEnums.ScreenMode.NORMAL

    val liveLinkState = MutableLiveData<LiveLink>()
    @JvmField val liveLinkLive: LiveData<LiveLink> = liveLinkState

    /** Whether the shown live is liked by the user; set from the live and by the like button. */
    val likeState = MutableLiveData<Boolean>(false)
    val canDonationState = MutableLiveData<Boolean>(false)
    val isNotOriginalState = MutableLiveData<Boolean>(false)
    val chattingGroupIdState = MutableLiveData<String>("")
    val canShowFanRankingState = MutableLiveData<Boolean>(false)

    /** Chat is on for a clip that is not an original; the controllers observe chatOnLive. */
    val chatOnState = MutableLiveData<Boolean>(false)
    @JvmField val chatOnLive: LiveData<Boolean> = chatOnState

    /** The controller's showing is kept by the player's own view models; nothing here reads it. */
    fun setControllerVisible(visible: Boolean) = Unit

    /** Raised when the like button needs an identity check first. */
    val identityVerificationEvent = WrappedLiveData<Unit>()

    /**
     * Each mutable state here has a read-only LiveData view; resetState sets loading, error,
     * progress and input back to false.
     */
    val loadingState = MutableLiveData<Boolean>(false)
    val loadingLive: LiveData<Boolean> = loadingState

    val errorState = MutableLiveData<Boolean>(false)
    val errorLive: LiveData<Boolean> = errorState

    private val progressState = MutableLiveData<Boolean>(false)
    val progressLive: LiveData<Boolean> = progressState

    private val showInputState = MutableLiveData<Boolean>(false)
    val showInputLive: LiveData<Boolean> = showInputState

    /**
     * Seeded from the same preference key, with the same default, that updateChatOnFullScreen
     * writes, so a new model starts with the last saved choice.
     */
    private val chatOnFullScreenState =
        MutableLiveData<Boolean>(settingPref.booleanPreference("PREF_CHAT_ON_FULL_SCREEN", true).get())
    val chatOnFullScreenLive: LiveData<Boolean> = chatOnFullScreenState
    /** The live controller opens its full-screen chat by this state (the chat button's setting). */
    @JvmField val layoutState: LiveData<Boolean> = chatOnFullScreenState

    /**
     * The event holders below are written only inside this model and exposed read-only; the Unit
     * events are fired through PlayBallUtils.emitUnit.
     */
    private val loginRequiredEvent = WrappedLiveData<Unit>()
    val loginRequiredLive: LiveData<Unit> = loginRequiredEvent

    private val chatReportEvent = WrappedLiveData<ChatUser>()
    val chatReportLive: LiveData<ChatUser> = chatReportEvent

    private val chatIgnoreEvent = WrappedLiveData<ChatUser>()
    val chatIgnoreLive: LiveData<ChatUser> = chatIgnoreEvent

    private val chatInputShowEvent = WrappedLiveData<Boolean>()
    val chatInputShowLive: LiveData<Boolean> = chatInputShowEvent

    private val sponsorEvent = WrappedLiveData<Unit>()
    val sponsorLive: LiveData<Unit> = sponsorEvent

    private val titleEvent = WrappedLiveData<String>()
    val titleLive: LiveData<String> = titleEvent

    private val favoriteEvent = WrappedLiveData<Unit>()
    val favoriteLive: LiveData<Unit> = favoriteEvent

    /** A favorite click on a channel already in the favorites: the live list asks before removing it. */
    @JvmField val removeFavoriteEvent = WrappedLiveData<Unit>()
    /** A chat message to send in the live's room (the live list passes it to the chat view model). */
    @JvmField val chatMessageEvent = WrappedLiveData<String>()

    /**
     * onBindViewHolder launches loadMoreVideoList in this model's coroutine scope.
     * loadFirstVideoList sets isLoadingMore to result.hasMore, and resetState clears it.
     */
    val paginator = object : Paginator(0, 1) {
        override fun onBindViewHolder() {
            launchCoroutine { loadMoreVideoList() }
        }
    }

    private val chatInputEvent = WrappedLiveData<Unit>()
    val chatInputLive: LiveData<Unit> = chatInputEvent

    /**
     * Carries the login notices (codes 1004, 1005, 2002) and plain messages from showInfoMessage.
     */
    private val toastEvent = WrappedLiveData<PlayerNotice>()
    @JvmField val toastLive: LiveData<PlayerNotice> = toastEvent

    /**
     * Both subscriptions are added to disposables, so they last as long as that container keeps
     * them.
     */
    init {
        disposables.addAll(
            RxBus.observe(EmptyFrame::class.java).subscribe {
                // An EmptyFrame opens chat input when the shown channel is already a favorite.
                // Otherwise it takes the favorite-click path, which checks login first.
                if (channelLive.value?.isSubscribe == true) {
                    PlayBallUtils.emitUnit(chatInputEvent)
                } else {
                    pdInfoListener.onFavoritesClick()
                }
            },
            RxBus.observe(ChannelFrame::class.java).subscribe { frame ->
                val channel = channelLive.value
                // Only react to subscription changes of the channel currently shown
                if (channel != null && frame.channel?.id == channel.id) {
                    // The handler passes the channel read when the frame arrived, so a channel
                    // change during the coroutine does not redirect it.
                    launchCoroutine { onChangedSubscribe(frame, channel) }
                }
            }
        )
    }

    /**
     * Exposes the one private listener, so the view and the EmptyFrame handler share the same
     * click handling.
     */
    val pdInfoListener: PDInfoView.PDInfoListener get() = pdInfo

    /**
     * pdInfo is private, so its type stays the anonymous object type, and this call to a method
     * outside PDInfoListener compiles.
     */
    fun onFavoriteCancelClick() = pdInfo.onFavoriteCancelClick()

    private val pdInfo = object : PDInfoView.PDInfoListener {
        // Falls back to Channel.empty(), so clicks that arrive before a channel is loaded still
        // log without a null check.
        override fun getChannel() = channelState.value ?: Channel.empty()

        // Only logs the click with the title and the channel's name, level text and id.
        override fun onProfileClick() {
            clickWithName(tracker,
                "player",
                getPlayerScreenName(),
                "tv_channel",
                "home",
                "카카오TV 채널홈 이동 버튼 클릭",
                getTitle(),
                getChannel().name,
                getChannel().getLevelText(),
                getChannel().id.toString()
            )
        }

        // Unlike the other channel clicks, it logs a null title.
        override fun onSubscribeClick() {
            clickWithName(tracker,
                "player",
                getPlayerScreenName(),
                "talk_channel",
                "home",
                "톡채널 홈 이동 버튼 클릭",
                null,
                getChannel().name,
                getChannel().getLevelText(),
                getChannel().id.toString()
            )
        }

        override fun onKakaoTalkClick() {
            // The talk channel button opens the talk channel's home once it is a friend, and adds
            // it otherwise.
            if (getChannel().friendChannel) onSubscribeClick() else onSubscriberCountClick()
        }

        // Without a login it posts notice 1005 and stops. Otherwise it logs the click and deletes
        // the subscription; the callback's flag is inverted, so true marks the header not
        // subscribed. The list is not re-posted, so observers see the change only on their next
        // redraw.
        fun onFavoriteCancelClick() {
            if (!isLoggedIn()) {
                val notice = PlayerNotice.CodedNotice(1005,
                                                      false,
                                                      appContext.getString(R.string.player_alert_login_for_function))
                toastEvent.value = notice
                return
            }

            clickWithName(tracker,
                "player",
                getPlayerScreenName(),
                "favorite",
                "cancel",
                "즐겨찾기 해제 버튼 클릭",
                getTitle(),
                getChannel().name,
                getChannel().getLevelText(),
                getChannel().id.toString()
            )
            userProvider.deleteSubscribe(viewModelScope, getChannel()) {
                currentChannelInfo?.channel?.isSubscribe = !it
            }
        }

        // Login is checked before the favorite state, so a logged-out user always gets notice
        // 1005.
        override fun onFavoritesClick() {
            if (!isLoggedIn()) {
                val notice = PlayerNotice.CodedNotice(1005,
                                                      false,
                                                      AppApplication.context.getString(R.string.player_alert_login_for_function))
                toastEvent.value = notice
                return
            }
            // A channel already in the favorites: the list asks before removing it (onFavoriteCancelClick).
            if (getChannel().isSubscribe == true) return PlayBallUtils.emitUnit(removeFavoriteEvent)

            clickWithName(tracker,
                "player",
                getPlayerScreenName(),
                "favorite",
                "add",
                "즐겨찾기 추가 버튼 클릭",
                getTitle(),
                getChannel().name,
                getChannel().getLevelText(),
                getChannel().id.toString()
            )
            // Marks only the header item as subscribed; channelState and the list LiveData are not
            // updated.
            userProvider.addSubscribe(viewModelScope, getChannel()) {
                currentChannelInfo?.channel?.isSubscribe = true
            }
        }

        // Without a login it posts notice 1004. Otherwise it logs and shows the add-channel
        // dialog; favoriteEvent fires only from the dialog's callback.
        override fun onSubscriberCountClick() {
            if (!isLoggedIn()) {
                val notice =
                    PlayerNotice.CodedNotice(1004,
                                             false,
                                             appContext.getString(R.string.player_alert_login_for_function))
                toastEvent.value = notice
                return
            }

            clickWithName(tracker,
                "player",
                getPlayerScreenName(),
                "talk_channel",
                "add",
                "톡채널 추가 버튼 클릭",
                getTitle(),
                getChannel().name,
                getChannel().getLevelText(),
                getChannel().id.toString()
            )
            userProvider.showAddChannelDialog(appContext, viewModelScope, getChannel()) {
                PlayBallUtils.emitUnit(favoriteEvent)
            }
        }
    }

    /**
     * True only for a non-original shown to a logged-in user whose temporary flag is still true;
     * the flag defaults to true when it was never stored.
     */
    val isFirstFavoritePending: Boolean
        get() = !isOriginal && isLoggedIn() &&
                temporaryPref.booleanPreference("PREF_KEY_FIRST_FAVORITE", true).get()

    /**
     * Always logs under player_live. In full screen it saves full-screen chat as on before firing
     * sponsorEvent, so the chat is open when the sponsor screen reacts.
     */
    fun onClickSponsor() {
        click(tracker,
            "player",
            "player_live",
            "sponsor",
            "sponsor_button",
            "후원하기 버튼 클릭"
        )

        if (screenMode == SyriNiaEnums.ScreenMode.FULL) {
            updateChatOnFullScreen(true)
        }
        PlayBallUtils.emitUnit(sponsorEvent)
    }

    /**
     * The value becomes the Meta id, and plusOneIndex fills both the action and the label; for 3
     * these are "3" and "3번째 추천 동영상 클릭".
     */
    fun onClickRecommendVideo(value: String, plusOneIndex: Int, extras: Map<String, String>?) {
        val cdpId = Meta.Builder().id(value).build()
        tracker.logClick(
            "player",
            getPlayerScreenName(),
            "recommend",
            plusOneIndex.toString(),
            String.format("%d번째 추천 동영상 클릭", plusOneIndex),
            cdpId,
            extras
        )
    }

    fun showInfoMessage(infoMessage: String) {
        toastEvent.value = PlayerNotice.MessageNotice(infoMessage)
    }

    /**
     * The notice is built with false as its flag, the same flag the login notices use.
     */
    fun showErrorMessage(errorCode: Int, infoMessage: String) {
        toastEvent.value = PlayerNotice.CodedNotice(errorCode, false, infoMessage)
    }

    /**
     * Writes the preference first and then the state, so later models seeded from the preference
     * agree with this one.
     */
    fun updateChatOnFullScreen(enable: Boolean) {
        settingPref.booleanPreference("PREF_CHAT_ON_FULL_SCREEN", true).set(enable)
        this@PlayerDetailViewModel.chatOnFullScreenState.value = enable
    }

    /**
     * Re-assigning the current list to itself notifies observers, so the header, already changed
     * in place, redraws with the new title. The list is re-posted even when there is no header.
     */
    fun setTitle(title: String) {
        currentChannelInfo?.displayTitle = title
        channelListState.value = channelListState.value
    }

    /**
     * Resets the next-video timer when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        chatController.reset()
    }

    /**
     * The identity check runs off the main thread. After it returns true in full screen, chat on
     * full screen is saved first, then the input event carries normalMode. A false result asks for
     * login instead.
     */
    fun checkShowChatInput(normalMode: Boolean) = launchCoroutine {
        val code = checkUserIdentityVerification()
        if (code) {
            if (screenMode == SyriNiaEnums.ScreenMode.FULL) {
                updateChatOnFullScreen(true)
            }
            chatInputShowEvent.value = normalMode
        } else {
            PlayBallUtils.emitUnit(loginRequiredEvent)
        }
    }

    /**
     * Any exception from isEnableAccount counts as false. Only a true result is stored, so
     * accountEnabled is never set back to false here.
     */
    suspend fun checkUserIdentityVerification(): Boolean = withContext(Dispatchers.IO) {
        val code = runCatching {
            userProvider.isEnableAccount()
        }.getOrElse { false }

        if (code) {
            authPref.accountEnabled().set(true)
        }
        code
    }

    fun getTitle() = currentChannelInfo?.displayTitle

    /**
     * Checks isOriginal before linkType: an original live gives "player_original", and NONE gives
     * an empty string.
     */
    fun getPlayerScreenName(): String {
        return when {
            isOriginal -> "player_original"
            linkType == LinkType.LIVE -> "player_live"
            linkType == LinkType.CLIP -> "player_vod"
            else -> ""
        }
    }

    fun isLoggedIn(): Boolean {
        return authPref.isLoggedIn()
    }

    /**
     * The fields and the tracker page name are set before the load starts, so the loaders and the
     * screen name see the new link. LinkType.NONE only resets the timer. It does not call
     * resetState.
     */
    fun setLink(linkType: LinkType, linkId: String) {
        this.linkType = linkType
        this.linkId = linkId

        chatController.reset()

        when (linkType) {
            LinkType.LIVE -> {
                clickTracker.pageName = "player_live"
                launchCoroutine { loadLiveFirstData() }
            }
            LinkType.CLIP -> {
                clickTracker.pageName = "player_vod"
                launchCoroutine { ClipFirstDataLoader(this@PlayerDetailViewModel).load() }
            }
            else -> Unit
        }
    }

    /**
     * If loadPlayerDetail throws, the list becomes the header plus a progress item, and the method
     * returns before the paginator, page log and extras change. An empty result gives the header
     * plus EmptyItem(index). Ten items with hasMore give twelve entries: header, items and
     * separator. The page label follows the same order as getPlayerScreenName.
     */
    suspend fun loadFirstVideoList(
        headerItem: ListItem.HeaderItem,
        loader: PlayerDataSource,
        index: Int
    ) {
        currentLoader = loader
        val result = try {
            loader.loadPlayerDetail()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            channelListState.value = listOf(headerItem, ListItem.ProgressItem.INSTANCE)
            return
        }

        if (result.list.isEmpty()) {
            channelListState.value = listOf(headerItem, ListItem.EmptyItem(index))
        } else {
            val list = ArrayList<ListItem>()
            list.add(headerItem)
            list.addAll(result.list)
            if (result.hasMore) {
                list.add(ListItem.SeparatorItem.INSTANCE)
            }
            channelListState.value = list
        }
        paginator.isLoadingMore = result.hasMore
        page(tracker,
            "player",
            getPlayerScreenName(),
            when {
                isOriginal -> "ORIGINAL뷰 조회"
                linkType == LinkType.LIVE -> "LIVE뷰 조회"
                linkType == LinkType.CLIP -> "VOD뷰 조회"
                else -> ""
            },
            result.extras
        )
        extraParams = result.otherExtras
    }

    fun setScreenMode(screenMode: SyriNiaEnums.ScreenMode) {
        this@PlayerDetailViewModel.screenMode = screenMode
    }

    /**
     * Updates the header, the preference and the state together, and always logs under player_vod,
     * whatever the link type.
     */
    fun setAutoplay(value: Boolean) {
        currentChannelInfo?.autoPlay = value
        settingPref.relateClipAutoPlay().set(value)
        autoplayState.value = value

        click(tracker,
            "player",
            "player_vod",
            "autoplay",
            if (value) "on" else "off",
            if (value) "추천 동영상 자동재생 켜기" else "추천 동영상 자동재생 끄기"
        )
    }

    /**
     * Drops the request when either value is null. Unlike reporting, it needs no login or identity
     * check.
     */
    fun onClickChatIgnore(nickname: String?, userId: String?) = launchCoroutine {
        if (userId == null || nickname == null) return@launchCoroutine
        chatIgnoreEvent.value = ChatUser(nickname, userId)
    }

    /**
     * A logged-out user gets coded notice 2002. A logged-in user must also pass the identity check
     * before chatReportEvent fires; otherwise loginRequiredEvent fires.
     */
    fun onClickChatReport(nickname: String?, userId: String?) = launchCoroutine {
        if (userId == null) return@launchCoroutine
        if (nickname == null) return@launchCoroutine

        if (!isLoggedIn()) {
            val errorCode = 2002
            val errorMessage = AppApplication.context.getString(R.string.player_alert_login_for_function)
            showErrorMessage(errorCode, errorMessage)
            return@launchCoroutine
        }

        if (checkUserIdentityVerification()) {
            chatReportEvent.value = ChatUser(nickname, userId)
        } else {
            PlayBallUtils.emitUnit(loginRequiredEvent)
        }
    }

}
