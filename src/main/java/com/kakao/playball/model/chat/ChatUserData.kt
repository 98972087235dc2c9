/*
 * Mutable chat user record; userId starts at 0, both strings null.
 */
package com.kakao.playball.model.chat

class ChatUserData {
    var userId: Long = 0
    var name: String? = null
    var profileImageUrl: String? = null
}
