package com.kakao.playball.domain.model.`var`

/**
 * Built without arguments, the list starts empty rather than null.
 */
data class DefaultImages (
    var userDefaultProfileImageList : List<String> = ArrayList()
)
