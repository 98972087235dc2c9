/*
 * Returns the TalkAccount that the user provider's hasFriendSyriNiaAccount call produces.
 */
package app.auth

import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.ui.auth.AuthenticationViewModel

suspend fun AuthenticationViewModel.hasFriendSyriNia(): TalkAccount {
    return userProvider.hasFriendSyriNiaAccount()
}
