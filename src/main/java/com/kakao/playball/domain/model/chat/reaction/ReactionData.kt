/*
 * Holds one chat reaction; Moshi fills missing keys with empty strings or a zero count.
 */
package com.kakao.playball.domain.model.chat.reaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionData(var nickname:String = "",
                        var type:String="",
                        var count:Long=0,
                        var msg:String="") {
}
