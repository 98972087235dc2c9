/*
 * View contract for the fan ranking, covering the header, row and footer setters, the loading and
 * error states, a refresh call and rank view visibility.
 */
package com.kakao.playball.ui.player.live.rank.fan

import com.kakao.playball.domain.model.rank.ExtraData
import com.kakao.playball.domain.model.rank.RankDonation
import com.kakao.playball.mvp.view.MVPView

interface FanRankFragmentView: MVPView {
    fun setRankHeader(header: RankDonation?)

    fun setRankFooter(footer: ExtraData?)

    fun setRankData(items: MutableList<RankDonation>?)

    fun showLoading()

    fun showErrorLayout()

    fun hideLoading()

    fun notifyDataSetChanged()

    fun setRankViewVisible(visible: Boolean)
}
