/*
 * Links a revenue type to a BizChannel and Partner, with apply and expire times.
 */
package com.kakao.playball.domain.model.cast.biz

data class ChannelRevenuePartner(
    var revenueTypeId: String = "",
    var createTime: String? = "",
    var updateTime: String? = "",
    var applyTime: String? = "",
    var expireTime: String? = "",
    var bizChannel: BizChannel? = null,
    var partner: Partner? = null,
    var history: String? = ""
)
