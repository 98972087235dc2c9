/*
 * Mutable record pairing a string id with a numeric channel id and description.
 */
package com.kakao.playball.model.cast

data class Unique(
    var id: String = "",
    var channelId: Long = 0,
    var description: String = ""
)
