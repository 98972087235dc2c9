/*
 * Pairs a channel's id, name and profile image with its live link and title, each with a default.
 */
package com.kakao.playball.model.push

data class ChannelSubscribe(

        var channelId: Long = 0,

        var channelName: String = "",

        var profileImageUrl: String = "",

        var liveLinkId: String = "",

        // Live 방송의 타이틀
        var liveTitle: String = ""
)
