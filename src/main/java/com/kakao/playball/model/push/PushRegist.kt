/*
 * Push registration result: an optional status string and an expire value defaulting to zero.
 */
package com.kakao.playball.model.push

data class PushRegist(val status: String? = "",
                      val expire: Long = 0L)
