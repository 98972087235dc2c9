/*
 * Loads the player ranking for a live link and hands it to the view. When the view is created, it
 * reads the LIVE_LINK argument and asks the donation provider for the ranking. It then splits the
 * result into a header entry, the remaining rows and footer extras. All requests go into the
 * injected CompositeDisposable, which is cleared in onDestroyView so pending requests stop
 * delivering.
 */
package com.kakao.playball.ui.player.live.rank.player

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.tracking.Tracker

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class PlayerRankFragmentPresenterImpl(
        val fragment: Fragment?,
        val donation: DonationProvider,
        val subscription: CompositeDisposable,
        val scheduler: Scheduler,
        val tracker: Tracker
) : PlayerRankFragmentPresenter() {

    override fun onCreateView() {
        loadFirst()
    }

    override fun onDestroyView() {
        subscription.clear()
    }

    override fun loadFirst() {
        view?.showLoading()

        // If there is no fragment or no LIVE_LINK argument, nothing is requested and the loading
        // indicator is just hidden.
        val liveLink = fragment?.arguments?.getParcelable<LiveLink>("LIVE_LINK")

        if (liveLink != null) {
            subscription.add(donation.getRankPlayer(liveLink.id,
                    Consumer { data ->
                        if (data.list?.isEmpty() == false) {
                            // The first entry is shown as the header, the rest as the list
                            val rankPlayer = data.list?.removeAt(0)
                            // removeAt changes the returned list, so setRankData gets only the
                            // entries after the header: a three-entry list becomes one header and
                            // two rows.
                            view?.setRankHeader(rankPlayer)
                            view?.setRankData(data.list)
                            view?.setRankFooter(data.extra)
                        }
                        // This runs even for a null or empty list, so the view refreshes and
                        // loading ends without a header, rows or footer being set.
                        view?.notifyDataSetChanged()
                        view?.hideLoading()
                    },
                    Consumer { e ->
                        Timber.e("rank player error -> " + e.message)
                        view?.showErrorLayout()
                        view?.hideLoading()
                    }))
        } else {
            view?.hideLoading()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onCreate() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onPause() {

    }

}
