/*
 * Declares what the rank presenter drives: header, rows and footer data, an adapter refresh, the
 * error layout and the loading indicator.
 */
package com.kakao.playball.ui.player.live.rank.player

import com.kakao.playball.domain.model.rank.ExtraData
import com.kakao.playball.domain.model.rank.RankPlayer
import com.kakao.playball.mvp.view.MVPView

interface PlayerRankFragmentView : MVPView {
    fun setRankData(items: List<RankPlayer>?)
    fun notifyDataSetChanged()
    fun setRankHeader(header: RankPlayer?)
    fun setRankFooter(footer: ExtraData?)
    fun showErrorLayout()
    fun showLoading()
    fun hideLoading()
}
