/*
 * Fetches the user's identity verification status from the user API.
 */
package app.ui.my

import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.ui.my.MyFragmentViewModel

/** 서버에서 실명인증 여부를 내려받는다. */
class IdentityVerificationLoader(
    private val viewModel: MyFragmentViewModel,
) {

    suspend operator fun invoke(): IdentityVerification {
        // This suspends until the API returns, and failures reach the caller.
        return viewModel.userProvider.userApi.getIdentityVerification()
    }
}
