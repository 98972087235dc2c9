/*
 * Generic response envelope: numeric status, optional message, and a payload of type T.
 */
package com.kakao.playball.model.cast

data class ResponseBody <T> (
    var status: Int = 0,
    var message: String? = "",
    var data: T? = null
)
