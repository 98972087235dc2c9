/*
 * Handles a tap on the like control: it logs a click, then shows an already-recommended toast, a
 * login prompt or an identity-verification event, or calls the like-count API on the IO
 * dispatcher. A successful call sets likeState to true and updates the fullscreen chat.
 */
package app.player.datasource

import app.analytics.tracking.click
import app.error.model.ErrorHandler
import app.util.PlayBallUtils
import app.util.ToastUtils
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerDetailViewModel.onClickLikeButton() {
    click(this.tracker, "player", "player_live", "recommend", null, "추천 버튼 클릭")
    if (likeState.value == true) {
        ToastUtils.showResToast(R.string.already_recommend_message, 0)
    } else {
        if (isLoggedIn()) {
            if (checkUserIdentityVerification()) {
                val result = withContext(Dispatchers.IO) {
                    // runCatching turns any exception from the API into a failed Result, so it
                    // reaches ErrorHandler instead of cancelling the caller.
                    runCatching { liveLinkProvider.apiV1.increaseLikeCount(linkId) }
                }

                if (result.isSuccess) {
                    likeState.value = true
                    updateChatOnFullScreen(true)
                } else {
                    ErrorHandler(AppApplication.context).handleError(result.exceptionOrNull())
                }
            } else {
                PlayBallUtils.emitUnit(identityVerificationEvent)
            }

        } else {
            showErrorMessage(
                2002,
                AppApplication.context.getString(R.string.player_alert_login_for_function)
            )
        }
    }
}
