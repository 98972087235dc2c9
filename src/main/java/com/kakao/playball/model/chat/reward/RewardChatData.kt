/*
 * Groups the item, its display setup and the sending user for one reward chat; each part is
 * nullable and unset at first.
 */
package com.kakao.playball.model.chat.reward

import com.kakao.playball.domain.model.chat.ChatUserData

class RewardChatData {
    var itemData: ItemData? = null
    var setupData: SetupData? = null
    var userData: ChatUserData? = null
}
