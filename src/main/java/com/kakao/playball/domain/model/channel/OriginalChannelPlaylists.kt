/*
 * Holds a channel's playlist groups and program items, both optional and defaulting to null; Moshi
 * generates its adapter.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginalChannelPlaylists (
        val playlistGroupList: ChannelPlaylists? = null,
        val programItemList: ProgramItemList? = null
)
