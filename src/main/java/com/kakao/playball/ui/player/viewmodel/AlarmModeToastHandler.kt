package com.kakao.playball.ui.player.viewmodel

import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.playball.ui.player.PlayerToaster

/**
 * [ChannelAlarm.Mode] 에 따라 키와 라벨을 골라 [PlayerToaster] 로 전달하는 람다.
 *
 *  * [ChannelAlarm.Mode.ALL] → "allnoti", "모든 알림"
 *  * [ChannelAlarm.Mode.SMART] → "smartnoti", "스마트 알림"
 *  * 그 외 → "notioff", "알림 끄기"
 */
internal class AlarmModeToastHandler(
    private val viewModel: PlayerViewModel,
) : (ChannelAlarm.Mode) -> Unit {

    override fun invoke(mode: ChannelAlarm.Mode) {
        val key: String
        val label: String
        // Every mode other than ALL and SMART falls into the notioff branch.
        when (mode) {
            ChannelAlarm.Mode.ALL -> {
                key = "allnoti"
                label = "\ubaa8\ub4e0 \uc54c\ub9bc"
            }

            ChannelAlarm.Mode.SMART -> {
                key = "smartnoti"
                label = "\uc2a4\ub9c8\ud2b8 \uc54c\ub9bc"
            }

            else -> {
                key = "notioff"
                label = "\uc54c\ub9bc \ub044\uae30"
            }
        }
        // Key and label always come from the same branch, so they stay paired.
        viewModel.playerToaster.send(key, label = label)
    }
}
