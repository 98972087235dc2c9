/*
 * Loads the current user's info from the user provider; the result may be null.
 */
package app.auth

import com.kakao.playball.domain.model.user.User
import com.kakao.playball.ui.auth.AuthenticationViewModel

suspend fun AuthenticationViewModel.requestMyInfo(): User? {
    return userProvider.getMyInfo()
}
