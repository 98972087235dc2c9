package com.kakao.playball.domain.model.chat.reaction

/**
 * Every field defaults to empty or zero, so a no-argument constructor also exists.
 */
data class ReactionData(var nickname:String = "",
                        var type:String="",
                        var count:Long=0,
                        var msg:String="") {
}
