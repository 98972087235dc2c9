/*
 * Groups a business channel's status with revenue partner and revenue setting lists, each
 * defaulting to empty.
 */
package com.kakao.playball.domain.model.cast.biz

import app.request.PlayerConstants

data class BizChannel(
    var bizChannelId: Long = PlayerConstants.INVALID_ID.toLong(),
    var createTime: String? = "",
    var updateTime: String? = "",
    var status: String = "",
    var channel: Any? = null,
    var delegateRevenuePartnerList: List<DelegateRevenuePartner>? = emptyList(),
    var channelRevenuePartnerList: List<ChannelRevenuePartner>? = emptyList(),
    var channelRevenueSettingList: List<ChannelRevenueSetting>? = emptyList()
)
