/*
 * Pairs an optional Revenue with create and update time strings, both empty by default.
 */
package com.kakao.playball.model.cast.biz

data class ChannelRevenueSetting(
        var createTime: String? = "",
        var updateTime: String? = "",
        var revenue: Revenue? = null
)
