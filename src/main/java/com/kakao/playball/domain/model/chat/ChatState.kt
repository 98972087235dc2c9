/*
 * Four connection states for a chat session, from idle to disconnected.
 */
package com.kakao.playball.domain.model.chat

enum class ChatState {
  IDLE,
  CONNECTING,
  CONNECTED,
  DISCONNECTED
}
