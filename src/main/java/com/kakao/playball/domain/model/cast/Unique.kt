/*
 * Holds id, channel id and description, defaulting to empty or zero.
 */
package com.kakao.playball.domain.model.cast

data class Unique(
    var id: String = "",
    var channelId: Long = 0,
    var description: String = ""
)
