package com.kakao.playball.domain.model.words

/**
 * Data class equality compares all three fields, including list contents.
 */
data class ProhibitWord(
     var status: Int,
     var ts: Long,
     var data: List<String>
)
