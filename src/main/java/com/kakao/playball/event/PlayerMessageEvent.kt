/*
 * Player event with a code, where a null error message reads back as an empty string.
 */
package com.kakao.playball.event

import com.kakao.playball.event.base.BaseEvent

/**
 * player connect, error handling
 */
open class PlayerMessageEvent(eventCode: Int, private val errorMessageOrNull: String?) : BaseEvent(eventCode) {
    val errorMessage: String
        get() = errorMessageOrNull ?: ""
}
