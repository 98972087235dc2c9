/*
 * Stand-in for the login SDK's com.kakao.sdk.common.model.ClientError and ClientErrorCause (served by no
 * registry).
 */
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, IllegalState, BadParameter, TokenNotFound, NotSupported, Unknown }

class ClientError @JvmOverloads constructor(val reason: ClientErrorCause, val msg: String? = reason.name) :
    RuntimeException(msg)
