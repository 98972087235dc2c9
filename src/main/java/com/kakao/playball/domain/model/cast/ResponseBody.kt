/*
 * Generic response envelope: status, message and a nullable payload of type T.
 */
package com.kakao.playball.domain.model.cast

data class ResponseBody<T> (
        var status: Int = 0,
        var message: String? = "",
        var data: T? = null)
