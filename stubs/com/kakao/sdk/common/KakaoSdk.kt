/*
 * Stand-in for the login SDK's com.kakao.sdk.common.KakaoSdk (served by no registry): keeps the app key
 * and the hosts the app hands it; nothing leaves the device.
 */
package com.kakao.sdk.common

import android.content.Context
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ServerHosts

object KakaoSdk {
    lateinit var applicationContextInfo: ApplicationContextInfo
    var hosts: ServerHosts = ServerHosts()

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, appKey: String, customScheme: String? = null, loggingEnabled: Boolean? = null,
             hosts: ServerHosts? = null) {
        applicationContextInfo = ApplicationContextInfo(context.applicationContext, appKey, customScheme ?: "sdk$appKey")
        if (hosts != null) this.hosts = hosts
    }
}
