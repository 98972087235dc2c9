/*
 * Stand-in for the login SDK's com.kakao.sdk.common.model.ServerHosts (served by no registry): the hosts
 * of the account servers, which the stand-in never calls.
 */
package com.kakao.sdk.common.model

open class ServerHosts {
    open val kapi: String = "kapi.example"
    open val kauth: String = "kauth.example"
}
