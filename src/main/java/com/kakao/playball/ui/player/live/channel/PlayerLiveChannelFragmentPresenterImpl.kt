/*
 * Drives the channel panel of a live player screen: it shows the current channel's clip links
 * newest-first and handles subscribing and adding the channel as a plus friend. Player state comes
 * from a view model owned by the grandparent fragment, so sibling player screens share it. The
 * live link is captured once at construction, but subscribe callbacks re-read and re-post the live
 * data value. onCreate/onDestroy pair the event bus registration, onCreateView loads the first
 * clip page, and the auto-load scroller fetches later pages. All Rx work is added to the injected
 * composite disposable.
 */
package com.kakao.playball.ui.player.live.channel

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.kakao.playball.R
import com.kakao.playball.base.scroller.LiveChannelDetailAutoLoadScroller
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate
import com.kakao.playball.common.sort.ClipLinkSortType
import com.kakao.playball.event.ChannelSubscribeChatSuggestClick
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.utils.ChannelSubscribeUtils
import com.kakao.playball.utils.PlusFriendUtils
import com.kakao.playball.viewmodel.player.PlayerStateViewModel
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.LinkedList

class PlayerLiveChannelFragmentPresenterImpl(
        private val fragment: Fragment,
        private val subscription: CompositeDisposable,
        private val channelProvider: ChannelProvider,
        private val userProvider: UserProvider,
        private val bus: Bus,
        private val authPref: AuthPref,
        private val tracker: Tracker
) : PlayerLiveChannelFragmentPresenter() {
    /**
     * Throws if the fragment is not attached when the presenter is built.
     */
    private val context: Context = fragment.context!!
    override lateinit var playerStateViewModel: PlayerStateViewModel
    private val liveLink: LiveLink?

    init {
        // Requires this fragment to be nested two levels deep, otherwise the `!!` throws.
        playerStateViewModel = ViewModelProviders.of(fragment.parentFragment!!.parentFragment!!).get(PlayerStateViewModel::class.java)
        // A one-time snapshot: later live data changes do not update this field, so getChannel and
        // loadClipLinksFirst keep using the constructor-time link.
        liveLink = playerStateViewModel.liveLinkLiveData.value
    }

    private val isLoggedIn: Boolean
        get() = authPref.isAuthorized

    override val linkIdType: Int
        get() {
            return 0
        }

    override fun getChannel(): Channel? = liveLink?.channel

    override fun addSubscribe() {
        if (!isLoggedIn) {
            // Guests get a login prompt instead of a request; this path passes 1005, while
            // onAddPlusFriend passes 1004.
            playerStateViewModel.showLoginMessage(1005)
            return
        }

        // `channel!!` throws when no live link or channel was captured. On success the latest live
        // link is flagged and posted back so observers refresh.
        ChannelSubscribeUtils.addSubscribe(bus, subscription, channel!!, userProvider, tracker, Consumer {
            val liveLink = playerStateViewModel.liveLinkLiveData.value
            liveLink?.channel?.isSubscribe = true
            playerStateViewModel.setLiveLink(liveLink)
        })
    }

    override fun deleteSubscribe() {
        if (!isLoggedIn) {
            playerStateViewModel.showLoginMessage(1005)
            return
        }

        // Mirrors addSubscribe, clearing the flag on success.
        ChannelSubscribeUtils.deleteSubscribe(bus, subscription, channel!!, userProvider, tracker, Runnable {
            val liveLink = playerStateViewModel.liveLinkLiveData.value
            liveLink?.channel?.isSubscribe = false
            playerStateViewModel.setLiveLink(liveLink)
        })
    }

    override fun getAutoLoadScroller(loadPredicate: LinearLayoutManagerLoadPredicate, scheduler: Scheduler): LiveChannelDetailAutoLoadScroller {
        // Loads pages after the first one, which loadClipLinksFirst fetches.
        return object : LiveChannelDetailAutoLoadScroller(loadPredicate, scheduler, subscription, 2) {
            override fun load(page: Int): Single<Paginated<ClipLink>> {
                view?.showLoadingIndicator(true)
                return channelProvider.getChannelClipLinks(channel!!.id, ClipLinkSortType.CreateTime, page)
            }

            override fun onSuccess(param: String?, totalPage: Int, currentPage: Int, items: List<ClipLink>?, totalCount: Long?) {
                // Appends to the list (unlike setClipItems on the first load); a null item list
                // throws.
                view?.addClipItems(LinkedList(items!!))
                view?.showLoadingIndicator(false)
                view?.showErrorView(false)
            }

            override fun onFailed(throwable: Throwable?) {
                view?.showLoadingIndicator(false)
                view?.showErrorView(true)
            }
        }
    }

    override fun getLiveDisplayTitle(): String {
            // View model title wins, then the snapshot's title, then "" — e.g. no posted title and
            // a link titled "A" gives "A".
            var liveDisplayTitle = playerStateViewModel.liveDisplayTitle.value
            if (liveDisplayTitle == null) {
                liveDisplayTitle = liveLink?.displayTitle
            }
            return liveDisplayTitle ?: ""
    }

    override fun loadClipLinksFirst() {
        // Without a captured live link nothing loads and no indicator or error is shown.
        if (liveLink != null) {
            view?.showLoadingIndicator(true)
            // Page 1 replaces any existing items via setClipItems.
            subscription.add(channelProvider.getChannelClipLinks(liveLink.channel!!.id, ClipLinkSortType.CreateTime, 1)
                    .subscribe(Consumer { pagedClipLinks ->
                        view?.setClipItems(LinkedList<ClipLink>(pagedClipLinks.list))
                        view?.showLoadingIndicator(false)
                        view?.showErrorView(false)
                    }, Consumer { throwable ->
                        view?.showLoadingIndicator(false)
                        view?.showErrorView(true)
                    }))
        }
    }

    override fun onAddPlusFriend() {
        if (!isLoggedIn) {
            playerStateViewModel.showLoginMessage(1004)
            return
        }
        // Silently does nothing when the channel has no plus-friend profile.
        if (channel == null || channel!!.plusFriendProfile == null) {
            return
        }
        PlusFriendUtils.addPlusFriend(context, bus, subscription, channel!!, userProvider, tracker, null,
                Runnable {
                    view?.showTalkAccountAdviceLive(R.string.login_kakao_account_advice)
                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {}

    override fun onCreate() {
        // Otto delivers @Subscribe events only while registered; onDestroy unregisters.
        bus.register(this)
    }

    override fun onCreateView() {
        loadClipLinksFirst()
    }

    override fun onDeleteSubscribe() {
        deleteSubscribe()
    }

    override fun onDestroy() {
        bus.unregister(this)
    }

    override fun onDestroyView() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun sendTrackingEvent(eventName: String, eventAttr: Map<String, Any>?) {
        // A null map sends a name-only event.
        if (eventAttr == null) {
            tracker.event(eventName)
        } else {
            tracker.event(eventName, eventAttr)
        }
    }

    @Subscribe
    fun onChannelSubscribeChatSuggestEvent(channelSubscribeChatSuggestClick: ChannelSubscribeChatSuggestClick) {
        // Uses the latest live data rather than the snapshot. A subscribed channel asks for
        // confirmation before unsubscribing; otherwise addSubscribe runs, which prompts guests to
        // log in.
        val channel = playerStateViewModel.liveLinkLiveData.value?.channel
        if (channel != null && channel!!.isSubscribe) {
            view?.showDeleteSubscribeConfirmDialog()
        } else {
            addSubscribe()
        }
    }
}
