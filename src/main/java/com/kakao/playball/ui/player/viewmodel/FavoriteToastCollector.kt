/*
 * Turns favorite results into toast events on the view model's eventChannel; results other than
 * Favorited or Unfavorited produce no event.
 */
package com.kakao.playball.ui.player.viewmodel

import com.kakao.playball.R
import favorite.FavoriteAction
import kotlinx.coroutines.flow.FlowCollector
import playerstate.PlayerEvent

/**
 * [FavoriteAction.Result] 수신 시 Favorited 면 [R.string.channel_home_favorite_toast_message],
 * Unfavorited 면 [R.string.channel_home_unfavorite_toast_message] 로 [PlayerEvent.ShowToast] 를 방송한다.
 */
internal class FavoriteToastCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<Any> {

    /**
     * The cast throws ClassCastException for any value that is not a FavoriteAction.Result, so
     * this collector must only receive that type.
     */
    override suspend fun emit(value: Any) {
        val result = value as FavoriteAction.Result
        when (result) {
            is FavoriteAction.Result.Favorited ->
                viewModel.eventChannel.emit(
                    PlayerEvent.ShowToast(R.string.channel_home_favorite_toast_message)
                )

            is FavoriteAction.Result.Unfavorited ->
                viewModel.eventChannel.emit(
                    PlayerEvent.ShowToast(R.string.channel_home_unfavorite_toast_message)
                )

            else -> Unit
        }
    }
}
