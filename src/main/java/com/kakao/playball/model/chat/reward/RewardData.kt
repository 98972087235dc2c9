/*
 * Holds a reward payload: the nested RewardChatData plus message, nickname and reward strings, all
 * nullable and null at first.
 */
package com.kakao.playball.model.chat.reward

class RewardData {
    var chatData: RewardChatData? = null
    var msg: String? = null
    var nickname: String? = null
    var reward: String? = null
}
