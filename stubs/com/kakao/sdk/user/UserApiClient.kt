/*
 * Stand-in for the login SDK's com.kakao.sdk.user.UserApiClient (served by no registry). It hands out a
 * login only when asked to log in (a token made on the device, for a fixed stand-in user); otherwise it
 * answers "not logged in". The messenger app is never installed here; identity and age checks are not
 * rebuilt and answer "not supported".
 */
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.partner.auth.model.AgeAuthLevel
import com.kakao.sdk.user.model.User
import java.util.Date
import java.util.UUID

class UserApiClient {
    fun isTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        val token = newToken()
        TokenManagerProvider.instance.manager.setToken(token)
        callback(token, null)
    }

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) =
        callback(null, ClientError(ClientErrorCause.NotSupported, "The messenger is not installed"))

    fun me(callback: (User?, Throwable?) -> Unit) =
        if (TokenManagerProvider.instance.manager.getToken() == null) callback(null, ClientError(ClientErrorCause.TokenNotFound))
        else callback(User(STAND_IN_USER_ID, "stand-in user"), null)

    fun logout(callback: (Throwable?) -> Unit) = signOut(callback)

    fun unlink(callback: (Throwable?) -> Unit) = signOut(callback)

    /** Identity and age checks (the partner API) are not rebuilt: they answer "not supported". */
    fun verifyAge(context: Context, callback: (Throwable?) -> Unit) =
        callback(ClientError(ClientErrorCause.NotSupported, "age check not available"))

    fun verifyAge(context: Context, ageLimit: Int?, authLevel: AgeAuthLevel?, skipTerms: Boolean?, adultsOnly: Boolean?,
                  underAge: Boolean?, callback: (Throwable?) -> Unit) = verifyAge(context, callback)

    private fun signOut(callback: (Throwable?) -> Unit) {
        val had = TokenManagerProvider.instance.manager.getToken() != null
        TokenManagerProvider.instance.manager.clear()
        callback(if (had) null else ClientError(ClientErrorCause.TokenNotFound))
    }

    companion object {
        const val STAND_IN_USER_ID = 1000001L
        @JvmStatic val instance = UserApiClient()

        /** A token valid for 12 hours, made on the device. */
        @JvmStatic fun newToken(): OAuthToken {
            val now = System.currentTimeMillis()
            return OAuthToken("standin-" + UUID.randomUUID(), Date(now + 12 * 3600_000L),
                "standin-refresh-" + UUID.randomUUID(), Date(now + 30 * 24 * 3600_000L))
        }
    }
}
