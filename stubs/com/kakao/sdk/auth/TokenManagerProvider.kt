/*
 * Stand-in for the login SDK's com.kakao.sdk.auth.TokenManagerProvider and TokenManager (served by no
 * registry): the token lives in memory; there is none until a login is asked for.
 */
package com.kakao.sdk.auth

import com.kakao.sdk.auth.model.OAuthToken

class TokenManager {
    @Volatile private var token: OAuthToken? = null
    fun getToken(): OAuthToken? = token
    fun setToken(token: OAuthToken) { this.token = token }
    fun clear() { token = null }
}

class TokenManagerProvider(val manager: TokenManager = TokenManager()) {
    companion object {
        @JvmStatic val instance = TokenManagerProvider()
    }
}
