/*
 * Stand-in for the login SDK's com.kakao.sdk.auth.AuthApiClient (served by no registry): a refresh gives
 * a new token only while one is stored (that is, after a login).
 */
package com.kakao.sdk.auth

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient

class AuthApiClient {
    fun hasToken(): Boolean = TokenManagerProvider.instance.manager.getToken() != null

    fun refreshAccessToken(oldToken: OAuthToken, callback: (OAuthToken?, Throwable?) -> Unit) {
        if (TokenManagerProvider.instance.manager.getToken() == null) {
            callback(null, ClientError(ClientErrorCause.TokenNotFound))
            return
        }
        val token = UserApiClient.newToken()
        TokenManagerProvider.instance.manager.setToken(token)
        callback(token, null)
    }

    companion object {
        @JvmStatic val instance = AuthApiClient()
    }
}
