/*
 * Room result holding status, code, groupid and channelinfo, each with a default.
 */
package com.kakao.playball.domain.model.cast

data class RoomData(
        var status: Int = 0,
        var code: String? = "",
        var groupid: String? = "",
        var channelinfo: String? = ""
)
