/*
 * Drives the clip detail panel under the player. It loads clips related to the current clip, keeps
 * that clip in step with the parent fragment's PlayerStateViewModel, and handles channel subscribe
 * and plus-friend actions. Building it needs an attached fragment with a parent, and onCreateView
 * needs a CLIP_LINK argument. Related results go to the view and to the shared
 * RelateClipListViewModel, and the next clip is stored in SettingPref for auto replay. The bus
 * registration spans onCreate to onDestroy, and requests share the injected CompositeDisposable.
 */
package com.kakao.playball.ui.player.vod

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.common.collect.Lists
import com.kakao.playball.gson.PlayballGson
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.ClipLinkProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.utils.ChannelSubscribeUtils
import com.kakao.playball.utils.PlusFriendUtils
import com.kakao.playball.viewmodel.RelateClipListViewModel
import com.kakao.playball.viewmodel.factory.SettingPrefFactory
import com.kakao.playball.viewmodel.player.PlayerStateViewModel
import com.squareup.otto.Bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class PlayerClipDetailFragmentPresenterImpl(
        private val fragment: Fragment,
        private val subscription: CompositeDisposable,
        private val clipLinkProvider: ClipLinkProvider,
        private val userProvider: UserProvider,
        private val bus: Bus,
        private val authPref: AuthPref,
        private val settingPref: SettingPref,
        private val tracker: Tracker
) : PlayerClipDetailFragmentPresenter() {

    /**
     * Scoped to the parent fragment, so other children of that parent get this same instance and
     * see the list set here.
     */
    private val relateClipListViewModel: RelateClipListViewModel =
            ViewModelProviders.of(fragment.parentFragment!!, SettingPrefFactory(settingPref))
                    .get(RelateClipListViewModel::class.java)

    /**
     * Also parent-scoped; it supplies the currently playing clip and shows login messages for
     * actions that need an account.
     */
    private var playerStateViewModel: PlayerStateViewModel

    private val context: Context

    override var clipLink: ClipLink? = null
    override val linkIdType: Int
        get() = 1

    init {
        playerStateViewModel =
                ViewModelProviders.of(fragment.parentFragment!!).get(PlayerStateViewModel::class.java)
        // The !! throws if the fragment has no context when the presenter is constructed.
        this.context = fragment.context!!

        val arguments = fragment.arguments
        if (arguments != null) {
            // clipLink stays null when the argument is missing, and onCreateView then fails at
            // clipLink!!.
            clipLink = arguments.getParcelable("CLIP_LINK")
        }
    }

    private val isLoggedIn: Boolean
        get() = authPref.isAuthorized

    override fun onCreateView() {

        loadRelatedClipLinks(clipLink!!.id)

        // The fragment is the lifecycle owner, so updates stop with its lifecycle. A newer clip
        // from the player replaces clipLink, so channel and the subscribe actions use it; null
        // emissions are ignored.
        playerStateViewModel.clipLinkLiveData.observe(fragment, Observer<ClipLink> { clipLink ->
            if (clipLink == null) {
                return@Observer
            }
            this@PlayerClipDetailFragmentPresenterImpl.clipLink = clipLink
            view?.refreshNotifyDataSetChanged()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onCreate() {
        bus.register(this)
    }

    override fun onStop() {

    }

    override fun onDestroy() {
        bus.unregister(this)
    }

    override fun onDestroyView() {

    }

    override fun onPause() {

    }

    /**
     * Reads through clipLink, so it follows the latest observed clip and throws if clipLink is
     * null.
     */
    override val channel: Channel?
        get() = clipLink!!.channel

    override fun loadRelatedClipLinks(clipLinkId: String) {
        view?.showLoadingIndicator(true)
        // Requests page 1 with 20 items; a result that arrives after the view has detached is
        // dropped.
        subscription.add(clipLinkProvider.getRelatedClipLinks(clipLinkId,
                1, 20, Consumer { paginated ->
            if (hasView()) {
                if (paginated != null) {
                    val list = Lists.newLinkedList(paginated.list)
                    if (!list.isEmpty()) {
                        // If the first related clip is the one being played, it is dropped:
                        // related [A, B, C] for clip A become [B, C], and B becomes the next
                        // auto-replay item.
                        if (list.first.id == clipLinkId) {
                            list.removeFirst()
                            Timber.w("is already playing item.")
                        }
                        // Remember the next related clip for auto replay
                        if (!list.isEmpty()) {
                            // Stored as ClipLink JSON using the API Gson setup. When the list ends
                            // up empty, nothing is written, so any previously stored value stays.
                            val nextClipLink = PlayballGson.forApi().toJson(list.first, ClipLink::class.java)
                            settingPref.vodAutoReplayNextItem().put(nextClipLink)
                        }
                    }

                    // An empty list is still published to the view model and the view.
                    relateClipListViewModel.setValue(list)
                    view?.setClipItems(list)
                }
                // A null page still hides the spinner and the error view, leaving the shown list
                // untouched.
                view?.showLoadingIndicator(false)
                view?.showErrorView(false)
            }
        }, Consumer {
            // On failure the list is left as it was and the error view is shown.
            view?.showLoadingIndicator(false)
            view?.showErrorView(true)
        }))
    }

    override fun addSubscribe() {
        if (!hasView())
            return

        // Anonymous users get a login message instead of a request. The subscribe call is handed
        // to ChannelSubscribeUtils with the shared bus and disposable.
        if (!isLoggedIn) {
            playerStateViewModel.showLoginMessage(1005)
            return
        }

        val channel = channel
        if (channel != null) {
            ChannelSubscribeUtils.addSubscribe(bus, subscription, channel, userProvider, tracker, null)
        }
    }

    override fun deleteSubscribe() {
        if (!hasView())
            return

        // Same guards as addSubscribe, in the same order: view attached, then logged in, then a
        // known channel.
        if (!isLoggedIn) {
            playerStateViewModel.showLoginMessage(1005)
            return
        }

        val channel = channel
        if (channel != null) {
            ChannelSubscribeUtils.deleteSubscribe(bus, subscription, channel, userProvider, tracker, null)
        }
    }

    override fun onAddPlusFriend() {
        if (!hasView())
            return

        if (!isLoggedIn) {
            // Plus-friend uses a different login message code from the subscribe actions.
            playerStateViewModel.showLoginMessage(1004)
            return
        }

        // Only a channel with a plus-friend profile proceeds. The Runnable shows the account
        // advice only if the view is still attached when PlusFriendUtils runs it.
        if (channel != null && channel!!.plusFriendProfile != null) {
            PlusFriendUtils.addPlusFriend(
                    context, bus, subscription, channel!!, userProvider, tracker, null,
                    object : Runnable {
                        override fun run() {
                            if (hasView()) view!!.showTalkAccountAdvice()
                        }
                    })
        }
    }

    override fun sendTrackerEvent(eventName: String, attr: Map<String, Any>?) {
        // A null map becomes an empty HashMap, so the tracker always gets the two-argument call.
        tracker.event(eventName, attr ?: HashMap())
    }

    override fun sendTrackingEvent(eventName: String, eventAttr: Map<String, Any>?) {
        // Unlike sendTrackerEvent, a null map selects the one-argument tracker overload.
        if (eventAttr == null) {
            tracker.event(eventName)
        } else {
            tracker.event(eventName, eventAttr)
        }
    }
}
