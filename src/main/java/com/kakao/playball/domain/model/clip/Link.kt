package com.kakao.playball.domain.model.clip

import com.kakao.playball.domain.model.channel.Channel

/**
 * A clip or live link as the lists show it. Both identifiers can be set through this interface, so
 * callers cannot treat a Link's ids as fixed.
 */
interface Link {
    var fbId: String?
    var id: String
    val displayTitle: String
    val channel: Channel?
}
