/*
 * Stand-in for the messenger-link SDK's com.kakao.sdk.link.LinkClient (served by no registry). The
 * messenger is an outside app that is not installed here, so every link fails with NotSupported.
 */
package com.kakao.sdk.link

import android.content.Context
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.link.model.LinkResult

class LinkClient {
    fun customTemplate(context: Context, templateId: Long, templateArgs: Map<String, String>?,
                       serverCallbackArgs: Map<String, String>?, callback: (LinkResult?, Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "The messenger is not installed"))
    }

    companion object {
        @JvmStatic
        val instance: LinkClient by lazy { LinkClient() }
    }
}
