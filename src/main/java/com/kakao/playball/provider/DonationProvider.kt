/*
 * Runs donation and ranking requests for a live link on the injected scheduler, delivering each
 * result or error to the caller's consumers on the Android main thread. Every method subscribes
 * immediately and returns the Disposable. Disposing it stops further callbacks, which matters when
 * the receiving screen goes away before the response arrives.
 */
package com.kakao.playball.provider

import com.kakao.playball.api.LiveLinkServiceCompat
import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankDonation
import com.kakao.playball.domain.model.rank.RankPlayer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

class DonationProvider(private val scheduler: Scheduler,
                       private val liveLinkServiceCompat: LiveLinkServiceCompat) {

    fun getTemplateSubscription(liveLinkId: String, success: Consumer<Donation>, error: Consumer<Throwable>): Disposable {
        return liveLinkServiceCompat.getTemplateData(liveLinkId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
    }

    /**
     * body is handed to donate unchanged, so its keys must match what that call expects; this
     * method does not copy it.
     */
    fun createDonateSubscription(liveLinkId: String, body: MutableMap<String, Any>, success: Consumer<ResponseBody>, error: Consumer<Throwable>): Disposable {
        return liveLinkServiceCompat.donate(liveLinkId, body)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
    }

    fun getRankPlayer(liveLinkId: String, success: Consumer<RankData<RankPlayer>>, error: Consumer<Throwable>): Disposable {
        return liveLinkServiceCompat.getRankPlayer(liveLinkId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
    }

    fun getRankDonation(liveLinkId: String, success: Consumer<RankData<RankDonation>>, error: Consumer<Throwable>): Disposable {
        return liveLinkServiceCompat.getRankDonation(liveLinkId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
    }
}
