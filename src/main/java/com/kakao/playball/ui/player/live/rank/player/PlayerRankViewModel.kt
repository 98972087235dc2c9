/*
 * Loads the player ranking for the link id held in saved state and exposes it through rankData.
 * Construction calls loadFirst. It sets loading and builds a request whose success stores the
 * result and whose cancellation clears loading, then launches it in viewModelScope.
 */
package com.kakao.playball.ui.player.live.rank.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.provider.user.LiveLinkApiHolder
import app.request.executeRequest
import app.request.CoroutineBuilder
import app.request.CoroutineViewModel
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankPlayer
import kotlinx.coroutines.launch

class PlayerRankViewModel(
    private val liveLinkProvider: LiveLinkApiHolder,
    savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    /**
     * Null when the saved state has no LINK_ID. In that case loadFirst does nothing and rankData
     * keeps no value.
     */
    private val linkId = savedStateHandle.get<String>("LINK_ID")

    private val mutableRankData = MutableLiveData<RankData<RankPlayer>>()
    @JvmField val rankData: LiveData<RankData<RankPlayer>> = mutableRankData

    init {
        loadFirst()
    }

    fun loadFirst() {
        val link = linkId ?: return

        // Set before the request starts. In this class only the cancel callback below sets it back
        // to false.
        mutableLoading.value = true

        val builder = CoroutineBuilder {
            liveLinkProvider.apiV1.getRankPlayer(link)
        }

        builder.setOnSuccess(PlayerRankDataSetter(mutableRankData))
        builder.setOnCancel { mutableLoading.value = false }
        viewModelScope.launch { executeRequest(builder) }
    }

    private class PlayerRankDataSetter(
        private val target: MutableLiveData<RankData<RankPlayer>>
    ) : Function1<RankData<RankPlayer>, Unit> {

        override fun invoke(data: RankData<RankPlayer>) {
            target.value = data
        }

    }
}
