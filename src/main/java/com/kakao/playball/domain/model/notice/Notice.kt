package com.kakao.playball.domain.model.notice

/**
 * Every field has a default, so no-argument construction works.
 */
data class Notice(
        var linkUrl: String = ""
)
