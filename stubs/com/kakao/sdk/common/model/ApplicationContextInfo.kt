/*
 * Stand-in for the login SDK's com.kakao.sdk.common.model.ApplicationContextInfo (served by no registry).
 */
package com.kakao.sdk.common.model

import android.content.Context

class ApplicationContextInfo(val context: Context, val appKey: String, val customScheme: String) {
    val clientId: String get() = appKey
    val redirectUri: String get() = "$customScheme://oauth"
}
