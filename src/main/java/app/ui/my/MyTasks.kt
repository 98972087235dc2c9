@file:JvmName("MyTasks")

package app.ui.my

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.ui.my.MyFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The My page's loaders in the form their Java caller (MyFragment) hands to CoroutineBuilder or
 * launches in the view model's scope.
 */

fun cookieInfoTask(viewModel: MyFragmentViewModel): suspend CoroutineScope.() -> MyCookieInfo =
    { CookieInfoLoader(viewModel)() }

fun identityVerificationTask(viewModel: MyFragmentViewModel): suspend CoroutineScope.() -> IdentityVerification =
    { IdentityVerificationLoader(viewModel)() }

fun newBadgeTask(viewModel: MyFragmentViewModel): suspend CoroutineScope.() -> Unit =
    { NewBadgeChecker(viewModel)() }
