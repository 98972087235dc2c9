/*
 * Mutable pair of a revenue type id and a code, both defaulting to empty.
 */
package com.kakao.playball.domain.model.cast.biz

data class Revenue(
        var revenueTypeId: String = "",
        var code: String = ""
)
