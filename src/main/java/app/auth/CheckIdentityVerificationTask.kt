/*
 * Fetches the identity verification state from the user API held by the view model's user
 * provider.
 */
package app.auth

import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.ui.auth.AuthenticationViewModel

suspend fun AuthenticationViewModel.checkIdentityVerification(): IdentityVerification {
    return userProvider.userApi.getIdentityVerification()
}
