/*
 * Runs the chat part of a live player detail screen. It reads live state from view models scoped
 * to the parent fragment, joins or leaves a chat group through Chat, and reports results to the
 * attached view. onCreate registers on the Otto bus and initializes Chat before it observes the
 * live link. onStop leaves chat, and onDestroy unregisters, clears pending Rx work and tears Chat
 * down. Report actions pass a login check and then an account-enabled check, whose true result is
 * cached in AuthPref.
 */
package com.kakao.playball.ui.player.live

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.kakao.playball.event.ChatIgnoreEvent
import com.kakao.playball.event.ChatReportEvent
import com.kakao.playball.event.LivePlayerChattingEvent
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.chat.ChatPreviewData
import com.kakao.playball.domain.model.live.LiveAdditionalData
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.ui.player.live.chatting.module.Chat
import com.kakao.playball.ui.service.PopupPlayerService
import com.kakao.playball.ui.ticker.TickerViewModel
import com.kakao.playball.viewmodel.player.PlayerStateViewModel
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class PlayerLiveDetailFragmentPresenterImpl(private val fragment: Fragment,
                                            private val bus: Bus,
                                            private val chat: Chat,
                                            private val userProvider: UserProvider,
                                            private val authPref: AuthPref,
                                            private val subscription: CompositeDisposable) : PlayerLiveDetailFragmentPresenter() {
    /**
     * Both view models are scoped to the parent fragment, not this one, so any fragment under the
     * same parent gets the same instances. Construction throws NullPointerException when there is
     * no parent fragment.
     */
    private val playerStateViewModel: PlayerStateViewModel = ViewModelProviders.of(fragment.parentFragment ?: throw NullPointerException()).get(PlayerStateViewModel::class.java)
    private val tickerViewModel: TickerViewModel = ViewModelProviders.of(fragment.parentFragment ?: throw NullPointerException()).get(TickerViewModel::class.java)

    override fun onCreate() {
        bus.register(this)

        chat.initialize(playerStateViewModel, tickerViewModel)
        // Each non-null live link emission refreshes the chat list. Null values are skipped.
        playerStateViewModel.liveLinkLiveData.observe(fragment, Observer<LiveLink> {
            if (it != null) {
                view?.refreshChatList()
            }
        })
    }

    override fun onCreateView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Joins here only when the popup player service instance exists and a live link is already
        // known. Otherwise, in this class, joining happens only through a join event on the bus.
        if (PopupPlayerService.getInstance() != null && playerStateViewModel.liveLinkLiveData.value != null) {
            joinChatting()
        }
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        chat.leaveChatting()
        // After leaving, the shared preview is replaced with one built from "NONE".
        playerStateViewModel.chatPreviewData = ChatPreviewData("NONE")
    }

    override fun onDestroyView() {
    }

    override fun onDestroy() {
        bus.unregister(this)
        // clear() disposes pending account checks but keeps the container reusable, unlike
        // dispose().
        subscription.clear()
        chat.onDestroy()
    }

    override fun isChatReportEnable(): Boolean {
        return chat.isChatReportEnable()
    }

    override fun ignoreChatMessage(chatMessageData: ChatMessageData) {
        chat.ignoreChatMessage(chatMessageData)
    }

    override fun reportChatMessage(chatMessageData: ChatMessageData) {
        // The report runs only once the user is logged in and the account is enabled.
        checkLoggedIn(Runnable { chat.reportChatMessage(chatMessageData) })
    }

    override fun retryJoinChatting() {
        chat.retryJoinChatting()
    }

    override fun sendMessage(message: String, callback: Chat.SendMessageCallback?) {
    }

    override fun canShowFanRanking(): Boolean {
        // Reads the fragment arguments, not the view model. Falls back to false when the arguments
        // or the "LIVE_LINK" parcelable are missing.
        return (fragment.arguments?.getParcelable<LiveLink>("LIVE_LINK")?.canShowFanRanking ?: false)
    }

    private fun checkEnableAccount(action: Runnable?) {
        // The result is kept in subscription so onDestroy can cancel a check still in flight.
        subscription.add(userProvider.getEnableAccount(Consumer({ enableAccount ->
            if (enableAccount == true) {
                // Caches the enabled state, so later checkLoggedIn calls skip this request.
                authPref.enableAccount().put(true)
                action?.run()
            } else {
                // Any result other than true, and any error, shows the account advice, and the
                // action is dropped.
                view?.showTalkAccountAdvice()
            }
        }), Consumer({ t ->
            Timber.e(t)
            view?.showTalkAccountAdvice()
        })))
    }

    /**
     * For example, logged in with the cached flag true runs the action at once. Logged in with the
     * flag false defers to the server check. Not logged in shows login message 2002 and drops the
     * action.
     */
    private fun checkLoggedIn(action: Runnable) {
        if (isLoggedIn()) {
            val isTalkEnabled = authPref.enableAccount().get()
            if (isTalkEnabled) {
                action.run()
            } else {
                checkEnableAccount(action)
            }
        } else {
            playerStateViewModel.showLoginMessage(2002)
        }
    }

    override fun getPlayerStateViewModel(): PlayerStateViewModel {
        return playerStateViewModel
    }

    override fun isLoggedIn(): Boolean {
        return authPref.isAuthorized()
    }

    override fun isIgnoreUUID(uuid: String): Boolean {
        return chat.isIgnoreUUID(uuid)
    }

    @Subscribe
    fun onReportChatMessage(chatreportEvent: ChatReportEvent) {
        if (!isLoggedIn()) {
            playerStateViewModel.showLoginMessage(1003)
        } else {
            checkEnableAccount(Runnable {
                view?.showChatReportAlert(chatreportEvent.chatMessageData)
            })
        }
    }

    @Subscribe
    fun onChatIgnoreEvent(chatIgnoreEvent: ChatIgnoreEvent) {
        view?.showChatIgnoreAlert(chatIgnoreEvent.chatMessageData)
    }

    @Subscribe
    fun onLivePlayerChattingEvent(livePlayerChattingEvent: LivePlayerChattingEvent) {
        // 1: join, 2: leave
        when (livePlayerChattingEvent.chattingEventType) {
            // Any other event type is ignored.
            1 -> {
                joinChatting()
            }
            2 -> {
                chat.leaveChatting()
            }
        }
    }

    private fun joinChatting() {
        // A finished live never joins, even when a group id is present.
        if (playerStateViewModel.liveLinkLiveData.value?.live?.status == LiveStatus.FINISHED) {
            return
        }

        val chattingGroupId: String?
        val liveLink = playerStateViewModel.liveLinkLiveData.value
        val live = liveLink?.live
        // A missing link, live or additional data leaves the id null. A null id skips the join
        // with no message to the user.
        if (liveLink == null || live?.liveAdditionalData == null) {
            chattingGroupId = null
        } else {
            val liveAdditionalData: LiveAdditionalData = live.liveAdditionalData ?: throw NullPointerException()
            chattingGroupId = liveAdditionalData.chattingGroupId
        }
        if (chattingGroupId != null) {
            // The password comes from the shared view model, not from the live link.
            chat.joinChatting(chattingGroupId, playerStateViewModel.getChattingPassword())
        }
    }
}
