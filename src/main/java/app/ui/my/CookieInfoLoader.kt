/*
 * Fetches the current user's cookie info through the view model's cookie provider.
 */
package app.ui.my

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.ui.my.MyFragmentViewModel

/** 자신의 쿠키정보를 로딩한다. */
class CookieInfoLoader(
    private val viewModel: MyFragmentViewModel,
) {

    suspend operator fun invoke(): MyCookieInfo {
        viewModel.cookieProvider.run {
            // The user id is read from the auth preference on each call.
            return cookieApi.getMyCookieInfo(authPref.userId().get())
        }
    }
}
