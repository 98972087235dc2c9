package com.kakao.playball.domain.model.clip

import com.kakao.playball.domain.model.channel.Channel

/**
 * A clip or live link as the lists show it. Kotlin form of Link.java (which stays out of the build:
 * Kotlin classes cannot override a Java interface's getters with properties). Both identifiers can be
 * set through this interface, so callers cannot treat a Link's ids as fixed.
 */
interface Link {
    var fbId: String?
    var id: String
    val displayTitle: String
    val channel: Channel?
}
