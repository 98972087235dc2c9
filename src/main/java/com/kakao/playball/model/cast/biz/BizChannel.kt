/*
 * Mutable business-channel record whose three revenue lists default to empty but are nullable, so
 * readers must handle null.
 */
package com.kakao.playball.model.cast.biz

import com.kakao.playball.common.Constants

/**
 * The id starts as Constants.INVALID_ID rather than zero, and channel is an untyped Any that
 * defaults to null.
 */
data class BizChannel(var bizChannelId: Long = Constants.INVALID_ID, var createTime: String? = "",
                      var updateTime: String? = "", var status: String = "", var channel: Any? = null,
                      var delegateRevenuePartnerList: List<DelegateRevenuePartner>? = emptyList(),
                      var channelRevenuePartnerList: List<ChannelRevenuePartner>? = emptyList(),
                      var channelRevenueSettingList: List<ChannelRevenueSetting>? = emptyList())
