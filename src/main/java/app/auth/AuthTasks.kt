@file:JvmName("AuthTasks")

package app.auth

import android.app.Activity
import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.ui.auth.AuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * The auth tasks in the form their Java callers hand to CoroutineBuilder, and the launch of the
 * account certification in the view model's scope.
 */

fun requestMyInfoTask(viewModel: AuthenticationViewModel): suspend CoroutineScope.() -> User? = { viewModel.requestMyInfo() }

fun hasFriendSyriNiaTask(viewModel: AuthenticationViewModel): suspend CoroutineScope.() -> TalkAccount = { viewModel.hasFriendSyriNia() }

fun checkTalkAccountTask(viewModel: AuthenticationViewModel): suspend CoroutineScope.() -> TalkAccount = { viewModel.checkTalkAccount() }

fun checkIdentityVerificationTask(viewModel: AuthenticationViewModel): suspend CoroutineScope.() -> IdentityVerification =
    { viewModel.checkIdentityVerification() }

fun launchAccountCertification(viewModel: AuthenticationViewModel, activity: Activity): Job =
    viewModel.launchCoroutine { viewModel.accountCertificationView(activity) }
