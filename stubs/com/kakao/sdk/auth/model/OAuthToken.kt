/*
 * Stand-in for the login SDK's com.kakao.sdk.auth.model.OAuthToken (served by no registry).
 */
package com.kakao.sdk.auth.model

import java.util.Date

data class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date? = null,
    val scopes: List<String>? = null
)
