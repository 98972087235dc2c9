/*
 * Lists the two channel home kinds, TV and TALK, as enum constants.
 */
package com.kakao.playball.domain.model

enum class ChannelHomeType {
    TV,
    TALK,
}
