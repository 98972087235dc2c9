/*
 * Describes a partner whose id defaults to Constants.INVALID_ID and whose status is never null,
 * while type, timestamps and PartnerInfo may be null.
 */
package com.kakao.playball.model.cast.biz

import com.kakao.playball.common.Constants

data class Partner(
        var id: Long = Constants.INVALID_ID,
        var type: String? = "",
        var createTime: String? = "",
        var updateTime: String? = "",
        var status: String = "",
        var partnerInfo: PartnerInfo? = null
)
