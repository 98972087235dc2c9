/*
 * Pairs a Revenue with creation and update time strings, all nullable.
 */
package com.kakao.playball.domain.model.cast.biz

data class ChannelRevenueSetting(
    var createTime: String? = "",
    var updateTime: String? = "",
    var revenue: Revenue? = null
)
