/*
 * Loads the donation ranking for the live stream named in the fragment's arguments and pushes it
 * to the view. loadFirst runs from onCreateView and adds the request to the CompositeDisposable,
 * and onDestroyView clears that container so late results are disposed. On success, the extra's
 * canDonation flag decides whether the rank view shows. The first entry then becomes the header
 * and the rest form the list, while an error shows the error layout. Every path ends by hiding
 * loading.
 */
package com.kakao.playball.ui.player.live.rank.fan

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankDonation
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.tracking.Tracker

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class FanRankFragmentPresenterImpl(val fragment: Fragment?,
                                   val donation: DonationProvider,
                                   val subscription: CompositeDisposable,
                                   val scheduler: Scheduler,
                                   val tracker: Tracker) : FanRankFragmentPresenter() {


    override fun loadFirst() {
        getView()?.showLoading()
        // With no fragment, no arguments or no LIVE_LINK entry, liveLink is null and the only
        // action is hiding the loading indicator.
        val liveLink = if (fragment != null && fragment.arguments != null) {
            fragment.arguments!!.getParcelable<LiveLink>("LIVE_LINK")
        } else null
        if (liveLink != null) {
            subscription.add(
                    donation.getRankDonation(liveLink.id, Consumer<RankData<RankDonation>>() {
                        var canDonation: Boolean = false
                        // A missing extra counts as no donation, which hides the rank view and
                        // skips the data setters.
                        canDonation = if (it.extra != null) {
                            it.extra.canDonation
                        } else {
                            false
                        }
                        getView()?.setRankViewVisible(canDonation)
                        if (canDonation) {
                            // removeAt changes the received list, so setRankData gets the entries
                            // without the header; for example, five entries give one header and
                            // four rows.
                            if (!it.list.isNullOrEmpty()) {
                                // The top entry becomes the header, the rest stays in the list
                                var rankHeader: RankDonation? = it.list?.removeAt(0)
                                getView()?.setRankHeader(rankHeader)
                                getView()?.setRankData(it.list)
                                getView()?.setRankFooter(it.extra)
                            }
                            // The refresh runs whenever donation is allowed, even if the list was
                            // empty and no setters ran.
                            getView()?.notifyDataSetChanged()
                        }
                        getView()?.hideLoading()
                    }, Consumer<Throwable> {
                        Timber.e("rank donation error -> ${it.message}")
                        getView()?.showErrorLayout()
                        getView()?.hideLoading()
                    })
            )
        } else {
            getView()?.hideLoading()
        }
    }

    override fun onCreateView() {
        loadFirst()
    }

    override fun onDestroyView() {
        subscription.clear()
    }

    override fun onCreate() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

}
