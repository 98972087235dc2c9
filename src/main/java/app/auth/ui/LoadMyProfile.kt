/*
 * Asks the view model's user provider for the current user, which may be null.
 */
package app.auth.ui

import com.kakao.playball.domain.model.user.User
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel

class LoadMyProfile(
    private val viewModel: ProfileEditViewModel
) {
    suspend operator fun invoke(): User? = viewModel.userProvider.getMyInfo()
}
