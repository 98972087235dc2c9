/*
 * Runs a login for a d_2 host. It logs in through AuthManager, fetches the profile inside
 * withContext(k0_2.b), posts an empty user when the profile has no id, and then asks for the user
 * to be loaded. Any throwable clears the stored access token and shows its message. Only on
 * success does a splash host proceed and finish.
 */
package com.kakao.playball.ui.auth.login

import android.content.Context
import android.widget.Toast

import androidx.core.content.edit

import aj.g_2

import bg.Action

import cn.k0_2

import com.kakao.playball.AppApplication
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.ui.splash.SplashActivity

import ed.AuthPref

import f.d_2

import kotlinx.coroutines.withContext

import nd.MyRepository

import pc.AuthManager

import com.kakao.sdk.user.model.User as KakaoUser

class LoginWithKakao(private val authManager: AuthManager, private val myRepository: MyRepository) :
    Action<d_2> {

    override suspend fun action(context: d_2) {
        try {
            // Only a splash host logs this event; other hosts skip it.
            if (context is SplashActivity) {
                context.logEvent("직접 입력해서 로그인 클릭", arrayOf("inputkakao"))
            }
            authManager.login(context)
            val authPref = AuthPref(context)
            val me = withContext(k0_2.b) { myRepository.api.getProfile() }
            // The code treats a userId of -1 as no account yet, so it posts an empty User along
            // with the stored auto-login value.
            if (me.userId == -1L) {
                myRepository.service.postUser(authPref.autoLoginPref.get(), User.empty())
            }
            // The result arrives through the callback, and the splash steps below run as soon as
            // this call returns.
            authManager.requestUser(OnUserLoaded(authPref, context))
        } catch (e: Throwable) {
            // A failed login drops the stored access token
            val sharedPreferences = context.getSharedPreferences(
                "com.kakao.playball.preferences.AuthPref",
                Context.MODE_PRIVATE
            )
            sharedPreferences.edit {
                remove("PREF_ACCESS_TOKEN")
            }
            g_2.a.h(e)
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            // Returning skips the splash proceed and finish, so after a failure the host stays on
            // screen.
            return
        }
        if (context is SplashActivity) {
            context.proceed()
            context.supportFinishAfterTransition()
        }
    }

    private class OnUserLoaded(private val authPref: AuthPref, private val context: d_2) :
        (KakaoUser) -> Unit {
        override fun invoke(user: KakaoUser) {
            g_2.a.a("Login appUserId = " + user.id)
            // A null id is stored and passed to login as 0.
            val userId = user.id ?: 0L
            authPref.userIdPref.set(userId)
            (context.application as AppApplication).login(userId)
        }
    }
}
