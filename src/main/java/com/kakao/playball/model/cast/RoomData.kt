/*
 * Mutable room record holding an integer status and three nullable strings, each defaulting to
 * empty.
 */
package com.kakao.playball.model.cast

data class RoomData(
    var status: Int = 0,
    var code: String? = "",
    var groupid: String? = "",
    var channelinfo: String? = ""
)
