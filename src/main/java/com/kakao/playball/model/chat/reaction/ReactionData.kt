/*
 * Carries one reaction's nickname, type, count and message; these default to empty strings and
 * zero rather than null.
 */
package com.kakao.playball.model.chat.reaction

data class ReactionData(
        var nickname: String = "",
        var type: String = "",
        var count: Long = 0,
        var msg: String = ""
)
