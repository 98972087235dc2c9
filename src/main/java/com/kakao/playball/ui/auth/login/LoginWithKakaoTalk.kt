/*
 * Runs the login action through the SDK: it records a click when the host is the splash screen,
 * starts the login UI, creates a server profile if none exists, and registers a callback that
 * saves the app user id. runCatching wraps every step. On success a splash host is told and
 * closed. On failure the stored access token is removed and the error message is shown as a toast.
 */
package com.kakao.playball.ui.auth.login

import action.Action
import aj.g
import android.content.Context
import android.widget.Toast
import com.kakao.playball.AppApplication
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.ui.splash.SplashActivity
import f.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preference.AuthPref
import repository.MyRepository
import sdk.SdkManager

class LoginWithKakaoTalk(
    private val manager: SdkManager,
    private val myRepository: MyRepository
) : Action<d> {

    override suspend fun action(context: d) {
        runCatching {
            (context as? SplashActivity)?.apply {
                trackClickEvent("카카오톡으로 로그인 클릭", arrayOf("withkakao"))
            }

            // login ui
            manager.start(context)
            val authPref = AuthPref(context)

            // 카카오톡으로 가입했는데, 프로필이 없는 경우 프로필 생성
            val profile = withContext(Dispatchers.IO) { myRepository.profileApi.getProfile() }
            // A userId of -1 means the account has no profile, so an empty user is posted with the
            // push-consent flag saved in AuthPref.
            if (profile.userId == -1L) {
                val agreeChecked: Boolean = authPref.agreeCheckedPref().get()
                myRepository.userApi.postUser(isEnableKakaoTalkPush = agreeChecked, user = User.empty())
            }

            // after login callback
            manager.registerCallback {
                g.a.a("Login appUserId = ${it.a()}")
                // A null id falls back to 0, so the preference and the application both get a
                // non-null Long.
                val appUserId = it.a() ?: 0L

                authPref.appUserIdPref().set(appUserId)
                (context.application as AppApplication).updateAppUserId(appUserId)
            }
        }.onSuccess {
            // Only a SplashActivity host gets follow-up on success; other hosts get nothing.
            if (context is SplashActivity) {
                context.onLoginSuccess()
                context.supportFinishAfterTransition()
            }
        }.onFailure {
            // drop the stored access token
            val sharedPreferences = context.getSharedPreferences("com.kakao.playball.preferences.AuthPref", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.remove("PREF_ACCESS_TOKEN")
            editor.apply()
            g.a.h(it)
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        }
    }
}
