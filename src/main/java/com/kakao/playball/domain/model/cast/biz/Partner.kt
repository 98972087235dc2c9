/*
 * Mutable partner record with a type, timestamps, a status and optional nested partner info.
 */
package com.kakao.playball.domain.model.cast.biz

import app.request.PlayerConstants.INVALID_ID

/**
 * All properties have defaults, so it can be constructed with no arguments.
 */
data class Partner(
        var id: Long = INVALID_ID,
        var type: String? = "",
        var createTime: String? = "",
        var updateTime: String? = "",
        var status: String = "",
        var partnerInfo: PartnerInfo? = null
)
