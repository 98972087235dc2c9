/*
 * Stand-in for the login SDK's com.kakao.sdk.partner.auth.model.AgeAuthLevel (served by no registry).
 */
package com.kakao.sdk.partner.auth.model

enum class AgeAuthLevel { AUTH_LEVEL1, AUTH_LEVEL2 }
