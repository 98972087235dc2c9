/*
 * Carries one ChatMessageData, leaving eventCode at the base default of -1.
 */
package com.kakao.playball.event

import com.kakao.playball.event.base.BaseEvent
import com.kakao.playball.domain.model.chat.ChatMessageData

class ChatReportEvent(
        val chatMessageData: ChatMessageData
) : BaseEvent()
