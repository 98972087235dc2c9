/*
 * Links a revenue type id to an optional BizChannel and Partner; its time and history strings are
 * nullable but start empty, not null.
 */
package com.kakao.playball.model.cast.biz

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
