/*
 * Stand-in for the login SDK's com.kakao.sdk.user.model.User (served by no registry).
 */
package com.kakao.sdk.user.model

data class User(val id: Long?, val nickname: String? = null)
