/*
 * Loads the donation ranking for the link id held in saved state and exposes it as observable
 * data. Construction starts the first load. The request runs in viewModelScope: on success the
 * result goes into rankData, and on error a retry event is emitted. canDonation is derived from
 * rankData, so it changes each time a new ranking is stored.
 */
package com.kakao.playball.ui.player.live.rank.fan

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.provider.user.LiveLinkApiHolder
import app.request.executeRequest
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.util.PlayBallUtils
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankDonation
import kotlinx.coroutines.launch

class FanRankViewModel(

    private val liveLinkProvider: LiveLinkApiHolder,
    private val savedStateHandle: SavedStateHandle

) : CoroutineViewModel() {

    /**
     * Failed requests push a Unit here through PlayBallUtils.emitUnit. Observers get only the
     * read-only retryEvent view of it.
     */
    private val retryTrigger = WrappedLiveData<Unit>()
    @JvmField val retryEvent: LiveData<Unit> = retryTrigger

    private val mutableRankData = MutableLiveData<RankData<RankDonation>>()
    @JvmField val rankData: LiveData<RankData<RankDonation>> = mutableRankData

    /**
     * Recomputed on each rankData change. A ranking whose extra is null maps to false.
     */
    @JvmField val canDonation: LiveData<Boolean> = Transformations.map(rankData, CanDonationMapper())

    /**
     * Read once when the object is built. If LINK_ID is absent, loadFirst returns before any
     * request or loading change.
     */
    private val linkId = savedStateHandle.get<String>("LINK_ID")

    init {
        loadFirst()
    }

    private class CanDonationMapper : Function<RankData<RankDonation>, Boolean> {
        override fun apply(input: RankData<RankDonation>): Boolean {
            return input.extra?.canDonation ?: false
        }
    }

    fun loadFirst() {
        val link = linkId ?: return

        mutableLoading.value = true

        val builder = CoroutineBuilder {
            liveLinkProvider.apiV1.getRankDonation(link)
        }

        builder.setOnSuccess(FanRankDataSetter(mutableRankData))
        builder.setOnError { PlayBallUtils.emitUnit(retryTrigger) }
        builder.setOnCancel { mutableLoading.value = false }
        viewModelScope.launch { executeRequest(builder) }
    }

    private class FanRankDataSetter(
        private val target: MutableLiveData<RankData<RankDonation>>
    ) : Function1<RankData<RankDonation>, Unit> {

        override fun invoke(data: RankData<RankDonation>) {
            target.value = data
        }

    }

}
