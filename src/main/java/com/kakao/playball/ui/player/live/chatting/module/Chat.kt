/*
 * Wraps a LiveChat session for the player screen: it joins and leaves a chat group, sends the
 * user's messages, and turns LiveChat callbacks into preview data on PlayerStateViewModel, bus
 * alerts, local history rows and donation speech. Call initialize first, since nearly every path
 * goes through the nullable playerStateViewModel. joinChatting builds the LiveChat lazily and
 * registers a SyriNiaChatEventDelegator that routes events back to the listener overrides here.
 * chattingGroupId is the shared key: history, ignore and favorite-suggestion rows are written
 * under it, and several callbacks do nothing while it is null. All Room DAO work is subscribed on
 * the io scheduler without waiting for the result.
 */
package com.kakao.playball.ui.player.live.chatting.module

import android.content.Context
import com.zenlenex.libdchat.model.info.AppInfo
import com.zenlenex.libdchat.model.info.ChatMessage
import com.zenlenex.libdchat.model.info.ChatRoomInfo
import com.zenlenex.libdchat.model.info.ChatUserInfo
import com.zenlenex.libdchat.model.livechat.LiveChat
import com.zenlenex.libdchat.model.livechat.LiveChatError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.emoticon.model.EmoticonViewParam
import com.kakao.playball.R
import com.kakao.playball.event.PlayerMessageEvent
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.chat.ChatMessageResponseBody
import com.kakao.playball.domain.model.chat.ChatMessageText
import com.kakao.playball.domain.model.chat.ChatPreviewData
import com.kakao.playball.domain.model.chat.message.ChatMessageLegacy
import com.kakao.playball.domain.model.chat.reaction.ReactionData
import com.kakao.playball.domain.model.chat.reward.RewardData
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.reporter.CrashReporter
import com.kakao.playball.data.room.ChatFavoriteConflict
import app.data.search.ChatFavoriteConflictDao
import com.kakao.playball.data.room.ChatHistory
import app.data.search.ChatHistoryDao
import com.kakao.playball.data.room.ChatIgnore
import app.data.search.ChatIgnoreDao
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl
import com.kakao.playball.ui.chat.SyriNiaChatEventDelegator
import com.kakao.playball.ui.chat.listener.SyriNiaChatListener
import app.ticker.TickerViewModel
import com.kakao.playball.utils.Timer
import com.kakao.playball.utils.TrackingUtil
import com.kakao.playball.viewmodel.player.PlayerStateViewModel
import com.squareup.otto.Bus
import com.squareup.phrase.Phrase
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * Takes its collaborators through the constructor, but does nothing until initialize is called and
 * joinChatting creates the session.
 */
class Chat(
        private val context: Context,
        private val bus: Bus,
        private val settingPref: SettingPref,
        private val authPref: AuthPref,
        private val tracker: Tracker,
        private val crashReporter: CrashReporter,
        private val chatHistoryDao: ChatHistoryDao,
        private val chatIgnoreDao: ChatIgnoreDao,
        private val chatFavoriteConflictDao: ChatFavoriteConflictDao
) : SyriNiaChatListener {

    /**
     * Set by initialize; while it is null, chat state, preview data and the ignore set are not
     * updated.
     */
    private var playerStateViewModel: PlayerStateViewModel? = null
    private val gson: Gson = Gson()
    /**
     * The group being chatted in; insertNewChat and the favorite-suggestion lookups skip their
     * work while it is null, and joinChatting compares against it to decide whether the room is
     * new.
     */
    private var chattingGroupId: String? = null

    /**
     * Result of sendChatMessage: onFail is only used for the over-length check, and onSuccess for
     * every code that returns true.
     */
    interface SendMessageCallback {
        fun onSuccess()
        fun onFail(message: String)
    }

    /**
     * Created in initChatting and reset to null by leaveChatting, so a join after a leave builds a
     * fresh instance.
     */
    private var liveChat: LiveChat? = null
    private var liveChatListener: SyriNiaChatEventDelegator? = null

    private var channelSubscribeSuggestTimer: Timer? = null

    /**
     * Set by joinChatting and read by onJoined, which writes the JOIN history row only when the
     * group differs from the last one.
     */
    private var isNewChatRoom = false

    /**
     * The password from the last join, kept so retryJoinChatting can rejoin with it.
     */
    private var prePassword: String? = null

    private var textToSpeech: TextToSpeechImpl? = null

    private var tickerViewModel: TickerViewModel? = null

    /**
     * Held so a repeated favorite lookup disposes the earlier query before starting a new one.
     */
    private var chatFavoriteConflictDisposable: Disposable? = null

    /**
     * Held so a repeated join disposes the earlier ignore-list query before starting a new one.
     */
    private var chatIgnoreDisposable: Disposable? = null

    fun initialize(playerStateViewModel: PlayerStateViewModel, tickerViewModel: TickerViewModel?) {
        this.playerStateViewModel = playerStateViewModel
        this.tickerViewModel = tickerViewModel
    }

    /**
     * Builds a new LiveChat with app info and the delegating listener, and resets reportability
     * and room type until onJoined reports them.
     */
    private fun initChatting() {
        val appInfo = AppInfo().apply {
            appVersion = "1.6.9.2"
            appName = "SyriNiaLive"
        }
        playerStateViewModel?.chatReportable = false
        playerStateViewModel?.chatRoomType = CHAT_ROOM_TYPE_UNKNOWN
        liveChatListener = SyriNiaChatEventDelegator(this)
        liveChat = LiveChat().apply {
            init(appInfo)
            addListener(liveChatListener)
        }
    }

    /**
     * Clears every stored history row in the background without waiting for completion.
     */
    private fun clearChatting() {
        chatHistoryDao.clear().subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Returns the LiveChat result code, or null when there is no session; sendChatMessage matches
     * this code against known strings.
     */
    private fun inputChat(message: String, containEmoticon: Boolean): String? {
        return liveChat?.input(message, containEmoticon)
    }

    /**
     * Records the current time for this group; findChatForSuggestFavorite later finds this row and
     * does not start the suggestion timer again.
     */
    private fun insertChatForSuggestFavoriteConflict() {
        val targetGroupId = chattingGroupId
        if (targetGroupId != null) {
            chatFavoriteConflictDao.insert(ChatFavoriteConflict(targetGroupId, System.currentTimeMillis()))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    /**
     * Appends one history row of the given type with the current time, passing 0L as the id; when
     * no group is set, nothing is written.
     */
    private fun insertNewChat(type: String, rawData: String) {
        val targetGroupId = chattingGroupId
        if (targetGroupId != null) {
            chatHistoryDao.insert(ChatHistory(0L, targetGroupId, type, System.currentTimeMillis(), rawData))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    /**
     * Reports true to result when no row exists for the group (the query completes with no value)
     * or when the query fails, and false when a row is found. The callback runs on the io
     * scheduler, because no observeOn is applied.
     */
    private fun findChatForSuggestFavorite(result: Consumer<Boolean>) {
        val targetGroupId = chattingGroupId
        if (targetGroupId != null) {
            // Disposes the previous lookup so only the newest one can call back.
            if (chatFavoriteConflictDisposable != null) {
                chatFavoriteConflictDisposable?.dispose()
                chatFavoriteConflictDisposable = null
            }
            chatFavoriteConflictDisposable = chatFavoriteConflictDao.findByGroupId(targetGroupId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            Consumer {
                                result.accept(false)
                            },
                            Consumer<Throwable> { e ->
                                result.accept(true)
                                Timber.e(e)
                            },
                            Action {
                                result.accept(true)
                            }
                    )
        }
    }

    /**
     * Clears the group id before leaving, so later callbacks that check it stop working, and a
     * rejoin to the same group counts as a new room.
     */
    private fun onNeedPasswordRoom() {
        chattingGroupId = null
        leaveChatting()
        playerStateViewModel?.setChattingState(1)
    }

    /**
     * Sends the error type, URL and internal message to the tracker, replacing empty or null
     * values with empty strings.
     */
    private fun sendChatErrorEvent(error: LiveChatError) {
        val map = TrackingUtil.eventMap("채팅 에러 코드", if (!StringUtils.isEmpty(error.errorType)) error.errorType else "", "채팅 에러 API", if (!StringUtils.isEmpty(error.url)) error.url else "", "채팅 에러 상세", if (!StringUtils.isEmpty(error.internalErrorMsg)) error.internalErrorMsg else "")
        tracker.event("채팅 에러", map)
    }

    private fun sendChatForSuggestFavorite() {
        insertNewChat("CHAT_TYPE_SUGGEST_FAVORITE", "")
    }

    /**
     * Starts a 300-second timer. When it fires and the live link's channel is not subscribed, it
     * records the suggestion and adds a suggest-favorite row to history.
     */
    private fun startChannelSubscribeSuggestTimer() {
        channelSubscribeSuggestTimer = Timer(
                object : Timer.Listener {
                    override fun onTime(index: Long) {
                        // Releases the timer in the callback itself, so it fires only once.
                        cancelChannelSubscribeSuggestTimer()
                        playerStateViewModel?.let {
                            it.liveLinkLiveData.value?.let { liveLink ->
                                liveLink.channel?.let { channel ->
                                    if (!channel.isSubscribe) {
                                        insertChatForSuggestFavoriteConflict()
                                        sendChatForSuggestFavorite()
                                    }
                                }
                            }
                        }
                    }
                },
                300,
                TimeUnit.SECONDS,
                false,
                true
        )
        channelSubscribeSuggestTimer?.start()
    }

    /**
     * Safe to call when no timer exists; releases it and drops the reference.
     */
    private fun cancelChannelSubscribeSuggestTimer() {
        channelSubscribeSuggestTimer?.let {
            it.release()
            channelSubscribeSuggestTimer = null
        }
    }

    /**
     * Joins only when LiveChat is not already joined and the chatting state is neither 2 nor 3.
     * This stops repeat calls while a join is pending or done.
     */
    fun joinChatting(chattingGroupId: String, password: String) {
        if (liveChat == null) {
            initChatting()
        }
        if (liveChat?.isJoined != true
                && playerStateViewModel?.chattingState?.value != 2
                && playerStateViewModel?.chattingState?.value != 3
        ) {
            // A different group clears history and the ignore set and marks the room new;
            // rejoining the same group keeps both.
            if (this.chattingGroupId != chattingGroupId) {
                clearChatting()
                playerStateViewModel?.chatIgnorSets?.clear()
                isNewChatRoom = true
            } else {
                isNewChatRoom = false
            }
            this.chattingGroupId = chattingGroupId
            prePassword = password
            playerStateViewModel?.startChatting(chattingGroupId)
            // State 2 is set before the join request, so a second joinChatting call made before
            // onJoined is ignored.
            playerStateViewModel?.setChattingState(2)
            if (chatIgnoreDisposable != null) {
                chatIgnoreDisposable?.dispose()
                chatIgnoreDisposable = null
            }
            // Loads the ignored UUIDs for this group in the background and adds them to the view
            // model's set; onMessage drops messages from those UUIDs.
            chatIgnoreDisposable = chatIgnoreDao.findByGroupId(chattingGroupId)
                    .map { it!!.map { it.uuid } }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            Consumer { ignoreUUIDs ->
                                playerStateViewModel?.let { it.chatIgnorSets?.addAll(ignoreUUIDs) }
                            },
                            Consumer<Throwable> { e -> Timber.e(e) }
                    )

            liveChat?.join(chattingGroupId, authPref.authToken().get(), password)
            // Stops any suggestion countdown from an earlier join; onJoined may start a new one.
            cancelChannelSubscribeSuggestTimer()
        }
    }

    /**
     * Resets the hide-reaction preference, then leaves and detaches the listener. Nulling liveChat
     * makes the next joinChatting call initChatting again.
     */
    fun leaveChatting() {
        settingPref.hideChatReaction().put("")
        liveChat?.let {
            it.leave()
            it.removeListener(liveChatListener)
            liveChat = null
            liveChatListener = null
        }
    }

    /**
     * Leaves and joins again with the stored group and password; because the group is the same, no
     * history is cleared and no JOIN row is written. joinChatting's state guard still applies.
     */
    fun retryJoinChatting() {
        if (chattingGroupId != null) {
            leaveChatting()
            joinChatting(chattingGroupId.orEmpty(), prePassword.orEmpty())
        }
    }

    /**
     * Rejects messages over 100 characters through onFail and returns false. Otherwise the text is
     * sent as JSON, and the method returns true only for the codes OK, ProhibitKeyword and NoChat;
     * any other code, or no session, returns false with no callback.
     */
    fun sendChatMessage(message: String, emoticon: EmoticonViewParam?, callback: SendMessageCallback?): Boolean {
        var result = false
        if ((message.isNotEmpty()) && (message.length > 100)) {
            callback?.let {
                it.onFail(context.getString(R.string.player_toast_chat_max_input))
            }
        } else {
            liveChat?.let {
                // Builds the outgoing message with the local user's uuid and nickname, so it can
                // be stored as a "my_message" history row.
                val userInfo = ChatMessageData.builder()
                        .type("my_message")
                        .uuid(it.myUserInfo?.uuid)
                        .nickName(it.myUserInfo?.nickName)
                        .chatMessageText(ChatMessageText.builder()
                                .msg(message)
                                .build())
                        .build()

                emoticon?.let {
                    userInfo.setEmoticon(it)
                    KakaoEmoticon.pushLog(it)
                }

                // Only the ChatMessageText part, with the emoticon if one was set, is serialized
                // and sent.
                val chatMessageJson = gson.toJson(userInfo.chatMessageText)
                val code = inputChat(chatMessageJson, userInfo.emoticon != null)
                if (StringUtils.equals(code, "OK")) {
                    // 채팅 전송
                    tracker.event("채팅")

                    // 채팅 추가
                    if (it.myUserInfo?.userLevel == 0) {
                            // The local preview and history row are added only when the local
                            // user's level is 0; other levels rely on the server sending the
                            // message back.
                            playerStateViewModel?.setChatPreviewData(ChatPreviewData(
                                    MESSAGE_TYPE_NORMAL,
                                    it.myUserInfo?.nickName,
                                    message,
                                    emoticon != null
                            ))

                            // userInfo.type is always "my_message" here, so this branch stores
                            // MY_MESSAGE_LEGACY.
                            insertNewChat(if(StringUtils.equals(userInfo.type, "my_message")) "MY_MESSAGE_LEGACY" else "MESSAGE_LEGACY",
                                    ChatMessageLegacy(userInfo).toJsonSerialize())
                    }
                    result = true

                    callback?.let {
                        it.onSuccess()
                    }
                } else if (StringUtils.equals(code, "ProhibitKeyword")) {
                    // A blocked keyword still counts as handled: a system row with the prohibit
                    // notice is stored and the callback reports success.
                    insertNewChat(MESSAGE_TYPE_SYSTEM,
                            ChatMessageLegacy(ChatMessageData.builder()
                                    .type("system")
                                    .chatMessageText(ChatMessageText.builder()
                                            .msg(Phrase.from(context, R.string.chat_prohibit_keyword_message).format().toString())
                                            .build())
                                    .build())
                                    .toJsonSerialize())

                    result = true

                    callback?.let {
                        it.onSuccess()
                    }
                } else if (StringUtils.equals(code, "NoChat")) {
                    // When chat is blocked for this user, an alert event with code 63 is posted,
                    // and the send counts as handled.
                    bus.post(PlayerMessageEvent(63, context.getString(R.string.chat_no_chat_when_try_input_alert)))

                    result = true

                    callback?.let {
                        it.onSuccess()
                    }
                }
            }
        }
        return result
    }

    fun setupTextToSpeech(textToSpeech: TextToSpeechImpl) {
        this.textToSpeech = textToSpeech
    }

    /**
     * Saves the sender's uuid and nickname as ignored for the current group; this needs both a
     * uuid and a group id. The in-memory set is only refilled on the next join.
     */
    fun ignoreChatMessage(chatMessageData: ChatMessageData) {
        val targetUUID = chatMessageData.uuid
        val targetGroupId = chattingGroupId
        if (targetUUID != null && targetGroupId != null) {
            chatIgnoreDao.insert(ChatIgnore(0L, targetGroupId, targetUUID, chatMessageData.nickName))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    fun reportChatMessage(chatMessageData: ChatMessageData) {
        liveChat?.reportBadUser(chatMessageData.uuid)
    }

    fun isChatReportEnable(): Boolean {
        return playerStateViewModel?.chatReportable ?: false
    }

    /**
     * Reads the view model's ignore set directly and expects initialize to have been called.
     */
    fun isIgnoreUUID(uuid: String): Boolean {
        return playerStateViewModel?.chatIgnorSets!!.contains(uuid)
    }

    /**
     * Clears history, cancels the favorite lookup and timer, and drops the speech engine and group
     * id. It does not leave the LiveChat session; leaveChatting does that.
     */
    fun onDestroy() {
        clearChatting()
        chatFavoriteConflictDisposable?.dispose()
        cancelChannelSubscribeSuggestTimer()
        textToSpeech = null
        chattingGroupId = null
    }

    fun getRoomInfo(): ChatRoomInfo? {
        return liveChat?.chatRoomInfo
    }

    /*
        SyriNiaChatListener
     */
    override fun onChatClosed() {
        // Chat closing sets state 1 and stops the favorite-suggestion countdown.
        playerStateViewModel?.setChattingState(1)
        cancelChannelSubscribeSuggestTimer()
    }

    override fun onReward(sponsor: ChatUserInfo, cache: Int, msg: String) {

    }

    /**
     * Users at level 1 or 3 are not affected by a disabled room. For example, disabled=true at
     * level 3 gives permissionDisabled=false, so input stays on and the enabled message is shown
     * and stored.
     */
    override fun onChatRoomDisabled(disabled: Boolean) {
        val permissionDisabled = disabled && liveChat?.myUserInfo?.userLevel != 1 && liveChat?.myUserInfo?.userLevel != 3
        Timber.i("onChatRoomDisabled : disable : $permissionDisabled")
        playerStateViewModel?.setEnableChatInput(!permissionDisabled)
        val message = context.getString(if (permissionDisabled) R.string.chat_room_disabled_message else R.string.chat_room_enabled_message)
        playerStateViewModel?.setChatPreviewData(ChatPreviewData(MESSAGE_TYPE_SYSTEM, null, message))
        insertNewChat("DISABLED", message)
    }

    /**
     * Builds a system notice from the user's new level, previous level and source. Nothing is
     * shown when the case has no message, for example a move to level 0 from any level except 5 or
     * 3.
     */
    override fun onPermissionChanged(chatUserInfo: ChatUserInfo, prevLevel: Int, from: String) {
        var message: String? = ""
        if (chatUserInfo.userLevel == 0) {
            if (prevLevel == 5) {
                message = Phrase.from(context, R.string.chat_no_chat_cancel_alert).put("name", chatUserInfo.nickName).format().toString()
            } else if (prevLevel == 3) {
                message = Phrase.from(context, R.string.chat_perm_admin_cancel_alert).put("name", chatUserInfo.nickName).format().toString()
            }
        } else if (chatUserInfo.userLevel == 3) {
            message = Phrase.from(context, R.string.chat_perm_admin_alert).put("name", chatUserInfo.nickName).format().toString()
        } else if (chatUserInfo.userLevel == 5) {
            if (StringUtils.equals(from, "BY_PD")) {
                message = Phrase.from(context, R.string.chat_no_chat_alert_by_pd).put("name", chatUserInfo.nickName).format().toString()
            }
        }

        // Empty message means no case matched; when one did, the notice is shown and stored, and
        // input is turned back on if the local user is level 1 or 3.
        if (!StringUtils.isEmpty(message)) {
            playerStateViewModel?.setChatPreviewData(ChatPreviewData(MESSAGE_TYPE_SYSTEM, null, message.orEmpty()))
            insertNewChat("PERMISSION_CHANGED", ChatMessageLegacy(ChatMessageData.builder()
                    .type("system")
                    .chatMessageText(ChatMessageText.builder()
                            .msg(message)
                            .build())
                    .build()).toJsonSerialize())
            if (liveChat?.myUserInfo?.userLevel == 1 || liveChat?.myUserInfo?.userLevel == 3) {
                playerStateViewModel?.setEnableChatInput(true)
            }
        }

        // Runs separately from the block above: level 5 by BY_REPORT never sets a message there,
        // so this is the only notice for that case. BY_PD is handled above.
        if (chatUserInfo.userLevel == 5 && StringUtils.equals(from, "BY_REPORT")) {
            message = Phrase.from(context, R.string.chat_no_chat_alert_by_report).put("name", chatUserInfo.nickName).format().toString()
            playerStateViewModel?.setChatPreviewData(ChatPreviewData(MESSAGE_TYPE_SYSTEM, null, message.orEmpty()))
            insertNewChat("PERMISSION_CHANGED", ChatMessageLegacy(ChatMessageData.builder()
                    .type("system")
                    .chatMessageText(ChatMessageText.builder()
                            .msg(message)
                            .build())
                    .build()).toJsonSerialize())
        }
    }

    /**
     * Shows the report count only when the local user is the reporter or the target; the match is
     * by nickname, not uuid.
     */
    override fun onReported(reporter: ChatUserInfo, target: ChatUserInfo, count: Int, maxCount: Int) {
        if (StringUtils.equals(liveChat?.myUserInfo?.nickName, reporter.nickName) || StringUtils.equals(liveChat?.myUserInfo?.nickName, target.nickName)) {
            val message = Phrase.from(context, R.string.chat_report_message)
                    .put("target", target.nickName)
                    .put("count", count)
                    .put("max_count", maxCount)
                    .format().toString()

            playerStateViewModel?.setChatPreviewData(ChatPreviewData(MESSAGE_TYPE_SYSTEM, null, message.orEmpty()))
            insertNewChat("REPORTED", ChatMessageLegacy(ChatMessageData.builder()
                    .type("system")
                    .chatMessageText(ChatMessageText.builder()
                            .msg(message)
                            .build())
                    .build()).toJsonSerialize())
        }
    }

    /**
     * Records the room type and state 3. The JOIN row is written only for a new group, so a rejoin
     * of the same group adds no second JOIN row.
     */
    override fun onJoined(isRelayRoom: Boolean, chatRoomDisabled: Boolean, reportCount: Int) {
        Timber.i("onJoined : isReplayRoom : $isRelayRoom ||| chatRoomDisabled : $chatRoomDisabled ||| reportCount : $reportCount")
        playerStateViewModel?.chatRoomType = if (isRelayRoom) CHAT_ROOM_TYPE_RELAY else CHAT_ROOM_TYPE_MAIN
        playerStateViewModel?.setChattingState(3)
        if (isNewChatRoom) {
            insertNewChat(
                    "JOIN",
                    ChatMessageLegacy(ChatMessageData.builder()
                            .type("join")
                            .chatMessageText(ChatMessageText.builder()
                                    .msg(context.resources.getString(if (isRelayRoom) R.string.chat_join_relayroom_message else R.string.chat_join_message))
                                    .build())
                            .build())
                            .toJsonSerialize())
        }

        // Same exemption rule as onChatRoomDisabled. Reporting is allowed only when the room's
        // report count is positive.
        val permissionDisabled = chatRoomDisabled && liveChat?.myUserInfo?.userLevel != 1 && liveChat?.myUserInfo?.userLevel != 3
        playerStateViewModel?.setEnableChatInput(!permissionDisabled)
        playerStateViewModel?.chatReportable = reportCount > 0
        if (permissionDisabled) {
            val message = context.getString(R.string.chat_room_disabled_message)
            playerStateViewModel?.setChatPreviewData(ChatPreviewData(MESSAGE_TYPE_SYSTEM, null, message))
            insertNewChat("DISABLED", message)
        } else {
            // On a usable room, looks for an earlier suggestion record for this group and starts
            // the 300-second countdown only when none is found.
            findChatForSuggestFavorite(Consumer { result ->
                if (result) {
                    startChannelSubscribeSuggestTimer()
                }
            })
        }
    }

    /**
     * Picks the kick alert: a missing user, or an unknown local user, gets the no-nickname alert;
     * the local user as both source and target gets the other-device alert; the local user as
     * target gets a named alert. Kicks of other users post nothing.
     */
    override fun onKicked(srcChatUser: ChatUserInfo?, targetChatUser: ChatUserInfo?) {
        liveChat?.myUserInfo?.let { myUserInfo ->
            if (targetChatUser == null || srcChatUser == null) {
                bus.post(PlayerMessageEvent(
                        62,
                        context.getString(R.string.chat_alert_banned_no_nickname)
                ))
            } else if (myUserInfo.uuid == srcChatUser.uuid
                    && myUserInfo.uuid == targetChatUser.uuid) {
                bus.post(PlayerMessageEvent(
                        62,
                        context.getString(R.string.chat_alert_play_another_device)
                ))
            } else if (myUserInfo.uuid == targetChatUser.uuid) {
                val message = Phrase.from(context, R.string.chat_alert_banned)
                        .put("name", targetChatUser.nickName)
                        .format().toString()
                bus.post(PlayerMessageEvent(62, message))
            }
        } ?: run {
            bus.post(PlayerMessageEvent(
                    62,
                    context.getString(R.string.chat_alert_banned_no_nickname)
            ))
        }
    }

    /**
     * Handles raw JSON messages by their type field; types other than reaction and reward are
     * ignored.
     */
    override fun onNewMessage(message: String) {
        Timber.i("onNewMessage : $message")

        val jsonObject = JSONObject(message)

        when (jsonObject.optString("type")) {
            MESSAGE_TYPE_REACTION -> {
                // Reactions are dropped when no group is set, so nothing is previewed or stored
                // after leaving through onNeedPasswordRoom.
                if (StringUtils.isEmpty(chattingGroupId)) {
                    return
                }

                val reactionResponseBody = gson.fromChatMessageParse<ChatMessageResponseBody<ReactionData>>(message)

                // When the hide-reaction preference holds the current group id, only the local
                // user's own reactions get through, matched by user name against the reaction
                // nickname.
                if (StringUtils.equals(settingPref.hideChatReaction().get(), chattingGroupId)) {
                    val myName = authPref.userName().get()
                    if (!StringUtils.equals(myName, reactionResponseBody.data?.nickname)) {
                        Timber.d("hide reaction viewholder...")
                        return
                    }
                }

                playerStateViewModel?.setChatPreviewData(ChatPreviewData(
                        MESSAGE_TYPE_REACTION,
                        reactionResponseBody.data?.nickname,
                        number = reactionResponseBody.data?.count?.toInt() ?: 0
                ))

                // Stores only the data object of the message, not the full envelope.
                insertNewChat(MESSAGE_TYPE_REACTION, jsonObject.optJSONObject("data").toString())
            }
            MESSAGE_TYPE_REWARD -> {
                // The reward is read twice: through the typed response body for the preview
                // number, and from the raw data object for speech, ticker and history.
                val rewardResponseBody = gson.fromChatMessageParse<ChatMessageResponseBody<RewardData>>(message)

                val reward: Int = rewardResponseBody.data?.reward?.toInt() ?: 0
                val rawData = jsonObject.optJSONObject("data").toString()
                val rewardData = gson.fromJson(rawData, RewardData::class.java)

                if (textToSpeech != null) {
                    // Speech runs on a new thread and only for rewards at or above the cookie
                    // setting. A non-numeric reward counts as 0.
                    thread {
                        val reward = rewardData?.reward?.toIntOrNull() ?: 0
                        if (reward >= settingPref.cookie().get()) {
                            val donationTTSMessage = Phrase.from(context, R.string.broadcast_donation_tts_message)
                                    .put("pd_name", rewardData?.nickname ?: "")
                                    .put("donation", reward)
                                    .put("custom_first", settingPref.customFirst().get())
                                    .put("custom_second", settingPref.customSecond().get())
                                    .format().toString()

                            textToSpeech?.speakAdd(donationTTSMessage)

                            val donationTTSMessageMsg = rewardData?.msg ?: ""
                            // The spoken message is capped at 30 characters: a 45-character
                            // message speaks the first 30 plus the abbreviation string, and a
                            // 12-character message is spoken whole.
                            val donationTTSSubStr = if (donationTTSMessageMsg.length > 30) 30 else donationTTSMessageMsg.length

                            textToSpeech?.speakAdd(donationTTSMessageMsg.substring(0, donationTTSSubStr) + (if (donationTTSMessageMsg.length > 30) context.getString(R.string.broadcast_donation_tts_abbreviation) else ""))

                            // Adds a 2000 ms pause after each spoken donation.
                            textToSpeech?.delayAdd(2000L)
                        }
                    }
                }

                playerStateViewModel?.setChatPreviewData(ChatPreviewData(
                        MESSAGE_TYPE_REWARD,
                        rewardResponseBody.data?.nickname,
                        number = reward
                ))

                insertNewChat(MESSAGE_TYPE_REWARD, rawData)

                // The reward goes to the ticker only when its exposure time is positive.
                val exposureSecond = rewardData.chatData?.setupData?.exposureSecond ?: 0
                if (exposureSecond > 0) {
                    tickerViewModel?.addItem(rewardData)
                }
            }
        }
    }

    /**
     * Drops messages when no group is set or the sender is ignored. It parses the JSON text,
     * updates the preview, then stores a history row classed as mine or other.
     */
    override fun onMessage(chatMessage: ChatMessage) {
        Timber.i("onMessage : %s", chatMessage.message)

        if (StringUtils.isEmpty(chattingGroupId)) {
            return
        }

        // Expects the view model and its ignore set to exist.
        playerStateViewModel?.chatIgnorSets!!.let {
            if (!it.isEmpty() && it.contains(chatMessage.uuid)) {
                return
            }
        }

        // Messages whose JSON cannot be parsed are logged to the crash reporter and skipped, so
        // neither preview nor history is updated.
        val chatMessageText: ChatMessageText? = try {
            gson.fromJson(chatMessage.message, ChatMessageText::class.java)
        } catch (e: Exception) {
            crashReporter.log(e.toString() + " :: message = " + chatMessage.message)
            Timber.e(e)
            return
        }

        playerStateViewModel?.let {
            val chatMessageData = ChatPreviewData(
                    MESSAGE_TYPE_NORMAL, chatMessage.nickName,
                    chatMessageText?.msg ?: "", chatMessageText?.emoticon != null
            )
            it.setChatPreviewData(chatMessageData)
        }

        liveChat?.let {
            it.myUserInfo?.let {
                // it here is the local user, so isAdmin reflects the local user's level (1, 2 or
                // 3), not the sender's.
                val isMine = it.uuid == chatMessage.uuid
                val isAdmin = it.userLevel == 1 || it.userLevel == 3 || it.userLevel == 2
                val chatUserInfo = chatMessage.chatUserInfo
                // A message counts as "my_message" when it is the local user's own uuid, or when
                // both the local user and the sender are level 1.
                val type = if ((it.userLevel == 1 && chatUserInfo != null && chatUserInfo.userLevel == 1) ||
                        isMine)
                    "my_message"
                else
                    "other_message"

                val chatData = ChatMessageData.builder()
                        .type(type)
                        .uuid(chatMessage.uuid)
                        .isAdmin(isAdmin)
                        .nickName(chatMessage.nickName)
                        .userLevel(chatUserInfo?.userLevel ?: 0)
                        .chatMessageText(chatMessageText)
                        .build()
                insertNewChat(type, ChatMessageLegacy(chatData).toJsonSerialize())
            }
        }
    }

    /**
     * Turns each known error type into a bus alert, a chatting-state change and/or tracking. An
     * empty internal message falls back to a built-in string.
     */
    override fun onError(error: LiveChatError) {
        Timber.e("error code : ${error.rawErrorCode} ::: ${error.errorType}")
        when (error.errorType) {
            "NoChat" -> {
                bus.post(PlayerMessageEvent(63, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.chat_no_chat_when_try_input_alert) else error.internalErrorMsg))
            }
            "NeedNameCheck" -> {
                bus.post(PlayerMessageEvent(63, context.getString(R.string.login_kakao_account_advice)))
                playerStateViewModel?.setChattingState(4)
            }
            "NeedPassword" -> {
                // Password rooms drop the group and leave before the error is tracked.
                onNeedPasswordRoom()
                sendChatErrorEvent(error)
            }
            "Disconnected" -> {
                playerStateViewModel?.setChattingState(4)
            }
            "NeedUpdate" -> {
                bus.post(PlayerMessageEvent(62, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.player_alert_fail_to_open_need_update) else error.internalErrorMsg))
            }
            "NotExistChatRoom", "JoinError", "NotExistChatGroup", "TimeOut" -> {
                bus.post(PlayerMessageEvent(63, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.player_alert_chat_error_default) else error.internalErrorMsg))
                sendChatErrorEvent(error)
                playerStateViewModel?.setChattingState(4)
            }
            "NoEntrance" -> {
                bus.post(PlayerMessageEvent(62, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.chat_alert_banned_when_try) else error.internalErrorMsg))
            }
            "AlreadyReported" -> {
                bus.post(PlayerMessageEvent(64, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.chat_report_already_alert) else error.internalErrorMsg))
            }
            "TooManyRequestReport" -> {
                bus.post(PlayerMessageEvent(64, if (StringUtils.isEmpty(error.internalErrorMsg)) context.getString(R.string.chat_message_too_many) else error.internalErrorMsg))
            }
            else -> {
                // Unknown error types are tracked only, with no alert or state change.
                sendChatErrorEvent(error)
                return
            }
        }
    }

    /**
     * Reified so the TypeToken keeps the full generic type, such as
     * ChatMessageResponseBody<ReactionData>, for Gson.
     */
    private inline fun <reified T> Gson.fromChatMessageParse(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

    companion object {
        // Message-type keys. REACTION and REWARD are matched against the incoming type field and
        // also used as preview and history types.
        const val MESSAGE_TYPE_NONE = "NONE"
        const val MESSAGE_TYPE_NORMAL = "NORMAL"
        const val MESSAGE_TYPE_SYSTEM = "SYSTEM"
        const val MESSAGE_TYPE_REWARD = "REWARD"
        const val MESSAGE_TYPE_REACTION = "REACTION"

        // Room types stored on the view model: UNKNOWN until onJoined sets MAIN or RELAY.
        const val CHAT_ROOM_TYPE_UNKNOWN = 0
        const val CHAT_ROOM_TYPE_MAIN = 1
        const val CHAT_ROOM_TYPE_RELAY = 2
    }
}
