package com.kakao.playball.ui.player.viewmodel.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.tts.TextToSpeech
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.tracking.CompositeTracker
import app.chat.listener.ChatEventListener
import app.chat.ui.ChatLiveListener
import app.data.search.ChatFavoriteConflictDao
import app.data.search.ChatHistoryDao
import app.data.search.ChatIgnoreDao
import app.data.AuthPrefs
import app.data.SettingPrefs
import app.log.CompositeLogSink
import app.player.viewmodel.chat.ChatErrorConsumer
import app.player.viewmodel.chat.ChatFavoriteSuggestionListener
import app.player.viewmodel.chat.ChatRoomType
import app.player.viewmodel.chat.CompletionAction
import app.player.viewmodel.chat.FavoriteConflictConsumer
import app.util.TickConsumer
import app.util.Ticker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import app.speech.TtsSpeaker
import com.google.gson.Gson
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.playball.R
import com.kakao.playball.data.room.ChatFavoriteConflict
import com.kakao.playball.data.room.ChatHistory
import com.kakao.playball.data.room.ChatIgnore
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.chat.ChatMessageText
import com.kakao.playball.domain.model.chat.ChatPreviewData
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy
import com.kakao.playball.domain.model.chat.reaction.ReactionData
import com.kakao.playball.domain.model.chat.reward.RewardData
import app.ticker.TickerViewModel
import com.kakao.tv.player.common.SyriNiaEnums
import com.squareup.phrase.Phrase
import com.zenlenex.libdchat.model.info.AppInfo
import com.zenlenex.libdchat.model.info.ChatMessage
import com.zenlenex.libdchat.model.info.ChatUserInfo
import com.zenlenex.libdchat.model.livechat.LiveChat
import com.zenlenex.libdchat.model.livechat.LiveChatError
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import kotlin.concurrent.thread

/**
 * The live chat of the player: joins the live's chat group through LiveChat, keeps every event as a
 * ChatHistory row of the group (the chat list reads them back from ChatHistoryDao), sends the
 * viewer's messages, and reports the room's state, type and alerts to the player's views.
 *
 * chattingState: 1 closed, 2 joining, 3 joined, 4 failed (the list shows its retry view).
 */
class ChatViewModel(
    private val context: Context,
    @JvmField val settingPref: SettingPrefs,
    private val authPref: AuthPrefs,
    private val tracker: CompositeTracker,
    private val crashReporter: CompositeLogSink,
    private val chatHistoryDao: ChatHistoryDao,
    private val chatIgnoreDao: ChatIgnoreDao,
    @JvmField val favoriteConflictDao: ChatFavoriteConflictDao
) : ViewModel(), ChatEventListener {

    /** The host of the chat input, which holds the emoticon picked for the next message. */
    interface Callback {
        fun getEmoticonViewParam(): EmoticonViewParam?
        fun clearEmoticon()
    }

    interface MessageSentListener {
        fun onMessageSent(message: String)
    }

    private val gson = Gson()

    @JvmField var liveChat: LiveChat? = null
    private var liveChatListener: ChatLiveListener? = null

    /** The chat group of the live being played; joinRoom joins it. */
    @JvmField var roomId: String? = null
    /** The password of the live's room (empty for an open room). */
    @JvmField var accessToken: String? = null
    /** The group that was last joined; its history rows are the chat list. */
    @JvmField var groupId: String? = null
    @JvmField var channelId: String? = null
    @JvmField var suggestFavoriteEnabled = false
    @JvmField var reportEnabled = false
    @JvmField val ignoredUuids: MutableSet<String> = HashSet()
    @JvmField var title: String = ""
    @JvmField var screenMode: SyriNiaEnums.ScreenMode? = null
    /** The live's ticker bar, which shows the rewards that are exposed for a while. */
    @JvmField var tickerViewModel: TickerViewModel? = null
    /** The broadcaster's speaker (the camera sets it): rewards of at least the cookie setting are read out. */
    @JvmField var textToSpeech: TtsSpeaker? = null

    /**
     * The subscribe suggestion: after SUGGEST_SECONDS in the room of a channel the viewer does not
     * follow (suggestFavoriteEnabled), one CHAT_TYPE_SUGGEST_FAVORITE row is added, once per channel
     * (a ChatFavoriteConflict row of the channel remembers it). suggestTicker counts the seconds;
     * chatEvent ends when they have run out.
     */
    @JvmField var suggestTicker: Ticker? = null
    @JvmField var chatEvent: Disposable = Disposables.empty()
    private var suggestLookup: Disposable? = null

    private var isNewChatRoom = false
    private var ignoreDisposable: Disposable? = null

    private val _chattingState = MutableLiveData<Int>()
    @JvmField val chattingState: LiveData<Int> = _chattingState
    private val _chatEnabled = MutableLiveData<Boolean>()
    @JvmField val chatEnabled: LiveData<Boolean> = _chatEnabled
    private val _roomType = MutableLiveData(ChatRoomType.NONE)
    @JvmField val roomType: LiveData<ChatRoomType> = _roomType
    private val _refreshEvent = MutableLiveData<Unit>()
    @JvmField val refreshEvent: LiveData<Unit> = _refreshEvent
    /** Short notices (shown as a toast). */
    private val _preview = MutableLiveData<String>()
    @JvmField val preview: LiveData<String> = _preview
    /** Notices that end the viewer's chat: a ban, another device, an update needed. */
    private val _closeEvent = MutableLiveData<String>()
    @JvmField val closeEvent: LiveData<String> = _closeEvent
    /** The latest line of the chat, for the live panel's collapsed preview (NORMAL, REACTION, REWARD, SYSTEM). */
    private val _chatPreview = MutableLiveData<ChatPreviewData>()
    @JvmField val chatPreview: LiveData<ChatPreviewData> = _chatPreview

    private fun setPreview(data: ChatPreviewData) {
        if (Looper.myLooper() == Looper.getMainLooper()) _chatPreview.value = data else _chatPreview.postValue(data)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setScreenMode(mode: SyriNiaEnums.ScreenMode?) {
        screenMode = mode
    }

    fun isConnected(): Boolean = liveChat?.isJoined == true

    fun isChatEnabled(): Boolean = _chatEnabled.value != false

    fun canSendMessage(): Boolean = isConnected() && isChatEnabled()

    fun canShowNewButton(): Boolean = _chattingState.value == 3

    /**
     * Joins the group with the room password in accessToken. Nothing happens while a join is
     * pending or done; switching to another group clears the stored history first.
     */
    fun joinRoom(groupId: String?) {
        if (groupId.isNullOrBlank()) {
            return
        }
        if (liveChat == null) {
            _roomType.value = ChatRoomType.NONE
            reportEnabled = false
            liveChatListener = ChatLiveListener(this)
            liveChat = LiveChat().apply {
                init(AppInfo().apply {
                    appVersion = "1.6.9.2"
                    appName = "SyriNiaLive"
                })
                addListener(liveChatListener)
            }
        }
        val state = _chattingState.value
        if (liveChat?.isJoined == true || state == 2 || state == 3) {
            return
        }
        if (this.groupId != groupId) {
            clearChat()
            ignoredUuids.clear()
            isNewChatRoom = true
        } else {
            isNewChatRoom = false
        }
        this.groupId = groupId
        roomId = groupId
        setChattingState(2)
        ignoreDisposable?.dispose()
        ignoreDisposable = chatIgnoreDao.findByGroupId(groupId)
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe({ ignores -> ignoredUuids.addAll(ignores.map { it.uuid }) }, { e -> crashReporter.recordException2(e) })
        liveChat?.join(groupId, authPref.accessToken().get(), accessToken.orEmpty())
    }

    /** The live's channel, whose suggestion the countdown makes (suggestFavoriteEnabled follows the live list's ChannelChangeHandler). */
    fun setChannel(id: String?) {
        if (id != channelId) {
            channelId = id
            if (_chattingState.value == 3) startSuggestTimer()
        }
    }

    /** Starts the countdown unless the channel's suggestion was made before. */
    private fun startSuggestTimer() {
        stopSuggestTimer()
        val channel = channelId ?: return
        val due = Consumer<Boolean> { if (it) startCountdown() }
        suggestLookup = favoriteConflictDao.findByGroupId(channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavoriteConflictConsumer(due), ChatErrorConsumer(due), CompletionAction(due))
    }

    private fun startCountdown() {
        val ticker = Ticker(ChatFavoriteSuggestionListener(this), SUGGEST_SECONDS, TimeUnit.SECONDS, false, true)
        chatEvent = Disposables.empty()
        // a tick a second, each timed on the main looper
        ticker.disposable = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).repeat().subscribe(TickConsumer(ticker))
        suggestTicker = ticker
    }

    /** One second in the room: at the end of the countdown chatEvent ends and the ticker stops. */
    fun onTimerTick() {
        val ticker = suggestTicker ?: return
        ticker.elapsed += ticker.step
        if (ticker.elapsed >= ticker.maxCount) {
            chatEvent.dispose()
            stopSuggestTimer()
        }
    }

    private fun stopSuggestTimer() {
        suggestLookup?.dispose()
        suggestTicker?.dispose()
        suggestTicker = null
    }

    /** Leaves the room; the next joinRoom builds a new LiveChat. */
    fun leaveRoom() {
        stopSuggestTimer()
        settingPref.hideChatReaction().save("")
        liveChat?.let {
            it.leave()
            it.removeListener(liveChatListener)
            it.finalizeLib()
        }
        liveChat = null
        liveChatListener = null
    }

    /** Leaves the room so that the next joinRoom (the player's start) connects again. */
    fun reconnect() {
        leaveRoom()
        setChattingState(1)
    }

    /** Deletes the stored history of every group. */
    fun clearChat() {
        chatHistoryDao.clear().subscribeOn(Schedulers.single()).subscribe()
    }

    /**
     * Sends the text (at most 100 characters) with the emoticon. When the server takes it, a
     * viewer's own message is added to the list and callback runs; a refused keyword adds a notice.
     */
    fun sendMessage(message: String, emoticon: EmoticonViewParam?, callback: Handler.Callback?) {
        if (message.length > 100) {
            _preview.value = context.getString(R.string.player_toast_chat_max_input)
            return
        }
        val chat = liveChat ?: return
        val data = ChatMessageData.builder()
            .uuid(chat.myUserInfo?.uuid)
            .nickName(chat.myUserInfo?.nickName)
            .chatMessageText(ChatMessageText.builder().msg(message).build())
            .build()
        emoticon?.let { data.setEmoticon(it) }
        when (chat.input(gson.toJson(data.chatMessageText), emoticon != null)) {
            "OK" -> {
                if (chat.myUserInfo?.userLevel == 0) {
                    setPreview(ChatPreviewData("NORMAL", chat.myUserInfo?.nickName, message, emoticon != null))
                    addChatItem("MY_MESSAGE_LEGACY", ChatMessageLegacy(data).toJsonSerialize())
                }
                callback?.handleMessage(Message.obtain())
            }
            "ProhibitKeyword" -> {
                addSystemMessage("SYSTEM", Phrase.from(context, R.string.chat_prohibit_keyword_message).format().toString())
                callback?.handleMessage(Message.obtain())
            }
            "NoChat" -> {
                _preview.value = context.getString(R.string.chat_no_chat_when_try_input_alert)
                callback?.handleMessage(Message.obtain())
            }
        }
    }

    /** Hides the user's messages in this group from now on, and keeps that. */
    fun blockUser(nickname: String?, uuid: String?) {
        val group = groupId
        if (uuid != null && group != null) {
            ignoredUuids.add(uuid)
            chatIgnoreDao.insert(ChatIgnore(0L, group, uuid, nickname)).subscribeOn(Schedulers.io()).subscribe()
        }
    }

    fun ignoreUser(nickname: String?, uuid: String?) = blockUser(nickname, uuid)

    fun reportUser(uuid: String?) {
        liveChat?.reportBadUser(uuid)
    }

    /**
     * Adds a row to the current group's history; nothing is kept while no group is joined. Rows are
     * written one after the other, so the list (in id order) keeps the order the events came in.
     */
    fun addChatItem(type: String, rawData: String) {
        val group = groupId ?: return
        chatHistoryDao.insert(ChatHistory(0L, group, type, System.currentTimeMillis(), rawData))
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    private fun addSystemMessage(type: String, message: String) {
        setPreview(ChatPreviewData("SYSTEM", null, message))
        addChatItem(type, ChatMessageLegacy(ChatMessageData.builder()
            .chatMessageText(ChatMessageText.builder().msg(message).build())
            .build()).toJsonSerialize())
    }

    private fun setChattingState(state: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) _chattingState.value = state else _chattingState.postValue(state)
    }

    private fun isAdminLevel(): Boolean = liveChat?.myUserInfo?.userLevel.let { it == 1 || it == 3 }

    override fun onCleared() {
        ignoreDisposable?.dispose()
        leaveRoom()
    }

    override fun onDisconnected() {
        setChattingState(1)
    }

    /** Joined: the room's type, whether the viewer may write and report, and the join notice of a new room. */
    override fun onModeChanged(relayRoom: Boolean, chatRoomDisabled: Boolean, reportCount: Int) {
        _roomType.value = if (relayRoom) ChatRoomType.RELAY else ChatRoomType.MAIN
        setChattingState(3)
        if (isNewChatRoom) {
            addChatItem("JOIN", ChatMessageLegacy(ChatMessageData.builder()
                .chatMessageText(ChatMessageText.builder()
                    .msg(context.getString(if (relayRoom) R.string.chat_join_relayroom_message else R.string.chat_join_message))
                    .build())
                .build()).toJsonSerialize())
        }
        val disabled = chatRoomDisabled && !isAdminLevel()
        _chatEnabled.value = !disabled
        reportEnabled = reportCount > 0
        if (disabled) {
            setPreview(ChatPreviewData("SYSTEM", null, context.getString(R.string.chat_room_disabled_message)))
            addChatItem("DISABLED", context.getString(R.string.chat_room_disabled_message))
        } else {
            startSuggestTimer()
        }
        _refreshEvent.value = Unit
    }

    override fun onChatRoomDisabled(disabled: Boolean) {
        val inputDisabled = disabled && !isAdminLevel()
        _chatEnabled.value = !inputDisabled
        val notice = context.getString(if (inputDisabled) R.string.chat_room_disabled_message else R.string.chat_room_enabled_message)
        setPreview(ChatPreviewData("SYSTEM", null, notice))
        addChatItem("DISABLED", notice)
    }

    /** A message of the room; one from an ignored user, or one that is not a message text, is dropped. */
    override fun onMessage(message: ChatMessage) {
        if (groupId.isNullOrEmpty() || ignoredUuids.contains(message.uuid)) {
            return
        }
        val text = try {
            gson.fromJson(message.message, ChatMessageText::class.java)
        } catch (e: Exception) {
            crashReporter.log2(e.toString() + " :: message = " + message.message)
            return
        }
        val me = liveChat?.myUserInfo ?: return
        val sender = message.chatUserInfo
        val type = if (me.uuid == message.uuid || (me.userLevel == 1 && sender?.userLevel == 1)) "MY_MESSAGE_LEGACY" else "MESSAGE_LEGACY"
        val data = ChatMessageData.builder()
            .uuid(message.uuid)
            .isAdmin(me.userLevel == 1 || me.userLevel == 2 || me.userLevel == 3)
            .nickName(message.nickName)
            .userLevel(sender?.userLevel ?: 0)
            .chatMessageText(text)
            .build()
        setPreview(ChatPreviewData("NORMAL", message.nickName, text.msg, text.emoticon != null))
        addChatItem(type, ChatMessageLegacy(data).toJsonSerialize())
    }

    /** Reactions and rewards, which the chat server sends as JSON with a type and its data. */
    override fun onNewMessage(message: String) {
        val json = try {
            JSONObject(message)
        } catch (e: Exception) {
            crashReporter.recordException2(e)
            return
        }
        val data = json.optJSONObject("data")?.toString() ?: return
        when (json.optString("type")) {
            "REACTION" -> {
                if (groupId.isNullOrEmpty()) {
                    return
                }
                if (settingPref.hideChatReaction().get() == groupId
                    && authPref.userName().get() != gson.fromJson(data, ReactionData::class.java)?.nickname) {
                    return
                }
                val reaction = gson.fromJson(data, ReactionData::class.java)
                setPreview(ChatPreviewData("REACTION", reaction?.nickname, number = reaction?.count?.toInt() ?: 0))
                addChatItem("REACTION", data)
            }
            "REWARD" -> {
                addChatItem("REWARD", data)
                val reward = gson.fromJson(data, RewardData::class.java)
                setPreview(ChatPreviewData("REWARD", reward?.nickname, number = reward?.reward?.toIntOrNull() ?: 0))
                textToSpeech?.let { speaker -> thread { speakReward(speaker, reward) } }
                if ((reward?.chatData?.setupData?.exposureSecond ?: 0) > 0) {
                    tickerViewModel?.addItem(reward)
                }
            }
        }
    }

    /** The sender and amount, then the first 30 characters of the message, then a 2 s pause. */
    private fun speakReward(speaker: TtsSpeaker, reward: RewardData?) {
        val amount = reward?.reward?.toIntOrNull() ?: 0
        if (amount < settingPref.cookie().get()) {
            return
        }
        speaker.speak(Phrase.from(context, R.string.broadcast_donation_tts_message)
            .put("pd_name", reward?.nickname ?: "")
            .put("donation", amount)
            .put("custom_first", settingPref.customFirst().get())
            .put("custom_second", settingPref.customSecond().get())
            .format().toString())
        val msg = reward?.msg ?: ""
        speaker.speak(msg.take(30) + if (msg.length > 30) context.getString(R.string.broadcast_donation_tts_abbreviation) else "")
        if (speaker.ready) {
            speaker.tts?.playSilentUtterance(2000L, TextToSpeech.QUEUE_ADD, null)
        }
    }

    override fun onUserPairChanged(admin: ChatUserInfo?, target: ChatUserInfo?) {
        val me = liveChat?.myUserInfo
        _closeEvent.value = when {
            me == null || admin == null || target == null -> context.getString(R.string.chat_alert_banned_no_nickname)
            me.uuid == admin.uuid && me.uuid == target.uuid -> context.getString(R.string.chat_alert_play_another_device)
            me.uuid == target.uuid -> Phrase.from(context, R.string.chat_alert_banned).put("name", target.nickName).format().toString()
            else -> return
        }
    }

    override fun onUserStateChanged(reporter: ChatUserInfo, target: ChatUserInfo, count: Int, maxCount: Int) {
        val myName = liveChat?.myUserInfo?.nickName
        if (myName != null && (myName == reporter.nickName || myName == target.nickName)) {
            addSystemMessage("REPORTED", Phrase.from(context, R.string.chat_report_message)
                .put("target", target.nickName).put("count", count).put("max_count", maxCount).format().toString())
        }
    }

    override fun onPermissionChanged(user: ChatUserInfo, prevLevel: Int, from: String?) {
        val message = when {
            user.userLevel == 0 && prevLevel == 5 -> R.string.chat_no_chat_cancel_alert
            user.userLevel == 0 && prevLevel == 3 -> R.string.chat_perm_admin_cancel_alert
            user.userLevel == 3 -> R.string.chat_perm_admin_alert
            user.userLevel == 5 && from == LiveChat.PERMISSION_FROM_PD -> R.string.chat_no_chat_alert_by_pd
            user.userLevel == 5 && from == LiveChat.PERMISSION_FROM_REPORT -> R.string.chat_no_chat_alert_by_report
            else -> return
        }
        addSystemMessage("PERMISSION_CHANGED", Phrase.from(context, message).put("name", user.nickName).format().toString())
        if (isAdminLevel()) {
            _chatEnabled.value = true
        }
    }

    override fun onReward(user: ChatUserInfo?, amount: Int, message: String?) {
    }

    /** Errors the viewer should see become notices; a failed join shows the retry view. */
    override fun onError(error: LiveChatError) {
        fun text(default: Int) = if (error.internalErrorMsg.isNullOrEmpty()) context.getString(default) else error.internalErrorMsg
        when (error.errorType) {
            "NoChat" -> _preview.value = text(R.string.chat_no_chat_when_try_input_alert)
            "NeedNameCheck" -> {
                _preview.value = context.getString(R.string.login_kakao_account_advice)
                setChattingState(4)
            }
            "NeedPassword" -> {
                groupId = null
                leaveRoom()
                setChattingState(1)
            }
            "Disconnected" -> setChattingState(4)
            "NeedUpdate" -> _closeEvent.value = text(R.string.player_alert_fail_to_open_need_update)
            "NotExistChatRoom", "JoinError", "NotExistChatGroup", "TimeOut" -> {
                _preview.value = text(R.string.player_alert_chat_error_default)
                setChattingState(4)
            }
            "NoEntrance" -> _closeEvent.value = text(R.string.chat_alert_banned_when_try)
            "AlreadyReported" -> _preview.value = text(R.string.chat_report_already_alert)
            "TooManyRequestReport" -> _preview.value = text(R.string.chat_message_too_many)
        }
    }

    private companion object {
        const val SUGGEST_SECONDS = 300
    }
}
