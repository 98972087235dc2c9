/*
 * Pairs a revenue type id with a code, both non-null and empty by default.
 */
package com.kakao.playball.model.cast.biz

data class Revenue(
        var revenueTypeId: String = "",
        var code: String = ""
)
