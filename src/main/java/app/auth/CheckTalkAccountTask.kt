/*
 * Returns the talk account result from the user API's getHasTalkAccount call.
 */
package app.auth

import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.ui.auth.AuthenticationViewModel

suspend fun AuthenticationViewModel.checkTalkAccount(): TalkAccount {
    return userProvider.userApi.getHasTalkAccount()
}
